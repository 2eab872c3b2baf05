/*
 * Closes the spiral store screen with a result. If the pager is on any page but the first, it
 * finds the first spiral in that page's list whose spiralMapB flag is true, clears the flag, marks
 * it in downloadedIds and refreshes that row. The activity then finishes with result code 300,
 * carrying the category table and the current page index as a string.
 */
package pelroro

import android.content.Intent
import com.syneno.db.rooms.CategoryDataTable
import com.syneno.snapcial.backgroundremover.adapter.BackgroundPagerAdapter
import com.syneno.snapcial.backgroundremover.adapter.SpiralAdapter
import com.syneno.snapcial.backgroundremover.adapter.downloadedIds
import com.syneno.snapcial.backgroundremover.adapter.spiralMapB
import com.syneno.snapcial.backgroundremover.effects.SpiralDataFragment
import com.syneno.snapcial.store.fragment.SpiralFragment

class SpiralSelectionFinisher(
    private val fragment: SpiralFragment,
    private val table: CategoryDataTable,
) {
    suspend fun finish() {
        // A null binding means the view is gone, so nothing is updated and the activity is not
        // finished.
        val v = fragment.binding ?: return
        val pager = v.viewPager
        pager.adapter?.let {
            val pagerAdapter = pager.adapter as BackgroundPagerAdapter
            // Page 0 is skipped; any other page must hold a SpiralDataFragment, or the cast
            // throws.
            if (pager.currentItem != 0) {
                val current = pagerAdapter.fragments[pager.currentItem]
                val dataFragment = current as SpiralDataFragment
                dataFragment.binding!!.recyclerView.adapter?.let {
                    val binding = dataFragment.binding!!
                    val spiralAdapter = binding.recyclerView.adapter as SpiralAdapter
                    var position = 0
                    val spiralList = spiralAdapter.spiralList
                    val size = spiralList.size
                    while (position < size) {
                        if (spiralMapB.containsKey(spiralList[position].id)) {
                            val map = spiralMapB[spiralList[position].id]
                            if (map == true) {
                                spiralMapB[spiralList[position].id] = false
                                downloadedIds[spiralList[position].id] = true
                                spiralAdapter.notifyItemChanged(position)
                                // Only the first flagged spiral is handled: with flags false,
                                // true, true at positions 0 to 2, only position 1 changes.
                                break
                            }
                        }
                        position++
                    }
                }
            }
        }
        val intent = Intent()
        intent.putExtra("spiralID", table)
        intent.putExtra("spiralPosition", pager.currentItem.toString())
        fragment.requireActivity().setResult(300, intent)
        fragment.requireActivity().finish()
    }
}
