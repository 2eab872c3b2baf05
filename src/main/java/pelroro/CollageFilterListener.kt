/*
 * Takes a filtered bitmap and puts it into the shape at shapeIndex in each collage layout. It then
 * redraws the collage view and posts a CollageFilterTask with the same arguments to the main
 * looper.
 */
package pelroro

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import com.syneno.SnapGridCollage.instaF_GPUFilterRes
import com.syneno.SnapGridCollage.snapGrid_lib.sglib_filter.sglib_listener.OnPostFilteredListener
import com.syneno.collagelib.CollageActivity

class CollageFilterListener(
    private val shapeIndex: Int,
    private val gpuFilterRes: instaF_GPUFilterRes,
    private val activity: CollageActivity,
    private val sourceName: String?,
    private val bitmaps: Array<Bitmap?>
) : OnPostFilteredListener {
    override fun onFiltered(p0: Bitmap?) {
        activity.shapeLayouts.forEach { collageShape ->
            try {
                // getOrNull gives null when a layout has fewer than shapeIndex + 1 shapes, so
                // setBitmap is skipped for that layout.
                val shape = collageShape.shapes.getOrNull(shapeIndex)
                shape?.setBitmap(p0, true)

                if (activity.hasPremium) {
                    activity.drawFrameOnBitmap(p0!!)
                }
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
        }
        activity.collageView?.invalidate()

        val handler = Handler(Looper.getMainLooper())
        // The next task runs 4 ms later on the main thread, after this invalidate has been queued.
        handler.postDelayed(
            CollageFilterTask(shapeIndex, gpuFilterRes, activity, sourceName, bitmaps),
            4L
        )
    }
}
