package pelroro

import android.view.View

import androidx.lifecycle.lifecycleScope

import com.syneno.snapcial.DoodleViewDialogFragment
import com.syneno.snapcial.R
import com.syneno.snapcial.activity.FilterPhotoActivity
import com.syneno.snapcial.databinding.ActivityFilterPhotoBinding

import kotlinx.coroutines.launch

/**
 * caseName 0 steps back one panel level, 1 opens the doodle tool, any other value shows the
 * back-press dialog.
 */
class FilterBindingClickListener(
    private val activity: FilterPhotoActivity,
    private val binding: ActivityFilterPhotoBinding,
    private val caseName: Int,
) : View.OnClickListener {
    constructor(binding: ActivityFilterPhotoBinding, activity: FilterPhotoActivity) : this(activity,
        binding, 0)

    override fun onClick(view: View) {
        when (caseName) {
            // Checked in order, so one tap closes the filter list before the doodle container is
            // considered.
            0 -> if (binding.rvFilter.visibility == View.VISIBLE) {
                binding.rvFilter.visibility = View.GONE
                binding.optionsPanel.visibility = View.VISIBLE
            } else if (binding.fragmentContainer.visibility == View.VISIBLE) {
                binding.topPanel.visibility = View.GONE
                binding.middlePanel.visibility = View.GONE
                binding.bottomPanel.visibility = View.GONE
                binding.editorPanel.visibility = View.VISIBLE
                binding.fragmentContainer.visibility = View.GONE
                activity.doodleView?.drawingEnabled = false
                activity.binding.actionButton.text =
                    activity.resources.getString(R.string.save)
                // While an ad is shown or processing runs, the action button stays hidden and the
                // doodle actions stay visible.
                if (activity.isAdShown || activity.isProcessing) {
                    binding.actionButton.visibility = View.GONE
                    binding.doodleActions.visibility = View.VISIBLE
                } else {
                    binding.actionButton.visibility = View.VISIBLE
                    binding.doodleActions.visibility = View.GONE
                }
            } else {
                FilterPhotoActivity.DEFAULT_CODE
                // Only reached when neither the filter list nor the doodle container is open.
                activity.removeFragmentByTag("SaveFragment")
                activity.lifecycleScope.launch { FilterPhotoInitLambda(activity).invoke() }
            }
            1 -> {
                // An earlier doodle fragment is removed first so a second one is not added under
                // the same tag.
                val doodleViewDialogFragment = activity.supportFragmentManager.findFragmentByTag("DoodleViewDialogFragment") as DoodleViewDialogFragment?
                if (doodleViewDialogFragment != null) {
                    val fragmentManager = activity.supportFragmentManager
                    fragmentManager.beginTransaction().remove(doodleViewDialogFragment).commit()
                    fragmentManager.executePendingTransactions()
                }
                activity.doodleDialog = DoodleViewDialogFragment()
                activity.doodleView?.setDrawStarts(false)
                activity.currentTool = 1
                binding.fragmentContainer.visibility = View.VISIBLE
                binding.editorPanel.visibility = View.GONE
                activity.binding.actionButton.text = "Apply"
                // The change listener is set before the fragment is added, so edits made right
                // after it opens are reported.
                activity.doodleDialog?.changeListener = FilterDoodleUpdater(binding, activity)
                activity.doodleDialog?.let { fragment ->
                    val transaction = activity.supportFragmentManager.beginTransaction()
                    transaction.setReorderingAllowed(true)
                    // Uses the tag that the lookup above searches for, so the next tap can find
                    // and remove this fragment.
                    transaction.add(R.id.fragmentContainer, fragment, "DoodleViewDialogFragment")
                    transaction.addToBackStack("DoodleViewDialogFragment")
                    transaction.commit()
                }
            }
            else -> activity.showBackPressDialog(
                false,
                FilterPhotoCallback2(
                    activity,
                    binding,
                    2
                ),
                false,
                true
            )
        }
    }
}
