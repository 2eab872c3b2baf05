/*
 * Shows a filter item's download progress as a bar and percentage text. When download is true, it
 * hides both, shows binding.f and fires the adapter's item click for this position.
 */
package pelroro

import android.graphics.Color
import android.view.View
import com.syneno.SnapGridCollage.cquick_FilterListAdapter
import com.syneno.snapcial.databinding.SnpclViewFilterItemBinding

class FilterProgressUpdater(
    private val binding: SnpclViewFilterItemBinding,
    private val adapter: cquick_FilterListAdapter,
    private val position: Int
) : (Boolean, Int) -> Unit {
    override fun invoke(download: Boolean, progress: Int) {
        val progressBar = binding.g
        progressBar.setMax(100f)
        // The bar is reset to zero before each update, so a call with progress 45 shows 45 of 100
        // and the text "45%".
        progressBar.setProgress(0f)
        val downlaodText = "$progress%"
        binding.k.text = downlaodText
        progressBar.setProgress(progress.toFloat())

        progressBar.setProgressColor(Color.parseColor("#6C47FF"))
        progressBar.setProgressBackgroundColor(Color.parseColor("#FFFFFF"))
        if (download) {
            progressBar.setVisibility(View.GONE)
            binding.k.setVisibility(View.GONE)
            binding.f.setVisibility(View.VISIBLE)
            // onItemClickListener must be set beforehand, or the non-null assertion throws.
            adapter.onItemClickListener!!.onItemClick(null, null, position, 0)
        }
    }
}
