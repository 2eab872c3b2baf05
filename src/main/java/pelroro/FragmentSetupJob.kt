/*
 * Sets up a SpiralDataFragment after a short delay. It reads the fragment arguments, loads
 * category data from the database, builds the adapter on the main thread, and then sets the
 * RecyclerView's grid and listeners. Setup stops as soon as binding is null.
 */
package pelroro

import androidx.recyclerview.widget.GridLayoutManager

import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.snapcial.backgroundremover.adapter.downloadedIds
import com.syneno.snapcial.backgroundremover.effects.SpiralDataFragment
import com.syneno.snapcial.backgroundremover.effects.SpiralScrollListener
import com.syneno.snapcial.backgroundremover.effects.SpiralTouchListener

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun SpiralDataFragment.runFragmentSetup() {
    delay(500L)
    // binding is read only after the 500 ms delay, so its state at that moment decides whether
    // setup runs.
    val currentBinding = binding ?: return
    currentBinding.offlineLayout.retryButton.setOnClickListener(ClickDispatcher3(14, this, currentBinding))
    currentPage = arguments?.getInt("WhereFrom") ?: 0
    val type = arguments?.getInt("type") ?: 1
    // Types 1 and 2 are kept as they are, and any other value becomes 5. A missing argument
    // defaults to 1.
    categoryType = when (type) {
        1 -> 1
        2 -> 2
        else -> 5
    }
    // A non-empty assertId is cached and marked in downloadedIds. An empty one is cached but not
    // marked.
    if (arguments?.getString("assertId") != null) {
        cachedJson = arguments?.getString("assertId") ?: ""
        if (cachedJson != "") {
            downloadedIds[cachedJson] = true
        }
    }
    // A missing id argument turns into the string "null" through toString(), and that string is
    // passed to the query.
    val dataList = RoomDatabaseGst.getCategoryDataTableDao()?.getData(
        id = arguments?.getString("id").toString()
    )
    // Adapter setup touches views, so it runs on the main dispatcher.
    withContext(Dispatchers.Main) {
        SpiralAdapterSetup(this@runFragmentSetup, dataList, currentBinding)
    }
    // WhereFrom -11 gets a two-row horizontal grid plus a touch listener. Any other value gets a
    // five-column vertical grid, but only while an activity is attached.
    if (currentPage == -11) {
        currentBinding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 2, GridLayoutManager.HORIZONTAL, false)
        currentBinding.recyclerView.addOnItemTouchListener(SpiralTouchListener())
    } else if (activity != null) {
        currentBinding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 5, GridLayoutManager.VERTICAL, false)
    }
    currentBinding.recyclerView.addOnScrollListener(SpiralScrollListener(this, currentBinding))
}
