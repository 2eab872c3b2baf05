/*
 * Downloads one font file over HTTP into a local folder, copying it in 64 KB chunks and passing a
 * progress value to the callback after each chunk and 100 at the end. The Boolean result is true
 * only when the whole body was copied.
 */
package pelroro

import android.content.Context
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.snapcial.backgroundremover.util.getFileInFolder
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlin.math.min
import kotlinx.coroutines.delay

class FontDownloader(
    private val context: Context,
    private val folder: String,
    private val fontName: String,
    private val callback: (Int) -> Unit
) {
    // Progress is reported against a download of this many KB
    private val maxPercent = 100.0

    suspend fun download(): Boolean {
        val fontsUrl = "${RoomDatabaseGst.getAppSettingsDao()?.getValue(5) ?: ""}FONTS/$fontName"
        // The local file takes the part of fontName after its last '/', or the whole name when it
        // contains no '/'.
        val file = context.getFileInFolder(folder, fontName.substringAfterLast('/', fontName))
        return try {
            val connection = URL(fontsUrl).openConnection() as HttpURLConnection
            connection.requestMethod = "GET"
            connection.connect()

            // Any status other than 200 returns false before the file is opened and without
            // calling the callback.
            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                connection.disconnect()
                false
            } else {
                val chunkSize = 64 * 1024
                connection.inputStream.use { inputStream ->
                    FileOutputStream(file).use { outputStream ->
                        val buffer = ByteArray(chunkSize)
                        var bytesRead = inputStream.read(buffer)
                        var totalRead = 0L

                        while (bytesRead >= 0) {
                            outputStream.write(buffer, 0, bytesRead)
                            totalRead += bytesRead
                            // Progress is measured against 100 KB: 51200 bytes read gives 51200 /
                            // 102400 * 100 = 50, and anything past 102400 bytes stays at 100.
                            val percent = min((totalRead / (maxPercent * 1024) * 100).toInt(), 100)
                            callback(percent)
                            bytesRead = inputStream.read(buffer)
                            delay(250L)
                        }
                    }
                }
                callback(100)
                true
            }
        } catch (e: IOException) {
            // Connect and read failures are printed and give false.
            e.printStackTrace()
            false
        }
    }
}
