/*
 * Downloads an image over HTTP GET into a local file and returns whether it succeeded. onSuccess
 * runs only after the whole body has been written.
 */
package pelroro

import android.content.Context

import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.snapcial.backgroundremover.util.getFileInFolder

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

suspend fun downloadBackgroundImage(
    context: Context,
    filePath: String,
    fileName: String,
    isBackground: Boolean,
    onSuccess: () -> Unit
): Boolean {
    // The local name is the text after the last slash, so "a/b.png" becomes "b.png"; a name
    // without a slash is used whole.
    val file = context.getFileInFolder(filePath, fileName.substringAfterLast('/', fileName))
    return try {
        val dao = RoomDatabaseGst.getAppSettingsDao()
        // Settings key 5 supplies the URL prefix, and "BACKGROUND/" or "TEMPLATEBACKGROUND/" is
        // added before the file name.
        val baseUrl = dao?.getValue(5) ?: ""

        val url = URL(
            baseUrl + (if (isBackground) "BACKGROUND/" else "TEMPLATEBACKGROUND/") + fileName
        )

        url.toString()

        val connection = url.openConnection() as HttpURLConnection
        connection.requestMethod = "GET"
        try {
            connection.connect()

            // Any status other than 200 returns false and skips both the copy and onSuccess.
            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                false
            } else {
                connection.inputStream.use { input ->
                    file.outputStream().use { output ->
                        input.copyTo(output, 65536)
                    }
                }

                onSuccess()
                true
            }
        } finally {
            connection.disconnect()
        }
    } catch (e: IOException) {
        // An IOException from connecting, reading or writing returns false; the finally block has
        // already disconnected.
        e.printStackTrace()
        false
    }
}
