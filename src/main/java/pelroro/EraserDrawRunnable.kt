/*
 * Builds a magnifier drawable from the eraser activity's mask bitmap at one touch point and zoom
 * level, then posts a SetBitmapRunnable carrying it to the main looper.
 */
package pelroro

import android.os.Handler
import android.os.Looper
import com.syneno.snapcial.backgroundremover.effects.BackgroundRemoveEraserActivity

class EraserDrawRunnable(
    private val activity: BackgroundRemoveEraserActivity,
    private val touchX: Float,
    private val touchY: Float,
    private val zoom: Double
) : Runnable {

    override fun run() {
        val drawable = activity.createMagnifier(
            activity.maskBitmap,
            touchX,
            touchY,
            zoom.toFloat()
        )

        // Posting to the main looper lets run be called on any thread while the drawable is still
        // handed over on the UI thread.
        Handler(Looper.getMainLooper()).post(
            SetBitmapRunnable(activity, drawable, 0)
        )
    }
}
