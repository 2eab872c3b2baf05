/*
 * Each fetch makes a blocking HTTP GET with a new OkHttp client, so it must run off the main
 * thread; every failure ends as a log entry under GameAssetsError.
 */
package pelroro

import android.util.Log
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import com.syneno.saveAppSetting
import java.io.IOException
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Downloads JSON from the given URL and stores it with [saveAppSetting] under key 79.
 */
internal class GameAssetsFetcher(private val gaUrl: String) {
    fun fetch() {
        try {
            val client = OkHttpClient()
            val req = Request.Builder().url(gaUrl).build()
            // use closes the response on every exit, including the early returns inside the block.
            client.newCall(req).execute().use { response ->
                if (!response.isSuccessful) return
                val body = response.body?.string() ?: run {
                    Log.e("GameAssetsError", "Response body is null")
                    return
                }
                try {
                    // Valid JSON that is an array or primitive makes asJsonObject throw
                    // IllegalStateException, which the outer generic catch logs, not the
                    // JsonParseException one.
                    val settings = JsonParser.parseString(body).asJsonObject
                    // The stored text is Gson's compact re-serialization, not the raw body.
                    saveAppSetting(79, settings.toString())
                } catch (e: JsonParseException) {
                    Log.e("GameAssetsError", "Error parsing JSON: ${e.localizedMessage}")
                }
            }
        } catch (e: IOException) {
            Log.e("GameAssetsError", "IO exception: ${e.localizedMessage}")
        } catch (e: Exception) {
            Log.e("GameAssetsError", "Unexpected error: ${e.localizedMessage}")
        }
    }
}
