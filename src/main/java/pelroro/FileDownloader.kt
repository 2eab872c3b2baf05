/*
 * Downloads a file with HTTP GET into a local folder. The URL is a base value from app settings,
 * then a sticker or background folder, then the remote path. The function returns true and calls
 * onSuccess only after the whole body is written. A non-200 response or an IOException gives
 * false.
 */
package pelroro

import android.content.Context

import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.snapcial.backgroundremover.util.getFileInFolder

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

suspend fun Context.downloadFile(
    localPath: String,
    remotePath: String,
    isSticker: Boolean,
    onSuccess: () -> Unit,
): Boolean {
    // The local file name is the last segment of remotePath, or the whole string when it has no
    // slash.
    val targetFile = getFileInFolder(localPath, remotePath.substringAfterLast('/', remotePath))
    return try {
        val baseUrl = RoomDatabaseGst.getAppSettingsDao()?.getValue(5) ?: ""
        val folderName = if (isSticker) "STIKKER/" else "TEMPLATEBACKGROUND/"
        val fullUrl = baseUrl + folderName + remotePath
        val connection = URL(fullUrl).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = "GET"
            connection.connect()
            if (connection.responseCode != 200) {
                return false
            }
            // The response is copied with a 64 KB buffer, and use closes both streams even when
            // the copy throws.
            connection.inputStream.use { input ->
                targetFile.outputStream().use { output ->
                    input.copyTo(output, 65536)
                }
            }
            onSuccess()
            true
        } finally {
            // The connection is disconnected on every exit, including the early return for a
            // non-200 code.
            connection.disconnect()
        }
    } catch (e: IOException) {
        e.printStackTrace()
        false
    }
}
