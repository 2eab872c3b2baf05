/*
 * Handles the string a doodle editor returns to the collage screen and puts the screen back into
 * collage save mode, with the branch chosen by kind. In kinds 0 and 1, "pro" opens the upgrade
 * screen, "cancel" removes the session's paint, and any other string keeps the drawing and
 * disables the undo and redo icons. Kind 2 reacts only to "cancel" and clears the whole drawing.
 * Each restoring path hides the doodle bars and container, shows the collage, stops drawing, and
 * picks one of three save buttons from an app setting and the activity's pro flags.
 */
package pelroro

import android.view.View
import com.syneno.collagelib.CollageActivity
import com.syneno.collagelib.extension.setIconEnabled
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.snapcial.R
import com.syneno.snapcial.databinding.ActivityCollageBinding

class CollageSaveModeCallback(
    private val activity: CollageActivity,
    private val binding: ActivityCollageBinding,
    private val kind: Int,
) : Function1<String, Unit> {
    override fun invoke(input: String) {
        when (kind) {
            0 -> {
                val redoIcon = binding.actionRedo
                val undoIcon = binding.actionUndo

                // Unlike kind 1, "pro" here opens the upgrade screen and then still falls through
                // to the full restore below.
                if (input == "pro") {
                    activity.showProScreen(CollageActivity::class.java.name, PurchaseResultHandler(activity, 1))
                } else if (input == "cancel") {
                    activity.doodleView?.removeSessionPaints()
                } else {
                    undoIcon.setIconEnabled(false, activity)
                    redoIcon.setIconEnabled(false, activity)
                }

                // Both doodle pro flags copy the doodle view's premiums, and they become false
                // when there is no doodle view; the first save check reads isProDoodle and the
                // second reads isProDoodle1.
                activity.isProDoodle = activity.doodleView?.premiums == true
                activity.isProDoodle1 = activity.doodleView?.premiums == true

                binding.doodleTopBar.visibility = View.GONE
                binding.doodleBottomBar.visibility = View.GONE
                binding.actionSaveLayout.visibility = View.VISIBLE
                redoIcon.visibility = View.GONE
                undoIcon.visibility = View.GONE
                binding.actionDoodleDone.visibility = View.GONE
                binding.bottomMenuLayout.visibility = View.VISIBLE

                // Drawing is switched off and the save button text is reset before the doodle
                // container is hidden.
                activity.doodleView?.drawingEnabled = false
                activity.binding?.buttonSaveCollageImage?.text = activity.resources.getString(R.string.save)
                activity.hideToolbarViews()

                binding.doodleContainer.visibility = View.GONE
                binding.collageContainer.visibility = View.VISIBLE
                binding.topBarLayout.visibility = View.VISIBLE

                activity.supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back_white)

                // Show the save button that matches the pro content in use
                val settingValue = RoomDatabaseGst.getAppSettingsDao()?.getValue(133) ?: "false"
                if (!settingValue.toBoolean() && (activity.isProSelected || activity.isProDoodle || activity.isProItem)) {
                    binding.actionProSave.visibility = View.VISIBLE
                    binding.actionProSave1.visibility = View.GONE
                    binding.buttonSaveCollageImage.visibility = View.GONE
                } else if (!(RoomDatabaseGst.getAppSettingsDao()?.getValue(133) ?: "false").toBoolean() &&
                    (activity.isProSelected1 || activity.isProDoodle1 || activity.isProItem1)) {
                    binding.actionProSave1.visibility = View.VISIBLE
                    binding.buttonSaveCollageImage.visibility = View.GONE
                    binding.actionProSave.visibility = View.GONE
                } else {
                    binding.actionProSave.visibility = View.GONE
                    binding.actionProSave1.visibility = View.GONE
                    binding.buttonSaveCollageImage.visibility = View.VISIBLE
                }
            }

            1 -> {
                // In this kind "pro" only opens the upgrade screen and leaves doodle mode as it
                // is. PurchaseResultHandler receives 0 here but 1 in kind 0.
                if (input == "pro") {
                    activity.showProScreen(CollageActivity::class.java.name, PurchaseResultHandler(activity, 0))
                } else {
                    // The overlay is hidden for both "cancel" and other inputs, before any flag or
                    // view is reset.
                    activity.doodleDialogFragment?.setOverlayVisible(false)

                    if (input == "cancel") {
                        activity.doodleView?.removeSessionPaints()
                    } else {
                        binding.actionUndo.setIconEnabled(false, activity)
                        binding.actionRedo.setIconEnabled(false, activity)
                    }

                    // Both flags receive the same premiums value, so the reversed order from kind
                    // 0 gives the same result.
                    activity.isProDoodle1 = activity.doodleView?.premiums == true
                    activity.isProDoodle = activity.doodleView?.premiums == true

                    binding.doodleTopBar.visibility = View.GONE
                    binding.doodleBottomBar.visibility = View.GONE
                    binding.actionSaveLayout.visibility = View.VISIBLE
                    binding.actionRedo.visibility = View.GONE
                    binding.actionUndo.visibility = View.GONE
                    binding.actionDoodleDone.visibility = View.GONE
                    binding.bottomMenuLayout.visibility = View.VISIBLE

                    activity.doodleView?.drawingEnabled = false
                    activity.binding?.buttonSaveCollageImage?.text = activity.resources.getString(R.string.save)
                    activity.hideToolbarViews()

                    binding.doodleContainer.visibility = View.GONE
                    binding.collageContainer.visibility = View.VISIBLE
                    binding.topBarLayout.visibility = View.VISIBLE

                    activity.supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back_white)

                    val settingValue = RoomDatabaseGst.getAppSettingsDao()?.getValue(133) ?: "false"
                    if (!settingValue.toBoolean() && (activity.isProSelected || activity.isProDoodle || activity.isProItem)) {
                        binding.actionProSave.visibility = View.VISIBLE
                        binding.actionProSave1.visibility = View.GONE
                        binding.buttonSaveCollageImage.visibility = View.GONE
                    } else if (!(RoomDatabaseGst.getAppSettingsDao()?.getValue(133) ?: "false").toBoolean() &&
                        (activity.isProSelected1 || activity.isProDoodle1 || activity.isProItem1)) {
                        binding.actionProSave1.visibility = View.VISIBLE
                        binding.buttonSaveCollageImage.visibility = View.GONE
                        binding.actionProSave.visibility = View.GONE
                    } else {
                        binding.actionProSave.visibility = View.GONE
                        binding.actionProSave1.visibility = View.GONE
                        binding.buttonSaveCollageImage.visibility = View.VISIBLE
                    }
                }
            }

            else -> {
                // Any input other than "cancel", including "pro", leaves the screen unchanged in
                // this kind.
                if ("cancel" == input) {
                    // Unlike removeSessionPaints in kinds 0 and 1, the whole drawing is cleared,
                    // and both doodle pro flags are set to false directly instead of being read
                    // from premiums.
                    activity.doodleView?.clearAll()
                    activity.isProDoodle1 = false
                    activity.isProDoodle = false

                    binding.actionUndo.setIconEnabled(false, activity)
                    binding.actionRedo.setIconEnabled(false, activity)
                    binding.actionSaveLayout.visibility = View.VISIBLE
                    binding.actionRedo.visibility = View.GONE
                    binding.actionUndo.visibility = View.GONE
                    binding.actionDoodleDone.visibility = View.GONE
                    binding.bottomMenuLayout.visibility = View.VISIBLE

                    activity.doodleView?.drawingEnabled = false
                    binding.buttonSaveCollageImage.text = activity.resources.getString(R.string.save)
                    activity.hideToolbarViews()

                    binding.doodleContainer.visibility = View.GONE
                    binding.collageContainer.visibility = View.VISIBLE
                    binding.topBarLayout.visibility = View.VISIBLE
                    // Only this kind hides doodleSettingsLayout.
                    binding.doodleSettingsLayout.visibility = View.GONE

                    activity.supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back_white)
                    binding.doodleTopBar.visibility = View.GONE
                    binding.doodleBottomBar.visibility = View.GONE
                    activity.doodleDialogFragment?.setOverlayVisible(false)

                    // With both doodle flags now false, only the selected and item flags can
                    // choose one of the pro save buttons.
                    val settingValue = RoomDatabaseGst.getAppSettingsDao()?.getValue(133) ?: "false"
                    if (!settingValue.toBoolean() && (activity.isProSelected || activity.isProDoodle || activity.isProItem)) {
                        binding.actionProSave.visibility = View.VISIBLE
                        binding.actionProSave1.visibility = View.GONE
                        binding.buttonSaveCollageImage.visibility = View.GONE
                    } else if (!(RoomDatabaseGst.getAppSettingsDao()?.getValue(133) ?: "false").toBoolean() &&
                        (activity.isProSelected1 || activity.isProDoodle1 || activity.isProItem1)) {
                        binding.actionProSave1.visibility = View.VISIBLE
                        binding.buttonSaveCollageImage.visibility = View.GONE
                        binding.actionProSave.visibility = View.GONE
                    } else {
                        binding.actionProSave.visibility = View.GONE
                        binding.actionProSave1.visibility = View.GONE
                        binding.buttonSaveCollageImage.visibility = View.VISIBLE
                    }
                }
            }
        }
    }
}
