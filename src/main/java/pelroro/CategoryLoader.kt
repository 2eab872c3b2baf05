/*
 * Loads the next page of rows for one category from the DAO and appends them to the recycler
 * adapter's list. Only the new range is announced to the adapter. Page size and the id argument
 * are read from the fragment each time load runs.
 */
package pelroro

import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.snapcial.backgroundremover.adapter.SpiralAdapter
import com.syneno.snapcial.backgroundremover.effects.SpiralDataFragment
import com.syneno.snapcial.databinding.FragmentBackgroundListPagerBinding

class CategoryLoader(
    private val binding: FragmentBackgroundListPagerBinding,
    private val fragment: SpiralDataFragment,
    private val categoryId: Int
) {
    suspend fun load() {
        val adapter = binding.recyclerView.adapter as SpiralAdapter

        val newItems = RoomDatabaseGst.getCategoryDataTableDao()?.getPage(
            categoryId,
            fragment.pageSize,
            fragment.arguments?.getString("id").toString()
        )

        // A null DAO or an empty page leaves the list unchanged. Otherwise, with 20 old items and
        // 10 new ones, positions 20 to 29 are announced.
        if (!newItems.isNullOrEmpty()) {
            val list = adapter.spiralList
            val old = list.size
            list.addAll(newItems)
            adapter.notifyItemRangeInserted(old, newItems.size)
        }
    }
}
