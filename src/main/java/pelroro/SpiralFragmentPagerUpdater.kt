/*
 * Requests the next page of spiral items, passing loadData the adapter's current item count along
 * with true.
 */
package pelroro

import android.view.View
import com.syneno.snapcial.backgroundremover.adapter.SpiralAdapter
import com.syneno.snapcial.backgroundremover.effects.SpiralDataFragment
import com.syneno.snapcial.databinding.FragmentBackgroundListPagerBinding

class SpiralFragmentPagerUpdater(
    private val fragment: SpiralDataFragment,
    private val binding: FragmentBackgroundListPagerBinding
) {
    suspend fun update() {
        fragment.loadingMore = true

        if (binding.recyclerView.adapter != null) {
            binding.progressBar.visibility = View.VISIBLE

            // The adapter must be a SpiralAdapter or the cast throws ClassCastException.
            val count = (binding.recyclerView.adapter as SpiralAdapter).spiralList.size
            fragment.loadData(binding, true, count)
        }
    }
}
