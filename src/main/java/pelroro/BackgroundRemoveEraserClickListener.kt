/*
 * Handles the eraser screen's buttons, one listener per button, with the action code choosing the
 * behaviour. Undo and redo move the last entry of four parallel lists on the activity (regions,
 * paths, stroke types, stroke widths) between the live and redo stacks, then update both buttons'
 * enabled state and alpha. Other codes save, reset the tool, switch draw or selection mode, open
 * the exit dialog, reset the view's scale or show a confirmation dialog. All state lives on the
 * activity. Undo, redo, save and scale reset do nothing while its touchState is not 0.
 */
package pelroro

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.syneno.launchWindowTask
import com.syneno.snapcial.R
import com.syneno.snapcial.backgroundremover.effects.BackgroundRemoveEraserActivity

/**
 * Action 0 undoes, 1 redoes, 2 saves, 3 resets the tool, 4 and 5 switch modes, 6 opens the exit
 * dialog and 7 resets scale; any other value shows the alert dialog.
 */
class BackgroundRemoveEraserClickListener(
    private val activity: BackgroundRemoveEraserActivity,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                // History is left untouched while touchState is not 0.
                if (activity.touchState != 0) return
                activity.pendingSelection = false
                val pathCount = activity.paths.size
                if (pathCount == 0) return
                // With one path left, this undo empties the list, so undo is disabled and dimmed;
                // size 1 gives lastIndex 0 and leaves all four lists empty.
                if (pathCount == 1) {
                    activity.getBinding().undoButton.isEnabled = false
                    activity.getBinding().undoButton.alpha = 0.5f
                }
                // The same index is removed from all four lists to keep them aligned; with 3
                // paths, index 2 moves from each list to the end of its redo list.
                val lastIndex = pathCount - 1
                activity.redoRegions.add(activity.regionLists.removeAt(lastIndex))
                activity.redoPaths.add(activity.paths.removeAt(lastIndex))
                activity.redoStrokeTypes.add(activity.strokeTypes.removeAt(lastIndex))
                activity.redoStrokeWidths.add(activity.strokeWidths.removeAt(lastIndex))
                // Any undo leaves at least one redo entry, so redo is turned on if it was off.
                if (!activity.getBinding().redoButton.isEnabled) {
                    activity.getBinding().redoButton.isEnabled = true
                    activity.getBinding().redoButton.alpha = 1.0f
                }
                activity.redrawAll(false)
            }
            1 -> {
                if (activity.touchState != 0) return
                activity.pendingSelection = false
                val redoCount = activity.redoPaths.size
                if (redoCount == 0) return
                // This mirrors undo: the last redo entry is about to be taken, so redo is disabled
                // and dimmed.
                if (redoCount == 1) {
                    activity.getBinding().redoButton.isEnabled = false
                    activity.getBinding().redoButton.alpha = 0.5f
                }
                // Each redo list gives up the same index and appends it to its live list, so the
                // four lists stay aligned.
                val lastIndex = redoCount - 1
                activity.regionLists.add(activity.redoRegions.removeAt(lastIndex))
                activity.paths.add(activity.redoPaths.removeAt(lastIndex))
                activity.strokeTypes.add(activity.redoStrokeTypes.removeAt(lastIndex))
                activity.strokeWidths.add(activity.redoStrokeWidths.removeAt(lastIndex))
                if (!activity.getBinding().undoButton.isEnabled) {
                    activity.getBinding().undoButton.isEnabled = true
                    activity.getBinding().undoButton.alpha = 1.0f
                }
                activity.redrawAll(false)
            }
            2 -> {
                if (activity.touchState != 0) return
                // In toolMode 2 the canvas is rebuilt before saving: redraw, back up the mask,
                // then paint the pattern with a mask copy on top.
                if (activity.toolMode == 2) {
                    try {
                        activity.redrawAll(true)
                        activity.backupMask()
                        // The false argument makes this copy immutable.
                        val backupCopy = activity.maskBitmap!!.copy(activity.maskBitmap!!.config!!, false)
                        BackgroundRemoveEraserActivity.drawCanvas!!.drawBitmap(activity.patternBitmap!!, 0.0f, 0.0f, null as Paint?)
                        BackgroundRemoveEraserActivity.drawCanvas!!.drawBitmap(backupCopy, 0.0f, 0.0f, null as Paint?)
                    } catch (e: NullPointerException) {
                        e.printStackTrace()
                    } catch (e: OutOfMemoryError) {
                        e.printStackTrace()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    activity.backupMask()
                }
                // This runs on both branches, after the mask backup.
                activity.SaveFileTemp().execute()
            }
            3 -> {
                activity.resetTool()
            }
            4 -> {
                // baseBitmap becomes the pattern first, so the composite below draws it.
                activity.patternBitmap = activity.baseBitmap
                // The canvas is rebuilt only when coming from another mode: pattern, background, a
                // translucent green tint (alpha 100 of 255), then the mask copy on top.
                if (activity.toolMode != 2) {
                    try {
                        val backupCopy2 = activity.maskBitmap!!.copy(activity.maskBitmap!!.config!!, false)
                        BackgroundRemoveEraserActivity.drawCanvas!!.drawBitmap(activity.patternBitmap!!, 0.0f, 0.0f, null as Paint?)
                        BackgroundRemoveEraserActivity.drawCanvas!!.drawBitmap(activity.backgroundBitmap!!, 0.0f, 0.0f, null as Paint?)
                        BackgroundRemoveEraserActivity.drawCanvas!!.drawColor(Color.argb(100, 0, 255, 20))
                        BackgroundRemoveEraserActivity.drawCanvas!!.drawBitmap(backupCopy2, 0.0f, 0.0f, null as Paint?)
                    } catch (e: NullPointerException) {
                        e.printStackTrace()
                    } catch (e: OutOfMemoryError) {
                        e.printStackTrace()
                    }
                }
                activity.isSelecting = false
                activity.toolMode = 2
                activity.updateToolButtons(2)
                // The draw mode lives in activity.toolMode, which the drawing touch reads.
                activity.getBinding().drawingView.invalidate()
            }
            5 -> {
                // Selection leaves toolMode as it is; only the flag and the button highlight
                // change.
                activity.isSelecting = true
                activity.updateToolButtons(5)
                activity.getBinding().drawingView.invalidate()
            }
            6 -> {
                activity.showExitDialog()
            }
            7 -> {
                if (activity.touchState != 0) return

                // Reset zoom to 1x
                val touchImage = activity.getBinding().drawingView
                touchImage.scaleX = 1f
                touchImage.scaleY = 1f
            }

            else -> {
                // Any action outside 0 to 7 builds this dialog.
                val dialog = Dialog(activity)
                dialog.setContentView(R.layout.dialog_alert_bg_remove)
                if (dialog.window != null) {
                    dialog.window!!.setBackgroundDrawableResource(R.color.dialogbg)
                }
                if (dialog.window != null) {
                    dialog.window!!.launchWindowTask()
                }
                // The back key can still cancel the dialog, but taps outside it do not.
                dialog.setCanceledOnTouchOutside(false)
                dialog.setCancelable(true)
                val btnNo = dialog.findViewById<View?>(R.id.btn_no)
                if (btnNo != null) {
                    btnNo.setOnClickListener(DialogDismissListener2(dialog, 1))
                }
                val btnYes = dialog.findViewById<View?>(R.id.btn_yes)
                if (btnYes != null) {
                    btnYes.setOnClickListener(EraserDialogClickListener(dialog, activity, 0))
                }
                val displayMetrics = DisplayMetrics()
                (activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(displayMetrics)
                if (dialog.window != null) {
                    // MATCH_PARENT for both width and height, so the dialog fills the window.
                    dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                }
                if (!activity.isFinishing) {
                    dialog.show()
                }
            }
        }
    }
}
