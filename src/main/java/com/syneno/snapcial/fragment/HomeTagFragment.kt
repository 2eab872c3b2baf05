/*
 * Shows a tag's results in a paged grid, with loading split into steps. HomeTagSetupTask runs in
 * the view lifecycle scope and gets this fragment. HomeTagScrollListener writes the scroll-count
 * fields and calls loadMoreIfNeeded when the end of the list is reached. That method starts one of
 * two loaders, and onItemsLoaded appends the results. isLoading works as a gate for these steps:
 * starting a load clears it, and onItemsLoaded sets it again. The adapter gets a
 * HomeTagResultHandler built from this fragment.
 */
package com.syneno.snapcial.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.syneno.SpiralRoot
import com.syneno.db.rooms.CategoryDataTable
import com.syneno.db.rooms.TageHomeResTable
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.snapcial.HomeActivity
import com.syneno.snapcial.databinding.FragmentHomeTagBinding
import com.syneno.snapcial.fragment.adapter.HomeTagResAdapter
import com.syneno.snapcial.fragment.viewModel.HomeTagViewModel
import com.syneno.snapcial.template.pojo.TemplateData
import kotlinx.coroutines.launch
import pelroro.ApplyTemplateAction
import pelroro.homeTagLoader3
import pelroro.HomeTagLoader
import pelroro.HomeTagResultHandler
import pelroro.HomeTagSetupTask

class HomeTagFragment : Fragment() {

    // null while the fragment is not attached to an activity
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        activity?.layoutInflater?.let { FragmentHomeTagBinding.inflate(it) }
    }
    val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this)[HomeTagViewModel::class.java]
    }
    val adapter by lazy(LazyThreadSafetyMode.NONE) {
        HomeTagResAdapter(
            requireActivity() as SpiralRoot,
            HomeTagResultHandler(this)
        )
    }
    /**
     * True means no page request is running; the scroll listener asks for more only while it is
     * true.
     */
    var isLoading = true
    /**
     * Read with !! by HomeTagScrollListener, so it must be set before scrolling produces counts.
     */
    var layoutManager: StaggeredGridLayoutManager? = null
    /**
     * This field and the next two are written on every scroll by HomeTagScrollListener.
     */
    var visibleItemCount: Int = 0
    var totalItemCount: Int = 0
    var firstVisibleItem: Int = 0
    /**
     * Copied into adapter.baseSize each time a page arrives.
     */
    var pageIndex = 0
    /**
     * Chooses the loader: HomeTagLoader when true, homeTagLoader3 when false.
     */
    var hasMoreData = false

    /**
     * Acts only when no load is running and the item count is a multiple of 15. With hasMoreData,
     * 15 or 30 items start HomeTagLoader, and at 45 only progressTag is hidden. Without
     * hasMoreData, progressLinear is shown and homeTagLoader3 runs.
     */
    fun loadMoreIfNeeded(binding: FragmentHomeTagBinding) {
        if (isLoading) {
            isLoading = false
            if (binding.recyclerView.adapter != null) {
                val tagAdapter = binding.recyclerView.adapter as HomeTagResAdapter
                // only a completely filled page of 15 items can have a following page
                if (tagAdapter.items.size % 15 == 0) {
                    if (hasMoreData) {
                        if (tagAdapter.items.size <= 30) {
                            lifecycleScope.launch { HomeTagLoader(this@HomeTagFragment, tagAdapter).load() }
                        } else {
                            binding.progressTag.visibility = View.GONE
                        }
                    } else {
                        binding.progressLinear.visibility = View.VISIBLE
                        lifecycleScope.launch { homeTagLoader3(tagAdapter) }
                    }
                }
            }
        }
    }

    /**
     * Reopens loading and appends the entries of the list that the adapter does not hold yet.
     */
    fun onItemsLoaded(binding: FragmentHomeTagBinding, list: ArrayList<Any>) {
        isLoading = true
        binding.progressLinear.visibility = View.GONE
        // pageIndex is copied into the adapter before the new rows are added.
        adapter.baseSize = pageIndex
        // Entries already held (a page given again) are skipped: 15 held plus a next page of 15 gives 30.
        val newItems = list.filterIsInstance<TageHomeResTable>()
            .filter { item -> adapter.items.none { it.id == item.id } }
        if (newItems.isNotEmpty()) {
            adapter.items.addAll(newItems)
            adapter.notifyDataSetChanged()
        }
        binding.progressTag.visibility = View.GONE
        // The size test counts every list entry, not only the TageHomeResTable ones. A list of 15
        // can show discoverMoreData, but a list of 12 cannot, and neither can any list while the
        // offline layout is visible.
        if (hasMoreData && list.size % 15 == 0 &&
            binding.layoutOffline.layoutIncludeOffline.visibility == View.GONE
        ) {
            binding.discoverMoreData.visibility = View.VISIBLE
        }
    }

    /** A category picked on this tag page opens in the home photo selection, as from the store. */
    fun openData(table: CategoryDataTable, tag: String) {
        (activity as? HomeActivity)?.openCategory(tag, table)
    }

    fun openTemplateData(templateData: TemplateData) {
        // Builds the action and invokes it at once.
        ApplyTemplateAction(this, templateData)()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Returns null when the lazy binding was created while no activity was attached.
        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        // Setting 133 is read as text, and "false" is used when the DAO or the value is null. The
        // adapter is refreshed unless the text is "true", in any letter case.
        if (!(RoomDatabaseGst.getAppSettingsDao()?.getValue(133) ?: "false").toBoolean()) {
            adapter.notifyDataSetChanged()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view lifecycle scope cancels the setup task when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { HomeTagSetupTask(this@HomeTagFragment).run() }
    }
}
