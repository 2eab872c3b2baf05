package pelroro

import android.view.View
import com.syneno.collagelib.BackgroundAdapter
import com.syneno.snapcial.databinding.RowBackgroundItemBinding
import com.syneno.snapcial.store.adapter.CollageAdapter
import com.syneno.snapcial.store.adapter.CollageProgressUpdater
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Progress (0..100) of one row's download, shown on the main thread. Kind 0: a background pack row
 * of collagelib.BackgroundAdapter ([holder] is its RowBackgroundItemBinding). Kind 1: a collage
 * tile of the store's CollageAdapter, through its CollageProgressUpdater.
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
                // The tile's own progress handler: at 100 it saves the layout and picks it.
                else -> CollageProgressUpdater(adapter as CollageAdapter, progress, holder as androidx.recyclerview.widget.RecyclerView.ViewHolder, position).update()
            }
        }
    }
}
