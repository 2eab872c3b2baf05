/*
 * Hides imageView9 and stores uri as the activity's outputUri before running callback, so the
 * callback sees the new uri.
 */
package pelroro

import android.net.Uri
import android.view.View
import com.syneno.snapcial.activity.FilterPhotoActivity

class SetFilterImageAction(
    val activity: FilterPhotoActivity,
    val uri: Uri,
    val callback: () -> Unit
) {

    fun run() {
        activity.binding.imageView9.visibility = View.GONE
        activity.outputUri = uri
        callback.invoke()
    }
}
