/*
 * Loads a paged grid of items for the category type and id in the fragment arguments, shows them
 * through a SpiralAdapter and passes item clicks to listener. onViewCreated attaches the touch and
 * scroll listeners and requests the first page. SpiralScrollListener then requests later pages and
 * shares currentPage and loadingMore with this class. Each fetched page is parsed from JSON and
 * written into Room. The list shown is then the full set of rows Room returns for the id, not just
 * the new page, and an empty reply shows the offline layout instead.
 */
package com.syneno.snapcial.backgroundremover.effects

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.syneno.db.rooms.CategoryDataTable
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.snapcial.backgroundremover.adapter.SpiralAdapter
import com.syneno.snapcial.backgroundremover.adapter.SpiralListener
import com.syneno.snapcial.backgroundremover.adapter.downloadedIds
import pelroro.SpiralListFetcher
import com.syneno.snapcial.databinding.FragmentBackgroundListPagerBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject

class SpiralDataFragment : Fragment() {

    /**
     * Set in onCreateView and handed to loadData and to the scroll listener.
     */
    var binding: FragmentBackgroundListPagerBinding? = null
    /**
     * SpiralFragmentListener reads this at click time, so it may be set after the adapter exists;
     * while it is null, clicks are dropped.
     */
    var listener: SpiralListener? = null
    /**
     * Index of the last page requested: the scroll listener increments it before a request, and a
     * successful paged load sets it again.
     */
    var currentPage = 0
    // true while a further page is being requested
    var loadingMore = false
    /**
     * Items per request; the scroll listener also pages only while the shown count is a multiple
     * of this.
     */
    val pageSize = 50
    var categoryType = 1
    var cachedJson = ""
    /**
     * Held so onDestroyView can cancel the first load.
     */
    private var loadJob: Job? = null

    /**
     * With ignoreDatabase false the adapter is rebuilt from Room. With true (paging) the adapter's
     * copy of the rows is refilled from Room, and currentPage and a redraw are updated.
     */
    suspend fun loadData(binding: FragmentBackgroundListPagerBinding, ignoreDatabase: Boolean, page: Int) {
        // Missing arguments give type 1.
        categoryType = arguments?.getInt("type") ?: 1
        // any type other than 1 or 2 is requested as type 5
        categoryType = when (categoryType) {
            1 -> 1
            2 -> 2
            else -> 5
        }
        // With no "id" argument this becomes the text "null", and the same text is used for the
        // Room lookups below.
        val id = arguments?.getString("id").toString()
        val response = SpiralListFetcher(categoryType, page, id, pageSize)()
        // An empty reply shows the offline layout and clears loadingMore so a later scroll can try
        // again.
        if (response == "") {
            withContext(Dispatchers.Main) {
                loadingMore = false
                binding.progressListData.visibility = View.GONE
                binding.layoutOffline.root.visibility = View.VISIBLE
            }
            return
        }
        withContext(Dispatchers.Main) {
            binding.layoutOffline.root.visibility = View.GONE
        }
        // A body that is not a JSON object, or has no "code", is handled like any code other
        // than 200.
        val jsonResponse = try { JSONObject(response) } catch (e: JSONException) { JSONObject() }
        if (jsonResponse.optInt("code") == 200) {
            try {
                // A missing "data" array or any missing required field throws a JSONException,
                // which is caught below; rows inserted before the failing item stay in Room.
                val jsonArray = jsonResponse.getJSONArray("data")
                if (jsonArray.length() > 0) {
                    for (index in 0 until jsonArray.length()) {
                        val jsonObject = jsonArray.getJSONObject(index)
                        val table = CategoryDataTable()
                        table.id = jsonObject.getString("_id")
                        table.categoryId = jsonObject.getString("category_id")
                        table.thumb = jsonObject.getString("thumb")
                        // Items without front_image use overlay, and items without back_image use
                        // mask; if both keys of a pair are absent, getString throws.
                        table.frontimage = if (jsonObject.has("front_image")) jsonObject.getString("front_image")
                        else jsonObject.getString("overlay")
                        table.backImage = if (jsonObject.has("back_image")) jsonObject.getString("back_image")
                        else jsonObject.getString("mask")
                        // Optional keys default to "" or 0 so the row can still be stored.
                        table.background = if (jsonObject.has("background")) jsonObject.getString("background") else ""
                        table.position = jsonObject.getInt("position")
                        table.premium = jsonObject.getInt("is_premium")
                        table.enable = jsonObject.getInt("enable")
                        table.date = jsonObject.getString("date")
                        if (jsonObject.has("ratio_id")) {
                            table.ratio = jsonObject.getString("ratio_id")
                        } else {
                            table.ratio = ""
                        }
                        table.proPremium = if (jsonObject.has("is_purchase_premium"))
                            jsonObject.getInt("is_purchase_premium") else 0
                        table.fontName = if (jsonObject.has("fontName")) jsonObject.getString("fontName") else ""
                        table.textName = if (jsonObject.has("textName")) jsonObject.getString("textName") else ""
                        // When the DAO is null, the row is not stored and no error is raised.
                        RoomDatabaseGst.getCategoryDataTableDao()?.insert(table)
                        loadingMore = false
                    }
                    // For paging, the existing adapter's list is refilled in place, so its width
                    // and click wrapper stay the same; it receives every stored row for the id,
                    // not only this page.
                    if (ignoreDatabase) {
                        val data = RoomDatabaseGst.getCategoryDataTableDao()
                            ?.getData(arguments?.getString("id").toString())
                        withContext(Dispatchers.Main) {
                            currentPage = page
                            binding.progressListData.visibility = View.GONE
                            (binding.layoutList.adapter as? SpiralAdapter)?.spiralList?.apply { clear(); addAll(data.orEmpty()) }
                            binding.layoutList.adapter?.notifyDataSetChanged()
                        }
                    } else {
                        // For the first load, a new adapter is built from the stored rows.
                        val data = RoomDatabaseGst.getCategoryDataTableDao()
                            ?.getData(arguments?.getString("id").toString())
                        setData(data, binding)
                    }
                } else if (!ignoreDatabase) {
                    withContext(Dispatchers.Main) {
                        binding.progressListData.visibility = View.GONE
                        binding.animationNoData.visibility = View.VISIBLE
                    }
                }
            } catch (e: JSONException) {
                withContext(Dispatchers.Main) {
                    loadingMore = false
                    binding.progressListData.visibility = View.GONE
                    // During paging the rows already shown stay visible, so the no-data animation
                    // is shown only on the first load.
                    if (!ignoreDatabase) binding.animationNoData.visibility = View.VISIBLE
                }
            }
        } else {
            withContext(Dispatchers.Main) {
                loadingMore = false
                binding.progressListData.visibility = View.GONE
                if (!ignoreDatabase) binding.animationNoData.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Runs on the main thread because it replaces the RecyclerView's adapter; the grid's current
     * width is passed to the adapter.
     */
    private suspend fun setData(data: List<CategoryDataTable>?, binding: FragmentBackgroundListPagerBinding) =
        withContext(Dispatchers.Main) {
            binding.progressListData.visibility = View.GONE
            // The rows are copied into a new list; null data gives an empty adapter.
            // Clicks reach the fragment's listener through this wrapper, which reads it at click
            // time.
            binding.layoutList.adapter = SpiralAdapter(
                categoryType, binding.layoutList.width, ArrayList(data.orEmpty()),
                SpiralFragmentListener(this@SpiralDataFragment)
            )
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val fragmentBinding = FragmentBackgroundListPagerBinding.inflate(inflater)
        binding = fragmentBinding
        return fragmentBinding.root
    }

    override fun onResume() {
        super.onResume()
        // Only rows whose ids are in downloadedIds are redrawn: if the rows at positions 3 and 7
        // have such ids, only those two get notifyItemChanged.
        val adapter = binding?.layoutList?.adapter
        if (adapter != null) {
            // This is a hard cast, so an adapter of any other type would throw here.
            val spiralAdapter = adapter as SpiralAdapter
            for ((index, _) in spiralAdapter.spiralList.withIndex()) {
                if (downloadedIds.containsKey(spiralAdapter.spiralList[index].id)) {
                    spiralAdapter.notifyItemChanged(index)
                }
            }
        }
        // If setting 133 holds "true" in any letter case, the whole list is redrawn; a missing
        // value or a null DAO counts as false.
        if ((RoomDatabaseGst.getAppSettingsDao()?.getValue(133) ?: "false").toBoolean()) {
            try {
                (binding?.layoutList?.adapter as? SpiralAdapter)?.notifyDataSetChanged()
            } catch (e: Exception) {
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This scope runs on the main thread but is not tied to the fragment lifecycle, so the job
        // is kept in loadJob for onDestroyView to cancel.
        loadJob = CoroutineScope(Dispatchers.Main).launch {
            binding?.apply {
                // Both listeners are added each time the view is created; the touch listener can
                // later remove itself.
                layoutList.addOnItemTouchListener(SpiralTouchListener())
                layoutList.addOnScrollListener(SpiralScrollListener(this@SpiralDataFragment, this))
                // loadingMore is still false here, so the scroll listener may also start paging
                // once items appear.
                loadData(this, false, currentPage)
            }
        }
    }

    override fun onDestroyView() {
        // Stops the first load when the view goes away.
        loadJob?.cancel()
        super.onDestroyView()
    }
}
