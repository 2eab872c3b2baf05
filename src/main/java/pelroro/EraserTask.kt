/*
 * Runs one of three steps of the eraser screen, chosen by kind. Kind 1 flood-fills the mask from
 * the selected point and, when a selection is pending, commits it as an undoable stroke. It then
 * posts kind 0 after 100 ms, which hides the progress overlay and makes the window touchable
 * again. Any other kind installs the segmentation result as the working bitmaps and shows the
 * editing tools.
 */
package pelroro

import android.graphics.BitmapFactory
import android.graphics.Point
import android.os.Handler
import android.view.View
import android.view.WindowManager
import com.syneno.snapcial.R
import com.syneno.snapcial.backgroundremover.effects.BackgroundRemoveEraserActivity

class EraserTask(val activity: BackgroundRemoveEraserActivity, val kind: Int) :
    Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                activity.binding.progressOverlay.visibility = View.GONE
                // makes the window touchable again
                activity.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            }

            1 -> try {
                // The fill starts at (selectX, selectY) and passes the mask colour at that point
                // as its reference; a point outside the bitmap makes getPixel throw
                // IllegalArgumentException, which is caught below.
                activity.floodFillSimilar(
                    activity.maskBitmap!!,
                    Point(
                        activity.selectX,
                        activity.selectY
                    ),
                    activity.maskBitmap!!.getPixel(activity.selectX, activity.selectY)
                )
                if (activity.pendingSelection) {
                    activity.commitStroke()
                    // A new stroke clears the redo history, so undo is enabled at full opacity and
                    // redo is disabled at half opacity.
                    activity.clearRedoHistory()
                    activity.binding.undoButton.isEnabled = true
                    activity.binding.redoButton.isEnabled = false
                    activity.binding.undoButton.alpha = 1.0f
                    activity.binding.redoButton.alpha = 0.5f
                }
            } catch (e: NullPointerException) {
                e.printStackTrace()
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            } finally {
                // Hides the overlay after 100 ms, whether or not either exception is caught.
                Handler().postDelayed(EraserTask(activity, 0), 100L)
            }

            else -> {
                // Needs segmentation to be set, because a null here throws NullPointerException,
                // which this branch does not catch.
                activity.sourceBitmap = activity.segmentation!!.foreground
                activity.backgroundBitmap = activity.segmentation!!.background
                val bitmap = activity.sourceBitmap
                // When a foreground exists it becomes baseBitmap and sourceBitmap is replaced by
                // the ic_pip drawable; without one, sourceBitmap stays null.
                if (bitmap != null) {
                    activity.baseBitmap = bitmap
                    activity.sourceBitmap =
                        BitmapFactory.decodeResource(activity.resources, R.drawable.ic_pip)
                }
                activity.binding.segmentProgress.visibility = View.GONE
                activity.binding.toolsLayout.visibility = View.VISIBLE
                activity.binding.bottomLayout.visibility = View.VISIBLE
                activity.binding.brushLayout.visibility = View.VISIBLE
                activity.binding.previewLayout.visibility = View.VISIBLE
                activity.resetBitmaps()
            }
        }
    }
}
