/*
 * Shows the collage store as a four-column grid with one tab per grid size. After the view is
 * created, collageLoadAction runs on the lifecycle scope; setMainAdapter copies the view model's
 * list into the adapter, wires the grid and listeners on its first call only, and rebuilds the
 * tabs. isScrolling is shared state: the scroll listener sets it and both listeners read it, so
 * scrolling and tab selection do not drive each other in a loop.
 */
package com.syneno.snapcial.store.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.syneno.SpiralRoot
import com.syneno.snapcial.databinding.FragmentCollageBinding
import com.syneno.snapcial.store.adapter.CollageAdapter
import kotlinx.coroutines.launch
import pelroro.CollageItemClickHandler
import pelroro.collageLoadAction

class CollageFragment : Fragment() {
    val viewModel: AllCollageModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this).get(AllCollageModel::class.java)
    }
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        activity?.let { activity ->
            activity.layoutInflater?.let { layoutInflater -> FragmentCollageBinding.inflate(layoutInflater) }
        }
    }

    /**
     * Built on first use, which needs an attached activity that is a SpiralRoot.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) {
        CollageAdapter(
            activity as SpiralRoot,
            CollageItemClickHandler(this, 1)
        )
    }


    var itemClickListener: ((Any?) -> Unit)? = null
    var isScrolling = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycleScope.launch {
            collageLoadAction(this@CollageFragment)
        }
    }

    /**
     * For gridNumber 3 this looks for the item whose idOnline is "3 Grid Collage" and puts it at
     * the top; every match is scrolled to, so the last one wins.
     */
    fun scrollToGridSection(binding: FragmentCollageBinding, gridNumber: Int) {
        getAdapter().collageThumbs.forEachIndexed { index, collageThumb ->
            if (collageThumb.idOnline == "$gridNumber Grid Collage") {
                val layoutManager = binding.rvCollage.layoutManager as GridLayoutManager
                layoutManager.scrollToPositionWithOffset(index, 0)
            }
        }

    }


    // The lazy property already takes the JVM name getAdapter.
    @JvmName("collageAdapter")
    fun getAdapter() = adapter

    /**
     * Shows the loaded collages: four columns (headers span the row), one tab per grid size,
     * tabs and scrolling kept in step.
     */
    fun setMainAdapter() {
        val binding = binding ?: return
        val list = viewModel.collages.value ?: return
        // Clearing first replaces the items instead of appending, so repeated calls do not
        // duplicate them.
        adapter.collageThumbs.clear()
        adapter.collageThumbs.addAll(list)
        // A null adapter marks the first call; wiring again would add listeners a second time and
        // fire them twice per event.
        if (binding.rvCollage.adapter == null) {
            val layoutManager = GridLayoutManager(requireContext(), 4)
            layoutManager.spanSizeLookup = CollageSpanSizeLookup(this)
            binding.rvCollage.layoutManager = layoutManager
            binding.rvCollage.adapter = adapter
            binding.rvCollage.addOnScrollListener(CollageScrollListener(this, binding))
            binding.tbCollage.addOnTabSelectedListener(CollageTabListener(this, binding))
        }
        binding.tbCollage.removeAllTabs()
        // One tab per size from 1 to the largest imageCount, e.g. a maximum of 4 gives tabs "1
        // Grid" to "4 Grid"; an empty list gives no tabs.
        for (gridNumber in 1..(list.maxOfOrNull { it.imageCount } ?: 0)) {
            binding.tbCollage.addTab(binding.tbCollage.newTab().setText("$gridNumber Grid"))
        }
        adapter.notifyDataSetChanged()
    }


}
