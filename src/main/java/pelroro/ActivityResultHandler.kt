/*
 * Routes results back into the template editor, with the action chosen by kind. Kind 0 forwards
 * two boolean flags to the caller and finishes. Kind 1 swaps the selected image for an erased one
 * loaded from a file path. Kind 2 and every other kind load a picked image Uri. The same object
 * also turns the selected sticker or text view during a rotation gesture.
 */
package pelroro

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.AppCompatImageView
import com.syneno.CommonUtils
import com.syneno.collagelib.RotationGestureDetector
import com.syneno.snapcial.template.TemplateEditorActivity

class ActivityResultHandler(
    private val activity: TemplateEditorActivity,
    private val kind: Int,
) : ActivityResultCallback<Any?>, RotationGestureDetector.OnRotationGestureListener {
    override fun onActivityResult(input: Any?) {
        when (kind) {
            0 -> {
                val result = input as ActivityResult
                val resultData = result.data
                // Both a data intent and RESULT_OK are needed, and a flag absent from the result
                // is forwarded as false.
                if (resultData != null && result.resultCode == Activity.RESULT_OK) {
                    val intent = Intent().apply {
                        putExtra("open_template", resultData.getBooleanExtra("open_template", false))
                        putExtra("back", resultData.getBooleanExtra("back", false))
                    }
                    activity.setResult(Activity.RESULT_OK, intent)
                    activity.finish()
                }
            }

            1 -> {
                val result = input as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {
                    result.data?.let { data ->
                        val imagePath = data.getStringExtra("ErasedImagePath")
                        val bitmap = CommonUtils.loadBitmap(imagePath)
                        bitmap?.let { newBitmap ->
                            val bitmapList = activity.bitmapCache
                            try {
                                // The cache slot is replaced first, and the view is then found by
                                // the id of the image layer at the same selected index and shown
                                // from the cache.
                                bitmapList[activity.selectedImageIndex] = newBitmap
                                activity.templateData?.let { templateData ->
                                    val imageView = activity.findViewById<AppCompatImageView>(
                                        templateData.templateJson.imageLayers[activity.selectedImageIndex].id
                                    )
                                    imageView?.apply {
                                        // A recycled bitmap is not set, but the view is still
                                        // invalidated.
                                        if (!bitmapList[activity.selectedImageIndex].isRecycled) {
                                            setImageBitmap(bitmapList[activity.selectedImageIndex])
                                        }
                                        invalidate()
                                    }
                                }
                            } catch (e: Exception) {
                            }
                        }
                    }
                }
            }

            // Kind 2 reads the Uri from the returned intent's data, while other kinds receive the
            // Uri itself as input; a null Uri is ignored in both paths.
            2 -> {
                val result = input as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {
                    result.data?.data?.let { uri ->
                        activity.loadSelectedImage(uri)
                    }
                }
            }

            else -> {
                val uri = input as Uri?
                uri?.let {
                    activity.loadSelectedImage(it)
                }
            }
        }
    }

    override fun onRotation(detector: RotationGestureDetector) {
        val rotationDelta = detector.rotation
        // Rotate the view whose map entry is currently marked as selected
        val selectedId = if (activity.isDirty)
            // When isDirty is true the first sticker entry whose value is true is chosen,
            // otherwise the first text entry; if no entry is true nothing turns.
            activity.stickerVisibility.entries.firstOrNull { it.value }?.key
        else
            activity.addedTextIds.entries.firstOrNull { it.value }?.key
        selectedId?.let {
            activity.findViewById<View>(it)?.run {
                // The detector's rotation is subtracted, so the view turns against its sign. For
                // example, rotation 15 with rotationDelta = 5 gives 10. Dividing by 1.0f leaves it
                // unchanged.
                rotation += -rotationDelta / 1.0f
                invalidate()
                // After the rotation change, invalidate redraws the view and requestLayout lays it
                // out again.
                requestLayout()
            }
        }
    }
}
