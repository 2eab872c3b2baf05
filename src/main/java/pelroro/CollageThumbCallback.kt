package pelroro

import android.view.View
import com.syneno.collagelib.BackgroundAdapter
import com.syneno.snapcial.databinding.RowBackgroundItemBinding
import com.syneno.snapcial.store.adapter.CollageAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Progress (0..100) of one row's download, shown on the main thread. Kind 0: a background pack row
 * of collagelib.BackgroundAdapter ([holder] is its RowBackgroundItemBinding). Kind 1: a collage
 * tile of the store's CollageAdapter, whose tiles share one progress value; at 100 the tile leaves
 * the downloading state.
 */
class CollageThumbCallback(
    private val position: Int,
    private val kind: Int,
    private val adapter: Any,
    private val holder: Any
) : (Int) -> Unit {
    override fun invoke(progress: Int) {
        CoroutineScope(Dispatchers.Main).launch {
            when (kind) {
                0 -> {
                    val backgroundAdapter = adapter as BackgroundAdapter
                    val binding = holder as RowBackgroundItemBinding
                    backgroundAdapter.progress = progress
                    binding.progress1.progress = progress.toFloat()
                    if (progress >= 100) {
                        binding.progress1.visibility = View.GONE
                        backgroundAdapter.notifyItemChanged(position)
                    }
                }
                else -> {
                    val collageAdapter = adapter as CollageAdapter
                    collageAdapter.downloadProgress = progress
                    if (progress >= 100) {
                        collageAdapter.downloadingMap[collageAdapter.collageThumbs[position].idOnline] = false
                    }
                    collageAdapter.notifyItemChanged(position)
                }
            }
        }
    }
}
