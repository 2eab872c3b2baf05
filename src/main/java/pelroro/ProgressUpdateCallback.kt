package pelroro

import com.bramerel.collagelist.pojo.CollageThumb
import com.syneno.collagelib.adapter.CollageThumbsAdapter
import com.syneno.snapcial.databinding.RecyclerViewItemBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Progress of a collage thumb download: each value runs ThumbProgressCoroutine on the main thread,
 * which shows it on the row and, at 100, saves and selects the thumb.
 */
class ProgressUpdateCallback(
    val adapter: CollageThumbsAdapter,
    val binding: RecyclerViewItemBinding,
    val position: Int,
    val thumb: CollageThumb
) : (Int) -> Unit {
    override fun invoke(progress: Int) {
        CoroutineScope(Dispatchers.Main).launch(block = ThumbProgressCoroutine(adapter, progress, binding, position, thumb))
    }
}
