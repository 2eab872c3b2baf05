/*
 * Fetches a source file over HTTP from a base address kept in app settings and writes it into a
 * local folder, reporting percent progress. Returns true once the copy completes. A non-OK
 * response or any IOException returns false, and an opened connection is disconnected on every
 * exit.
 */
package pelroro

import android.content.Context
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.snapcial.backgroundremover.util.getFileInFolder
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.delay

suspend fun downloadSource(
    context: Context,
    folderName: String,
    fileName: String,
    onProgress: (Int) -> Unit
): Boolean {
    // Only the last path segment names the local file, while the full fileName forms the URL path.
    val file = context.getFileInFolder(folderName, fileName.substringAfterLast('/'))

    return try {
        // An unset setting leaves a URL with no protocol, and URL() then throws
        // MalformedURLException, which the IOException handler catches.
        val baseUrl = RoomDatabaseGst.getAppSettingsDao()?.getValue(5) ?: ""
        val urlStr = "${baseUrl}DOODLE/SOURCE/$fileName"

        val url = URL(urlStr)
        val conn = url.openConnection() as HttpURLConnection
        try {
            conn.requestMethod = "GET"
            conn.connect()

            if (conn.responseCode != HttpURLConnection.HTTP_OK) {
                return false
            }

            // Progress is measured against a fixed expected size of 100 KB
            val totalBytes = 100.0 * 1024

            conn.inputStream.use { input ->
                FileOutputStream(file).use { output ->
                    val buffer = ByteArray(64 * 1024)
                    var read = input.read(buffer)
                    var downloaded = 0L

                    while (read >= 0) {
                        output.write(buffer, 0, read)
                        downloaded += read
                        // Example: 51,200 bytes gives 50; anything past 102,400 bytes is capped at
                        // 100.
                        val percent = ((downloaded / totalBytes) * 100).toInt().coerceAtMost(100)
                        onProgress(percent)
                        read = input.read(buffer)
                        delay(250)
                    }
                }
            }
            onProgress(100)
            true
        } finally {
            conn.disconnect()
        }
    } catch (e: IOException) {
        e.printStackTrace()
        false
    }
}
