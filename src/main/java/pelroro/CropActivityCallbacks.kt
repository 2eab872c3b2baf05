/*
 * Serves as CropActivity's window-inset, image-load and crop-completion listener in one object.
 * Insets set the root's top padding, and image loading reports success or failure by toast. A
 * finished crop is optionally masked to an oval and saved on the main dispatcher. It is also
 * captured in the activity's purchaseCallback for a later view update.
 */
package pelroro

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.canhub.cropper.CropImageView
import com.syneno.photoactivity.CropActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CropActivityCallbacks(private val activity: CropActivity) :
    OnApplyWindowInsetsListener,
    CropImageView.OnSetImageUriCompleteListener,
    CropImageView.OnCropImageCompleteListener {


    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // inset types: system bars and display cutout
        val statusBarTopOffset = insets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout()).top
        // Only the top edge is padded, using the top of the combined system-bar and cutout inset.
        // The insets are returned unchanged, so child views still receive them.
        activity.viewBinding.root.setPadding(0, statusBarTopOffset, 0, 0)
        return insets
    }

    override fun onSetImageUriComplete(view: CropImageView, uri: Uri, error: Exception?) {
        if (error == null) {
            Toast.makeText(activity, "Image load successful", Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(activity, "Image load failed: ${error.message}", Toast.LENGTH_LONG).show()
        }
    }

    override fun onCropImageComplete(view: CropImageView, result: CropImageView.CropResult) {
        val error = result.error
        if (error == null) {
            val isOval = activity.viewBinding.cropImageView.cropShape == CropImageView.CropShape.OVAL
            // A result without a bitmap returns silently: nothing is saved and purchaseCallback
            // keeps its previous value.
            var croppedBitmap = result.bitmap ?: return
            if (isOval) {
                val width = croppedBitmap.width
                val height = croppedBitmap.height
                val output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(output)
                val paint = Paint()
                paint.isAntiAlias = true
                canvas.drawARGB(0, 0, 0, 0)
                paint.setColor(0xFF424242.toInt())
                // The opaque oval fills the bounds. With SRC_IN, the bitmap then keeps its pixels
                // only inside the oval, leaving the corners transparent. Only the paint's alpha
                // matters for this mask.
                canvas.drawOval(
                    RectF(
                        0f, 0f, width.toFloat(), height.toFloat()
                    ), paint
                )
                paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
                canvas.drawBitmap(croppedBitmap, 0f, 0f, paint)
                // Release the temporary bitmap
                croppedBitmap.recycle()
                // Assign the newly cropped bitmap with an oval shape
                croppedBitmap = output
            }

            CoroutineScope(Dispatchers.Main).launch {
                SaveCroppedBitmap(croppedBitmap, activity).invoke(this)
            }
            // Replaced on every successful crop. The lambda captures this crop's result, so a
            // later call with a path and ratio runs ViewUpdateLambda case 3 on it.
            activity.purchaseCallback = { path, ratio ->
                ViewUpdateLambda(
                    3,
                    activity,
                    result
                ).invoke(path, ratio)
            }
        } else {
            Toast.makeText(activity, "Image crop failed: ${error.message}", Toast.LENGTH_LONG).show()
        }
    }

}
