/*
 * Handles taps on the filter screen's controls, choosing the action by the mode given at
 * construction. Mode 0 opens an image picker, 1 shows a purchase dialog, 2 saves the image, 3
 * undoes a doodle step and any other value redoes one. Every branch acts on the single
 * FilterPhotoActivity passed in.
 */
package pelroro

import android.content.Intent
import android.view.View

import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts

import com.syneno.appOpenDisabled
import com.syneno.snapcial.activity.FilterPhotoActivity

class FilterClickListener(
    val activity: FilterPhotoActivity,
    val mode: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                // This is set before either launcher runs, so it is true even when galleryLauncher
                // is null and nothing opens.
                appOpenDisabled = true
                if (ActivityResultContracts.PickVisualMedia.isPhotoPickerAvailable(activity)) {
                    activity.pickMediaLauncher.launch(
                        PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                    )
                } else {
                    // This is the fallback when the system photo picker is unavailable: an
                    // open-document intent limited to openable image content.
                    activity.galleryLauncher?.launch(
                        Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                            addCategory(Intent.CATEGORY_OPENABLE)
                            type = "image/*"
                        }
                    )
                }
            }
            1 -> {
                // The activity's class name is passed along, and the callback is
                // FilterPhotoCallback in mode 2.
                activity.showSmallPurchaseDialog(activity::class.java.name, FilterPhotoCallback(activity, 2))
            }
            2 -> {
                activity.saveImage { FilterPhotoAction(activity, 2).invoke() }
            }
            3 -> {
                activity.doodleView?.undo()
                // After the undo, both flags follow the doodle view's premiums value, and
                // updateUndoRedo then refreshes the controls.
                activity.isDialogVisible = activity.doodleView!!.premiums
                activity.isUpgradeRequired = activity.doodleView!!.premiums
                activity.updateUndoRedo()
            }
            else -> {
                activity.doodleView?.redo()
                activity.isDialogVisible = activity.doodleView!!.premiums
                activity.isUpgradeRequired = activity.doodleView!!.premiums
                activity.updateUndoRedo()
            }
        }
    }
}
