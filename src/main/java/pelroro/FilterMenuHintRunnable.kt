package pelroro

import com.syneno.collagelib.CollageActivity
import com.syneno.snapcial.databinding.RowFilterImgBinding

/**
 * First-use hint on the photo options row: it scrolls by distanceDp and back, showing that more
 * options lie beyond the edge.
 */
class FilterMenuHintRunnable(
    private val distanceDp: Int,
    private val binding: RowFilterImgBinding,
    private val activity: CollageActivity
) : Runnable {
    override fun run() {
        val distance = (distanceDp * activity.resources.displayMetrics.density).toInt()
        binding.scrollView.smoothScrollBy(distance, 0)
        binding.scrollView.postDelayed({ binding.scrollView.smoothScrollBy(-distance, 0) }, 600)
    }
}
