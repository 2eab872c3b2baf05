/*
 * Decides what the spiral list fragment shows, based on network state and list size. Online with
 * more than three items, it builds a SpiralAdapter sized to the screen width. Online with fewer
 * items, it asks the fragment to load data. Offline, it shows the offline layout. Nothing happens
 * when the fragment has no activity.
 */
package pelroro

import android.util.DisplayMetrics
import android.view.View
import com.syneno.SpiralRoot
import com.syneno.db.rooms.CategoryDataTable
import com.syneno.snapcial.backgroundremover.adapter.SpiralAdapter
import com.syneno.snapcial.backgroundremover.effects.SpiralFragmentListener
import com.syneno.snapcial.backgroundremover.effects.SpiralDataFragment
import com.syneno.snapcial.databinding.FragmentBackgroundListPagerBinding

class SpiralAdapterSetup(
    private val fragment: SpiralDataFragment,
    private val spiralList: List<*>?,
    private val binding: FragmentBackgroundListPagerBinding
) {
    suspend fun run() {
        fragment.activity?.let { activity ->
            val currentActivity = activity as SpiralRoot
            // With exactly three items the size check fails, so an online fragment takes the
            // loadData branch.
            if (currentActivity.isNetworkValidated && (spiralList?.isNotEmpty() ?: false) && (spiralList?.size ?: 0) > 3) {
                try {
                    binding.progressView.setVisibility(View.GONE)
                    // Unchecked cast: a list that is not an ArrayList throws here and is swallowed
                    // below, with binding.progressView already hidden.
                    val spiralItems = spiralList as ArrayList<CategoryDataTable>
                    val recyclerView = binding.recyclerView
                    val categoryType = fragment.categoryType
                    val displayMetrics = DisplayMetrics()
                    // The adapter gets the default display's width in pixels, read here from
                    // freshly filled metrics.
                    activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
                    val width = displayMetrics.widthPixels
                    val listener = SpiralFragmentListener(fragment)
                    val spiralAdapter = SpiralAdapter(categoryType, width, spiralItems, listener)
                    recyclerView.setAdapter(spiralAdapter)
                } catch (e: Exception) { }
            } else if (currentActivity.isNetworkValidated) {
                // Also reached when spiralList is null or empty while online.
                fragment.loadData(binding, false, 0)
            } else {
                // Offline: shows the offline layout and hides the progress view.
                binding.offlineLayout.root.setVisibility(View.VISIBLE)
                binding.progressView.setVisibility(View.GONE)
            }
        }
    }
}
