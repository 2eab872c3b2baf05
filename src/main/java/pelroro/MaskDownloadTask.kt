/*
 * Downloads one collage mask file over HTTP into the app's mask folder and reports whether it
 * succeeded. The base URL comes from app settings key 5, with COLLAGE/MASK/ and the mask name
 * appended. Although it is a suspend function, the network and file I/O block whatever thread runs
 * it.
 */
package pelroro

import android.content.Context
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.snapcial.backgroundremover.util.getFileInFolder
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineScope

class MaskDownloadTask(
    val appContext: Context,
    val maskName: String
) : suspend (CoroutineScope) -> Boolean {

    override suspend fun invoke(scope: CoroutineScope): Boolean {
        var connection: HttpURLConnection? = null
        try {
            val urlSettings = RoomDatabaseGst.getAppSettingsDao()?.getValue(5) ?: ""
            val urlString = urlSettings + "COLLAGE/MASK/" + maskName
            val url = URL(urlString)
            connection = url.openConnection() as HttpURLConnection
            connection.apply {
                requestMethod = "GET"
                connect()
            }
            // Only a 200 response is written; any other code returns false without creating a
            // file.
            if (connection.responseCode == HttpURLConnection.HTTP_OK) {
                val inputStream = connection.inputStream
                inputStream.use { input ->
                    val outputPath = appContext.getFileInFolder("mask", maskName)
                    val dest = FileOutputStream(outputPath)
                    dest.use { output ->
                        val buffer = ByteArray(64 * 1000)
                        var read: Int
                        while (input.read(buffer).also { read = it } > 0) {
                            output.write(buffer, 0, read)
                        }
                    }
                }
                return true
            } else {
                connection.responseCode
                connection.disconnect()
                return false
            }
        } catch (e: IOException) {
            e.message
            e.printStackTrace()
            return false
        } catch (e: Exception) {
            e.message
            e.printStackTrace()
            return false
        } finally {
            // The finally block disconnects on every path, including success and both catches.
            connection?.disconnect()
        }
    }
}
