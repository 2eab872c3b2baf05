package pelroro

import android.view.View
import com.syneno.snapcial.glasseffects.GlassCustomTextStickerActivity
import java.io.File
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class GlassTextClickListener(private val activity: GlassCustomTextStickerActivity, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                // 0 is View.VISIBLE and 8 is View.GONE; while d is shown, this swaps to e and a
                // instead of finishing.
                if (activity.binding.d.visibility == 0) {
                    activity.binding.d.setVisibility(8)
                    activity.binding.e.setVisibility(0)
                    activity.binding.a.setVisibility(0)
                    activity.showKeyboard()
                } else {
                    activity.finish()
                }
            }

            1 -> {
                if (activity.binding.d.visibility == 0) {
                    activity.binding.d.setVisibility(8)
                    activity.binding.e.setVisibility(0)
                    activity.binding.a.setVisibility(0)
                    // Throws if the click arrives with a null view.
                    activity.applyText(view!!)
                } else {
                    val stickerView = activity.stickerView
                    if (stickerView != null) {
                        // Sets w and redraws the sticker before the save task is queued.
                        stickerView.w = true
                        stickerView.invalidate()
                    }
                    val currentTimeMillis = System.currentTimeMillis()
                    val threadPoolExecutor = ThreadPoolExecutor(3, 3, 0, TimeUnit.MILLISECONDS, ArrayBlockingQueue(15))
                    // The time in milliseconds gives each save its own file name under
                    // cacheDir/snapcial.
                    activity.SaveCustomSticker().executeOnExecutor(threadPoolExecutor, File(activity.cacheDir, "snapcial").toString() + File.separator + currentTimeMillis + ".png")
                    // shutdown() lets the queued save finish but accepts no new tasks, so the
                    // pool's threads end afterwards.
                    threadPoolExecutor.shutdown()
                }
            }

            else -> {
                // Reverse of the swap above: clear the selection, show d, focus c, hide e and a.
                activity.selectedSticker = null
                activity.binding.d.setVisibility(0)
                activity.binding.c.requestFocus()
                activity.binding.e.setVisibility(8)
                activity.binding.a.setVisibility(8)
                activity.hideKeyboard()
            }
        }
    }
}
