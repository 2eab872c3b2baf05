package pelroro

import android.content.Context
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.snapcial.backgroundremover.util.getFileInFolder
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

class TemplateDownloader(
    private val context: Context,
    private val templateFolder: String,
    private val fileName: String
) {

    suspend fun download(): Boolean {
        // Keeps the part after the last slash, e.g. "thumb/a.png" gives "a.png"; a name without a
        // slash is kept whole.
        val fileNameWithoutThumb = fileName.substringAfterLast('/', fileName)
        val outputFile = context.getFileInFolder(templateFolder, fileNameWithoutThumb)

        // An existing file counts as downloaded without any network request.
        if (outputFile.exists()) return true

        return try {
            // With no stored server URL the address has no protocol, URL throws
            // MalformedURLException, and false is returned.
            val serverUrl = RoomDatabaseGst.getAppSettingsDao()?.getValue(5) ?: ""
            val templateUrl = "${serverUrl}TEMPLATE/$fileName"

            val connection = URL(templateUrl).openConnection() as HttpURLConnection
            try {
                connection.requestMethod = "GET"
                connection.connect()
                if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                    connection.responseCode

                    return false
                }

                connection.inputStream.use { input ->
                    FileOutputStream(outputFile).use { output ->
                        input.copyTo(output, 65536)
                    }
                }

                true
            } finally {
                connection.disconnect()
            }
        } catch (e: IOException) {
            // A cut-off copy is not left behind to count as downloaded next time.
            outputFile.delete()
            false
        } catch (e: Exception) {
            false
        }
    }
}
