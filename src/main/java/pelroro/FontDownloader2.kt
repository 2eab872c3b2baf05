/*
 * Downloads a font file with HTTP GET into a local folder and returns whether the file was
 * written, reporting 100 percent progress on success.
 */
package pelroro

import android.content.Context
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.snapcial.backgroundremover.util.getFileInFolder
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

@Suppress("SameParameterValue")
class FontDownloader2(
    private val context: Context,
    private val folderName: String,
    private val fileName: String,
    private val progressCallback: (Int) -> Unit
) {

    suspend fun download(): Boolean {
        // Only the last path segment of fileName names the local file, while the whole fileName
        // goes into the remote URL; for example "a/b.ttf" is saved as "b.ttf".
        val file = context.getFileInFolder(folderName, fileName.substringAfterLast('/'))
        try {
            // The base URL is settings value 5. If the DAO or the value is null, the URL starts
            // with "FONTS/" and has no protocol. URL then throws MalformedURLException, which is
            // an IOException, so download returns false.
            val url = RoomDatabaseGst.getAppSettingsDao()?.getValue(5).orEmpty() + "FONTS/" + fileName

            val connection = URL(url).openConnection() as HttpURLConnection
            try {
            connection.requestMethod = "GET"
            connection.connect()

            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                connection.disconnect()
                return false
            }

            connection.inputStream.use { inputStream ->
                FileOutputStream(file).use { outputStream ->
                    inputStream.copyTo(outputStream, bufferSize = 64 * 1024)
                }
            }
            // Progress is reported once, after the whole copy, so callers never see values between
            // 0 and 100.
            progressCallback(100)
            return true
            } finally {
                connection.disconnect()
            }
        } catch (e: IOException) {
            e.printStackTrace()
            return false
        }
    }
}
