/*
 * Reports connectivity by sending a HEAD request to a Google URL with 5-second connect and read
 * timeouts.
 */
package pelroro

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

class InternetCheck {
    suspend fun isInternetAvailable(): Boolean {
        var available = false
        var connection: HttpURLConnection? = null
        try {
            val opened = URL("https://www.google.com/").openConnection() as HttpURLConnection
            opened.requestMethod = "HEAD"
            opened.connectTimeout = 5000
            opened.readTimeout = 5000
            opened.connect()
            connection = opened
            // Only a 2xx response counts; a 404, a 500 or any IOException leaves false.
            available = opened.responseCode in 200..299
        } catch (e: IOException) {
            // Unreachable host counts as no connection
        } finally {
            connection?.disconnect()
        }
        return available
    }
}
