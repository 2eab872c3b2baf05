package pelroro

import android.content.Context
import com.syneno.db.rooms.Backgrounds
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.jobs.downloadFile
import com.syneno.model.Data
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Downloads each image of a background pack (setting 5 + "BACKGROUND/" + image_url) into the
 * pack's folder, reporting the percent done; at 100 saveBackgroundMaterial records the pack as
 * saved. A failed image stops the download without reaching 100.
 */
internal suspend fun BackgroundDownloadTask(
    context: Context,
    data: Backgrounds,
    images: ArrayList<*>,
    callback: ((Boolean, Int) -> Unit)?
) {
    val base = RoomDatabaseGst.getAppSettingsDao().getValue(5).orEmpty() + "BACKGROUND/"
    for ((index, image) in images.withIndex()) {
        val name = (image as? Data)?.image_url ?: image.toString()
        val done = withContext(Dispatchers.IO) {
            runCatching { downloadFile(base + name, name, data.id, "BG") }.getOrDefault(false)
        }
        if (!done) { callback?.invoke(false, 0); return }
        callback?.let { saveBackgroundMaterial(it, (index + 1) * 100 / images.size, data) }
    }
}
