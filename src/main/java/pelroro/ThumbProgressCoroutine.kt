/*
 * Coroutine body that applies a download progress value to the thumbs adapter and the item's
 * progress bar. At exactly 100 it saves the thumb's collage material, clears its download flag and
 * fires the item click. It then moves the selection to this position, redrawing the old and the
 * new row.
 */
package pelroro

import com.bramerel.collagelist.pojo.CollageThumb
import com.syneno.collagelib.adapter.CollageThumbsAdapter
import com.syneno.snapcial.databinding.RecyclerViewItemBinding
import com.syneno.snapcial.store.saveCollageMaterial
import kotlinx.coroutines.CoroutineScope

class ThumbProgressCoroutine(
    private val adapter: CollageThumbsAdapter,
    private val progress: Int,
    private val binding: RecyclerViewItemBinding,
    private val position: Int,
    private val thumb: CollageThumb
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        adapter.progress = progress
        binding.progressBar.progress = progress.toFloat()

        if (adapter.progress == 100) {
            adapter.thumbs[position].idOnline.saveCollageMaterial()
            adapter.downloadStates[adapter.thumbs[position].idOnline] = false

            adapter.onItemClick(position, thumb, true)
            // Runs before selectedPosition changes, so the previously selected row redraws as
            // unselected.
            adapter.notifyItemChanged(adapter.selectedPosition)
            adapter.selectedPosition = position
            adapter.notifyItemChanged(position)
        }
    }
}
