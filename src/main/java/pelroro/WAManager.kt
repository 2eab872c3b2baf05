/*
 * Builds one ACTION_SEND image intent and aims it at a single package, so no chooser appears. The
 * business argument picks which app is targeted.
 */
package pelroro

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.core.content.FileProvider
import java.io.File

/** Shares a picture to WhatsApp (WhatsApp Business when that one is installed). */
object WAManager {
    fun shareToWhatsapp(context: Context, business: Boolean, path: String?) {
        // A null path returns without sharing anything.
        path ?: return
        // Strings starting with content: or file: are parsed as they are. Any other string is
        // treated as a file path and wrapped through FileProvider with the authority packageName +
        // ".snapcial".
        val uri = if (path.startsWith("content:") || path.startsWith("file:")) Uri.parse(path)
        else FileProvider.getUriForFile(context, context.packageName + ".snapcial", File(path))
        // The read grant lets the target app open the content URI.
        val intent = Intent(Intent.ACTION_SEND)
            .setType("image/*")
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            .setPackage(if (business) "com.whatsapp.w4b" else "com.whatsapp")
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            Toast.makeText(context, "WhatsApp has not been installed.", Toast.LENGTH_SHORT).show()
        }
    }
}
