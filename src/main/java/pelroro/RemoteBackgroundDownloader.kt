/*
 * Downloads BACKGROUND/<fileName> with a blocking GET from the base URL in app setting 5 and saves
 * it in targetDir, returning true on success. A non-200 response or any thrown exception yields
 * false after the stack trace is printed. The connection is disconnected on every exit.
 */
package pelroro

import com.syneno.db.rooms.dao.RoomDatabaseGst

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

class RemoteBackgroundDownloader(
    private val fileName: String,
    private val targetDir: String
) {
    fun download(): Boolean {
        var connection: HttpURLConnection? = null
        try {

            // Get base URL from database
            val relativePath = "BACKGROUND/$fileName"

            val baseUrl = RoomDatabaseGst.getAppSettingsDao()?.getValue(5) ?: ""
            // The base is joined with no separator, so it must end in a slash.
            val directUrl = "$baseUrl$relativePath"

            val url = URL(directUrl)
            connection = url.openConnection() as HttpURLConnection
            connection.requestMethod = "GET"
            connection.connect()

            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                connection.disconnect()
                return false
            }

            connection.inputStream.use { inputStream ->
                val destDir = File(targetDir)
                // A failed mkdirs is not checked; FileOutputStream then throws an IOException,
                // which is caught below and turned into false.
                if (!destDir.exists()) {
                    destDir.mkdirs()
                }

                val outputFile = File(destDir, fileName)
                var outputStream: FileOutputStream? = null
                try {
                    outputStream = FileOutputStream(outputFile)
                    val buffer = ByteArray(64 * 1000)
                    var bytesRead: Int
                    // Copies in chunks of up to 64,000 bytes until read returns -1 at the end of
                    // the stream.
                    while (inputStream.read(buffer).also { bytesRead = it } > 0) {
                        outputStream.write(buffer, 0, bytesRead)
                    }
                    outputStream.flush()
                    // Returning here still closes the input stream through use, the output stream
                    // in the inner finally and the connection in the outer finally.
                    return true
                } catch (e: IOException) {
                    e.message
                    e.printStackTrace()
                    return false
                } finally {
                    outputStream?.close()
                }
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
            connection?.disconnect()
        }
    }
}
