/*
 * Caches one frame image at filesDir/FRAME/folderName/fileName, fetching it by HTTP GET from the
 * base address in app setting 5 when no copy exists yet. download() gives the file's absolute
 * path, or an empty string when any step fails.
 */
package pelroro

import android.content.Context
import com.syneno.db.rooms.dao.RoomDatabaseGst
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

class FrameImageDownloader(
    private val context: Context,
    private val fileName: String,
    private val folderName: String
) {

    // Returns the path of the cached frame, downloading it first if needed; "" on failure
    suspend fun download(): String {
        try {
            // With setting 5 missing or empty, the URL is just "FRAME//" plus the name and has no
            // protocol, so URL() throws and "" comes back even for a cached file, since this runs
            // before the cache check.
            val fileUrl =
                (RoomDatabaseGst.getAppSettingsDao()?.getValue(5) ?: "") + "FRAME//" + fileName
            val url = URL(fileUrl)
            val frameFolder = File(context.filesDir.toString(), "FRAME")
            if (!frameFolder.exists()) {
                // mkdir creates one level only, so FRAME is made before the pack folder inside it.
                frameFolder.mkdir()
            }
            val packFolder = File(frameFolder.toString(), folderName)
            if (!packFolder.exists()) {
                packFolder.mkdir()
            }
            val frameFile = File(packFolder.toString(), fileName)
            if (frameFile.exists()) return frameFile.absolutePath
            val connection = url.openConnection() as HttpURLConnection
            connection.requestMethod = "GET"
            connection.connect()
            val input =
                if (connection.responseCode == HttpURLConnection.HTTP_OK) connection.inputStream else null
            // No body to save: do not leave an empty file behind as a cached frame
            if (input == null) {
                connection.disconnect()
                return ""
            }
            val fileOutputStream = FileOutputStream(frameFile)
            val data = ByteArray(64000)
            var count: Int
            try {
                // Copies in 64000-byte chunks until read() returns -1 at end of stream, writing
                // only the count of bytes actually read.
                do {
                    count = input.read(data)
                    if (count > 0) fileOutputStream.write(data, 0, count)
                } while (count > 0)
            } catch (e: IOException) {
                // A cut-off copy is not left behind to pass as the cached frame.
                frameFile.delete()
                throw e
            } finally {
                fileOutputStream.close()
                input.close()
                connection.disconnect()
            }
            return frameFile.absolutePath
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }
}
