/*
 * Hosts the spiral category pager: the view comes from a lazily built FragmentSpiralBinding, and
 * onViewCreated starts spiralFragmentLauncher in the view's lifecycle scope. The companion
 * functions form the data path: fetchDataAsync routes a fetched setting value to a DataListener,
 * and those listeners call parseCategories. parseCategories fills categoryTables, stores each row
 * through the Room DAO and then launches SpiralPagerSetupCoroutine. SpiralPageChangeCallback reads
 * categoryTables by pager position.
 */
package com.syneno.snapcial.store.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.syneno.db.rooms.CategoryTable
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.snapcial.backgroundremover.util.DataListener
import com.syneno.snapcial.backgroundremover.util.fetchSettingValue
import com.syneno.snapcial.databinding.FragmentSpiralBinding
import kotlinx.coroutines.launch
import org.json.JSONObject
import pelroro.spiralFragmentLauncher
import pelroro.SpiralPagerSetupCoroutine

class SpiralFragment : Fragment() {
    val pageTitle: String = ""
    val pageUrl: String = ""
    /**
     * Only appended to here, once per enabled entry in each parseCategories call; pager positions
     * must stay below its size or the page callback throws.
     */
    val categoryTables = ArrayList<CategoryTable>()

    companion object {
        // An empty result goes to onFailure; any other value is passed to onSuccess as a string.
        suspend fun fetchDataAsync(fragment: SpiralFragment, dataListener: DataListener, provider: Int) {
            val data = fetchSettingValue(provider)
            if (data != "") {
                dataListener.onSuccess(data.toString())
            } else {
                dataListener.onFailure()
            }
        }

        // Stores every enabled category from the response and hands the list to the pager.
        fun parseCategories(fragment: SpiralFragment, data: String, executeLivedata: Boolean) {
            val categoryTables = fragment.categoryTables
            if (data != "") {
                // Malformed JSON or a missing data key throws JSONException, which propagates out
                // to the calling listener.
                val root = JSONObject(data)
                val dataArray = root.getJSONArray("data")
                if (dataArray.length() > 0) {
                    val itr = 0 until dataArray.length()
                    for (i in itr) {
                        val categoryJson = dataArray.getJSONObject(i)
                        val categoryTable = CategoryTable()
                        // Entries whose enable is not 1 are skipped; for example, flags 1, 0, 1
                        // add two categories.
                        if (categoryJson.getInt("enable") == 1) {
                            categoryTable.id = categoryJson.getString("_id")
                            categoryTable.title = categoryJson.getString("title")
                            categoryTable.position = categoryJson.getInt("position")
                            categoryTable.enable = categoryJson.getInt("enable")
                            categoryTable.categoryType = 1

                            val dao = RoomDatabaseGst.getCategoryTableDao()
                            // With a null DAO the row is not stored, but it is still added to the
                            // in-memory list.
                            dao?.insert(categoryTable)
                            categoryTables.add(categoryTable)
                        }
                    }
                }
            }
            fragment.let {
                // Runs even when nothing was added, so the pager is set up from whatever the list
                // already holds.
                fragment.lifecycleScope.launch {
                    SpiralPagerSetupCoroutine(fragment,executeLivedata, categoryTables).invoke(this)
                }
            }
        }
    }
    /**
     * NONE means no locking, so binding must be read from one thread; a null from the initializer
     * is cached like any other value.
     */
    val binding: FragmentSpiralBinding? by lazy(mode = LazyThreadSafetyMode.NONE, initializer =
        SpiralBindingInitializer(this)
    )
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,  savedInstanceState: Bundle?): View? = binding?.root
    override fun onViewCreated( view: View,  savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launch {
            spiralFragmentLauncher()
        }
    }
}
