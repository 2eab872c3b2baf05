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
                // While the text editor is shown, this swaps to the font list and add button
                // instead of finishing.
                if (activity.binding.glassMyTextLayout.visibility == View.VISIBLE) {
                    activity.binding.glassMyTextLayout.setVisibility(View.GONE)
                    activity.binding.previewTextSticker.setVisibility(View.VISIBLE)
                    activity.binding.addText.setVisibility(View.VISIBLE)
                    activity.showKeyboard()
                } else {
                    activity.finish()
                }
            }

            1 -> {
                if (activity.binding.glassMyTextLayout.visibility == View.VISIBLE) {
                    activity.binding.glassMyTextLayout.setVisibility(View.GONE)
                    activity.binding.previewTextSticker.setVisibility(View.VISIBLE)
                    activity.binding.addText.setVisibility(View.VISIBLE)
                    // Throws if the click arrives with a null view.
                    activity.applyText(view!!)
                } else {
                    val stickerView = activity.stickerView
                    if (stickerView != null) {
                        // Hides the selection border and icons (and redraws) before the save task
                        // is queued, so they are not saved.
                        stickerView.setBackgroundBorderVisibility(false, false)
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
                // Reverse of the swap above: clear the selection, show the editor, focus the text, hide the font list and add button.
                activity.selectedSticker = null
                activity.binding.glassMyTextLayout.setVisibility(View.VISIBLE)
                activity.binding.glassMyText.requestFocus()
                activity.binding.previewTextSticker.setVisibility(View.GONE)
                activity.binding.addText.setVisibility(View.GONE)
                activity.showKeyboard()
            }
        }
    }
}
