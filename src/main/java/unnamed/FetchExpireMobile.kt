/*
 * Downloads a JSON document named after scriptName and returns its group.ExpireMobile number when
 * it is positive. Any network, parsing or missing-field error yields null, as does a value of zero
 * or below.
 */
package unnamed

import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject

class FetchExpireMobile (private val scriptName: String) {
	suspend operator fun invoke(): Double? {
		try {
			val urlString = "https://scripts-data.example/$scriptName.json"
			val url = URL(urlString)
			val connection = url.openConnection() as HttpURLConnection
			connection.requestMethod = "GET"
			
			// Using .use ensures InputStream and Reader are closed properly
			val jsonString = connection.inputStream.bufferedReader().use { it.readText() }
			
			val jsonObject = JSONObject(jsonString)
			val expireMobile = jsonObject.getJSONObject("group").getDouble("ExpireMobile")
			return if (expireMobile > 0) expireMobile else null
		} catch (e: Exception) {
			// Any failure yields no value
		}
		return null
	}
}
