/*
 * Reacts to a frame download path on the collage screen. It first clears every download flag in
 * the current page's frames adapter. For a non-empty path, it shows the frame section, stores the
 * resolved frame path on the activity and starts the save task. It then resets each row still
 * flagged true in the page's recycler view adapter.
 */
package pelroro

import android.view.View
import com.syneno.collagelib.CollageActivity
import com.syneno.db.rooms.FramesLatestImages
import com.syneno.frames.FramesAdapter
import com.syneno.frames.RatioWiseFramesFragment
import com.syneno.frames.getFramePath
import com.syneno.snapcial.databinding.ActivityCollageBinding

internal class CollageFramesPathHandler(
    private val activity: CollageActivity,
    private val binding: ActivityCollageBinding,
    private val latestImage: FramesLatestImages,
    private val basePath: String
) : Function1<String, Unit> {

    override fun invoke(path: String) {
        // The cast assumes the page at the pager's current index is a RatioWiseFramesFragment; any
        // other fragment type there throws ClassCastException.
        val fragment = activity.framesPagerAdapter.fragments[binding.viewPager1.currentItem] as RatioWiseFramesFragment
        // Runs before the path check, so an empty path still clears all flags and redraws the
        // list.
        fragment.adapter.run { downloadStatus.replaceAll { _, _ -> false }; notifyDataSetChanged()  }
        if (path.isNotEmpty()) {
            activity.updateSectionVisibility(latestImage)
            binding.relativeLayout13.visibility = View.VISIBLE
            activity.framePath = activity.getFramePath(basePath, latestImage.imageUrl)
            activity.launchSaveTask()
            activity.framesPagerAdapter
            try {
                // A missing binding, recycler view or adapter skips the loop, and an
                // IllegalStateException thrown here is swallowed.
                fragment.binding?.recyclerView?.adapter?.let { adapter ->
                    if (adapter is FramesAdapter) {
                        adapter.items.forEachIndexed { index, item ->
                            val data = item.imageUrl
                            with(adapter) {
                                // Only keys mapped to true are reset, and each such row is redrawn
                                // alone by its index.
                                if (downloadStatus.containsKey(data) && downloadStatus[data] == true) {
                                    downloadStatus[data] = false; notifyItemChanged(index)
                                }
                            }

                        }
                    }
                }
            } catch (e: IllegalStateException) { }
        }
    }
}
