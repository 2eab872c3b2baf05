/*
 * Saves a copy of the filtered bitmap to the gallery. On success it applies the saved uri through
 * SetFilterImageAction, and on failure it shows a toast and hides the loading view.
 */
package pelroro

import android.graphics.Bitmap
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.syneno.saveBitmapToGallery
import com.syneno.snapcial.activity.FilterPhotoActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SaveFilteredBitmapTask(
    private val scope: CoroutineScope,
    private val activity: FilterPhotoActivity,
    private val bitmap: Bitmap,
    private val onSaved: () -> Unit,
) {
    suspend fun run() {

        val copy = Bitmap.createBitmap(bitmap)
        val uri = saveBitmapToGallery(activity, copy, "filter_", false)
        // onSaved is passed on only on success, and the failure branch never calls it.
        if (uri != null) {
            activity.lifecycleScope.launch {
                SetFilterImageAction(activity, uri, onSaved).run()
            }
        } else {
            Toast.makeText(activity, "on failed", Toast.LENGTH_LONG).show()
            activity.binding.loadingView.setVisibility(View.GONE)
        }
    }

}
