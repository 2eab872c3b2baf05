/*
 * Completes a filter save and reports the outcome on the activity's screen. When saveToGallery is
 * true, a copy of the bitmap is written to the gallery. On success the activity's image URI and
 * sticker view are updated, and then onComplete runs. On failure, or when saveToGallery is false,
 * the blur overlay is hidden and a toast is shown, and onComplete is not called.
 */
package pelroro

import android.graphics.Bitmap
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.syneno.saveBitmapToGallery
import com.syneno.snapcial.activity.FilterPhotoActivity
import kotlinx.coroutines.launch

fun saveFilterResult(saveToGallery: Boolean, activity: FilterPhotoActivity, bitmap: Bitmap, onComplete: () -> Unit) {
    if (saveToGallery) {
        val clone = Bitmap.createBitmap(bitmap)
        val saved = saveBitmapToGallery(activity, clone, "filter_", false)
        if (saved != null) {
            // lifecycleScope is cancelled when the activity is destroyed, so the view update is
            // skipped after that point.
            activity.lifecycleScope.launch {
                activity.imageUri = saved
                activity.binding.myStickerView.setImageURI(activity.imageUri)
                onComplete()
            }
        } else {
            Toast.makeText(activity, "on failed", Toast.LENGTH_LONG).show()
            activity.binding.blurLayout.visibility = View.GONE
        }
    } else {
        activity.binding.blurLayout.visibility = View.GONE
        activity.loadingDialog?.dismissAllowingStateLoss()
        Toast.makeText(activity, "Rewards Ads Not Found.", Toast.LENGTH_LONG).show()
    }
}
