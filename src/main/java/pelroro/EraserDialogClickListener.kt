/*
 * Handles a click from the eraser dialog according to mode. Mode 0 resets the drawing to the
 * pattern bitmap and disables undo and redo. Any other value dismisses the dialog and finishes the
 * activity.
 */
package pelroro

import android.app.Dialog
import android.view.View
import com.syneno.snapcial.backgroundremover.effects.BackgroundRemoveEraserActivity

class EraserDialogClickListener (
    private val dialog: Dialog,
    private val activity: BackgroundRemoveEraserActivity,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {

        when(mode) {
            0 -> {

                // If patternBitmap is null, a !! throws. The catch only prints the error, so the
                // dialog stays dismissed but the remaining reset steps are skipped.
                try {
                    dialog.dismiss()

                    /** Clear all history  */
                    activity.clearAllHistory()

                    /** Draw pattern onto the shared canvas */
                    BackgroundRemoveEraserActivity.drawCanvas?.drawBitmap(activity.patternBitmap!!, 0f, 0f, null)

                    // The old base bitmap is recycled, then replaced by a mutable copy of the
                    // pattern so that the two never share one bitmap; a null pattern config leaves
                    // baseBitmap null.
                    activity.baseBitmap?.recycle()
                    activity.baseBitmap = activity.patternBitmap!!.config?.let { config ->
                        activity.patternBitmap?.copy(config, true)
                    }

                    activity.binding.drawingView.invalidate()

                    /** Disable Undo redo */
                    activity.binding.undoButton.apply {
                        isEnabled = false
                        alpha = 0.5f
                    }
                    activity.binding.redoButton.apply {
                        isEnabled = false
                        alpha = 0.5f
                    }
                    activity.isEditing = false
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            else -> {

                dialog.dismiss()
                activity.finish()
            }
        }
    }
}
