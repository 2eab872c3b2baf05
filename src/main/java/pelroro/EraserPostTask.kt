/*
 * Builds a magnifier bitmap from the activity's mask bitmap at the touch point, with scale
 * converted to a float radius, then posts it through SetBitmapRunnable with case index 1 so the
 * view update runs on the main thread.
 */
package pelroro

import android.os.Handler
import android.os.Looper
import com.syneno.snapcial.backgroundremover.effects.BackgroundRemoveEraserActivity

class EraserPostTask(
    private val activity: BackgroundRemoveEraserActivity,
    private val touchX: Int,
    private val touchY: Int,
    private val scale: Double
) : Runnable {
    override fun run() {
        val bitmap = activity.createMagnifier(
            bitmap = activity.maskBitmap,
            startX = touchX,
            startY = touchY,
            radius = scale.toFloat()
        )
        Handler(Looper.getMainLooper()).post(
            SetBitmapRunnable(activity, bitmap = bitmap, caseIndex = 1)
        )
    }
}
