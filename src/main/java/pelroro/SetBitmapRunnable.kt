/*
 * Puts a bitmap into the eraser screen's image view when run. Since this touches a view, it must
 * run on the main thread.
 */
package pelroro

import android.graphics.Bitmap
import com.syneno.snapcial.backgroundremover.effects.BackgroundRemoveEraserActivity

class SetBitmapRunnable(
    private val activity: BackgroundRemoveEraserActivity,
    private val bitmap: Bitmap,
    private val caseIndex: Int
) : Runnable {
    override fun run() {
        activity.binding.imageView.setImageBitmap(bitmap)
    }
}
