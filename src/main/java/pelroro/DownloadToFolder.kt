/*
 * Fetches baseURl + path + "/" + filename with an HTTP GET and copies the body into the file
 * context.getFileInFolder gives for path and filename. It returns that file's absolute path, or an
 * empty string when anything fails, after printing the stack trace.
 */
package pelroro

import android.content.Context
import com.syneno.snapcial.backgroundremover.util.getFileInFolder
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

suspend fun downloadToFolder(context : Context, baseURl : String, path : String, filename : String) : String {
    try {
        val url = URL("$baseURl$path/$filename")
        val file : File = context.getFileInFolder(path, filename)
        var conn : HttpURLConnection = url.openConnection() as HttpURLConnection
        conn.setRequestMethod("GET")
        conn.connect()
        var inputStream : InputStream? = null
        // For any status but 200, inputStream stays null, so the !! in the copy throws, the file
        // is deleted and "" is returned.
        if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
            inputStream = conn.getInputStream()
        }

        val out : FileOutputStream = FileOutputStream(file)
        var data_buffer : ByteArray = ByteArray(64000)
        try {
            var size = inputStream!!.read(data_buffer)
            // A read of 0 or -1 ends the copy.
            while (size > 0) {
                out.write(data_buffer, 0, size)
                size = inputStream!!.read(data_buffer)
            }
        } catch (ex : Exception) {
            // A cut-off or empty copy is not left behind to pass as a downloaded file.
            file.delete()
            throw ex
        } finally {
            out.close()
            inputStream?.close()
            conn.disconnect()
        }
        return file.absolutePath
    } catch (ex : Exception) {
        ex.printStackTrace()
    }
    return ""
}
