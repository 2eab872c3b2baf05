/*
 * Handles one callback from FilterPhotoActivity and picks its behaviour by the kind given at
 * construction. Kind 0 reacts to an action string from the doodle dialog: "pro" opens the purchase
 * dialog, and any other value leaves doodle mode and restores the normal editing screen. Kind 1
 * takes the loaded photo, shows it, builds one square icon that is shared by every filter entry,
 * and attaches the filter list. Any other kind only reacts to "cancel": it wipes the drawing and
 * restores the editing screen.
 */
package pelroro

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import android.widget.AdapterView
import com.syneno.SnapGridCollage.cquick_FilterArtManager
import com.syneno.SnapGridCollage.instaF_GPUFilterRes
import com.syneno.snapcial.R
import com.syneno.snapcial.activity.FilterPhotoActivity
import com.syneno.snapcial.databinding.ActivityFilterPhotoBinding
import kotlin.math.max
import kotlin.math.min

/**
 * The activity's own binding and the passed binding are both used, so they are expected to refer
 * to the same screen.
 */
class FilterPhotoCallback2(private val activity: FilterPhotoActivity, private val binding: ActivityFilterPhotoBinding, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // A null or non-String argument throws here.
                val action = p1 as String
                // "pro" only opens the purchase dialog and leaves the doodle screen as it is.
                if ("pro" == action) {
                    activity.showSmallPurchaseDialog(FilterPhotoActivity::class.java.name, FilterPhotoCallback(activity, 0))
                } else {
                    // "cancel" drops the paints from this session, while any other action keeps
                    // them and only greys out undo and redo.
                    if ("cancel" == action) {
                        activity.doodleView!!.removeSessionPaints()
                    } else {
                        with(activity) { activity.binding!!.actionUndo.setIconEnabled(false) }
                        with(activity) { activity.binding!!.actionRedo.setIconEnabled(false) }
                    }
                    activity.doodleDialog?.setOverlayVisible(false)
                    activity.binding!!.saveButton.text = activity.resources.getString(R.string.save)
                    activity.binding!!.doodleLayout.visibility = View.GONE
                    activity.binding!!.headerLayout.visibility = View.VISIBLE
                    activity.binding!!.bottomContainer.visibility = View.VISIBLE
                    // Both flags take whatever premium state the doodle view reports after the
                    // session.
                    activity.isDialogVisible = activity.doodleView!!.premiums
                    activity.isUpgradeRequired = activity.doodleView!!.premiums
                    activity.binding!!.doodleLayout.visibility = View.GONE
                    activity.binding!!.actionRedo.visibility = View.GONE
                    activity.binding!!.actionUndo.visibility = View.GONE
                    activity.binding!!.doodleActions.visibility = View.GONE
                    activity.doodleView!!.drawingEnabled = false
                    activity.binding!!.optionsLayout.visibility = View.VISIBLE
                    val actionBar = activity.supportActionBar
                    actionBar!!.setHomeAsUpIndicator(R.drawable.ic_back_white)
                    // While an ad is shown or processing runs, the secondary save view stands in
                    // for the save button.
                    if (activity.isAdShown || activity.isProcessing) {
                        binding.saveButton.visibility = View.GONE
                        binding.secondarySaveView.visibility = View.VISIBLE
                    } else {
                        binding.saveButton.visibility = View.VISIBLE
                        binding.secondarySaveView.visibility = View.GONE
                    }
                }
            }
            1 -> {
                // A null or non-Bitmap argument throws here.
                val bitmap = p1 as Bitmap
                activity.originalBitmap = bitmap
                binding.photoImage.setImageBitmap(bitmap)
                // If the resource cannot be decoded, the filter list is left unset, but loading
                // still ends below.
                val thumbnail = BitmapFactory.decodeResource(activity.resources, R.drawable.ic_thums_filter)
                if (thumbnail != null) {
                    var cropped: Bitmap? = null
                    val width = thumbnail.width
                    val height = thumbnail.height
                    val MAX = 125
                    var icon: Bitmap? = thumbnail

                    // Only a thumbnail larger than 125 on both sides is scaled and center-cropped,
                    // otherwise it is used as is. For example, 250x200 gives newWidth =
                    // 125*250/200 = 156, so it scales to 156x125 and crops from x = 15, y = 0 to
                    // 125x125.
                    if (width > MAX && height > MAX) {
                        var newWidth = MAX
                        var newHeight = MAX
                        // Equal sides take the else branch, which gives newHeight = 125 and a
                        // plain scale to 125x125.
                        if (width > height) newWidth = (MAX.toDouble() * max(width.toDouble(), height.toDouble()) / min(width.toDouble(), height.toDouble())).toInt() else newHeight = (MAX.toDouble() * max(width.toDouble(), height.toDouble()) / min(width.toDouble(), height.toDouble())).toInt()
                        try {
                            val scaled = Bitmap.createScaledBitmap(thumbnail, newWidth, newHeight, true)
                            cropped = Bitmap.createBitmap(scaled, (newWidth - MAX) / 2, (newHeight - MAX) / 2, MAX, MAX)
                            scaled.recycle()
                        } catch (e: Exception) {
                            // A failed scale or crop leaves the icon null, so every filter entry
                            // gets no icon.
                            cropped = null
                        }
                        icon = cropped
                    }
                    // Every filter resource receives the same icon bitmap instance.
                    val size = (activity.lazyState.value as cquick_FilterArtManager).resList.size
                    for (i in 0 until size) {
                        val res = (activity.lazyState.value as cquick_FilterArtManager).getRes(i)
                        (res as instaF_GPUFilterRes).iconBitmap = icon
                    }
                    // The listener is set before the adapter is attached, so the list never shows
                    // without click handling.
                    activity.filterAdapter.onItemClickListener = FilterItemClickListener(activity,2)
                    activity.binding!!.filterListView.adapter = activity.filterAdapter
                }
                binding.loadingView.visibility = View.GONE
                binding.saveButton.visibility = View.VISIBLE
                // When a snapshot exists, a click on position 1 is simulated and that row is
                // marked selected.
                if (activity.snapshotBitmap != null) {
                    val itemClickListener: AdapterView.OnItemClickListener? = activity.filterAdapter.onItemClickListener
                    itemClickListener?.onItemClick(null, null, 1, 0L)
                    activity.filterAdapter.setSelectedPosition(1)
                }
            }
            else -> {
                // Unlike the kind 0 cancel, this clears the whole drawing instead of only the
                // session paints.
                if ("cancel" == p1) {
                    activity.doodleView!!.clearAll()
                    activity.isUpgradeRequired = false
                    activity.isDialogVisible = false
                    with(activity) { activity.binding!!.actionUndo.setIconEnabled(false) }
                    with(activity) { activity.binding!!.actionRedo.setIconEnabled(false) }
                    activity.doodleDialog?.setOverlayVisible(false)
                    activity.binding!!.saveButton.text = activity.resources.getString(R.string.save)
                    activity.binding!!.headerLayout.visibility = View.VISIBLE
                    activity.binding!!.bottomContainer.visibility = View.VISIBLE
                    activity.isDialogVisible = activity.doodleView!!.premiums
                    activity.isUpgradeRequired = activity.doodleView!!.premiums
                    activity.binding!!.doodleLayout.visibility = View.GONE
                    activity.binding!!.actionRedo.visibility = View.GONE
                    activity.binding!!.actionUndo.visibility = View.GONE
                    activity.binding!!.doodleActions.visibility = View.GONE
                    activity.doodleView!!.drawingEnabled = false
                    activity.binding!!.optionsLayout.visibility = View.VISIBLE
                    if (activity.isAdShown || activity.isProcessing) {
                        binding.saveButton.visibility = View.GONE
                        binding.secondarySaveView.visibility = View.VISIBLE
                        // This return takes the place of an else, so the visible save button is
                        // set only when no ad or processing is active.
                        return
                    }
                    binding.saveButton.visibility = View.VISIBLE
                    binding.secondarySaveView.visibility = View.GONE
                }
            }
        }
    }

}
