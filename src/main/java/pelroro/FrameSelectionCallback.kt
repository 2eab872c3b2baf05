/*
 * Callback that takes a thumbnail string. When it is non-empty, it finds the FramesAdapter behind
 * the fragment's recycler view. For every frame flagged as downloading, it clears the flag, sends
 * the page listener a FileInfo built from the fixed path and name, and refreshes that row.
 */
package pelroro

import com.syneno.db.rooms.FramesLatestImages
import com.syneno.frames.FramesAdapter
import com.syneno.frames.RatioWiseFramesFragment
import com.syneno.imagesavelib.FileInfo
import com.syneno.snapcial.store.fragment.FrameFragment

class FrameSelectionCallback(
    private val fragment: RatioWiseFramesFragment,
    private val frameFragment: FrameFragment,
    private val filePath: String,
    private val fileName: String
) : (String) -> Unit {
    override fun invoke(thumb: String) {
        // An empty thumb, a null binding or a non-FramesAdapter adapter makes this a no-op.
        if (thumb.isNotEmpty()) {
            val binding = fragment.getBinding()
            binding?.recyclerView?.adapter?.let { it as? FramesAdapter }?.let { adapter ->
                // Clears each frame still marked as downloading and reports the saved file for it.
                var frameIndex = 0
                for (item in adapter.items) {
                    val frameItem = item as FramesLatestImages
                    if (adapter.downloadStatus[frameItem.imageUrl] == true) {
                        adapter.downloadStatus[frameItem.imageUrl] = false
                        frameFragment.pageListener?.invoke(
                            FileInfo(filePath, 0, 0, 8, fileName, "frames")
                        )
                        adapter.notifyItemChanged(frameIndex)
                    }
                    // frameIndex tracks the adapter position, so it advances for every item,
                    // notified or not.
                    frameIndex++
                }
            }
        }
    }
}
