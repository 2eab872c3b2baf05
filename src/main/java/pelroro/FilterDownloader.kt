/*
 * Downloads one filter file over HTTP, from a base URL read from the app settings table, into a
 * named folder and returns true on success. A non-200 status or an IOException returns false, and
 * the connection is disconnected in both cases.
 */
package pelroro

import android.content.Context
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.snapcial.backgroundremover.util.getFileInFolder
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

class FilterDownloader(
    private val context: Context,
    private val folderName: String,
    private val fileName: String,
    private val onProgress: (Int) -> Unit
) {

    fun download(): Boolean {
        // Only the part after the last slash names the local file, so "a/b/x.png" is saved as
        // "x.png", while the full fileName still goes into the URL.
        val tempFileName = fileName.substringAfterLast('/', fileName)
        val imageFile = context.getFileInFolder(folderName, tempFileName)
        return try {
            val baseUrl = RoomDatabaseGst.getAppSettingsDao()?.getValue(5) ?:""
            val url = URL("${baseUrl}FILTER/${fileName}")
            val connection = url.openConnection() as HttpURLConnection
            try {
                connection.requestMethod = "GET"
                connection.connect()

                if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                    return false
                }

                val inputStream = connection.inputStream

                inputStream.use { input ->
                    FileOutputStream(imageFile).use { output ->
                        input.copyTo(output, bufferSize = 64 * 1024)
                    }
                }

                // Progress is reported only once, as 100, after the whole file has been written.
                onProgress(100)
                true
            } finally {
                connection.disconnect()
            }
        } catch (e: IOException) {
            e.printStackTrace()
            false
        }
    }
}
