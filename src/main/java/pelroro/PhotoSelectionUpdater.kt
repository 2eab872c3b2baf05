/*
 * Handles a list delivered to the photo selection fragment, with mode choosing the job: 0 adds
 * gallery paths and wires the pager and tabs, and any other value refreshes the selected-images
 * strip.
 */
package pelroro

import com.bramerel.collagelist.pojo.CollageThumb

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.syneno.hasPermissions
import com.syneno.snapcial.databinding.FragmentHomePhotoSelectionBinding
import com.syneno.snapcial.fragment.HomePhotoSelectionFragment
import com.syneno.storagePermissions
import kotlinx.coroutines.launch

class PhotoSelectionUpdater(
    private val fragment: HomePhotoSelectionFragment,
    private val binding: FragmentHomePhotoSelectionBinding,
    private val mode: Int
) : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        when (mode) {
            // Gallery items loaded: fill the pager and attach the tabs.
            0 -> {
                // The paths are added before the views are read, so they are kept even when
                // reading the binding's views throws and the method returns.
                fragment.galleryItems.addAll(it as ArrayList<String>)
                val pager: ViewPager2
                val tabs: TabLayout
                try {
                    pager = binding.viewPager
                    tabs = binding.tabLayout
                } catch (_: Exception) {
                    return
                }
                try {
                    pager.setAdapter(fragment.galleryPagerView)
                    fragment.galleryPagerView.notifyDataSetChanged()
                    TabLayoutMediator(tabs, binding.viewPager, PhotoSelectionCallback(fragment, 5)).attach()
                    // The tab reset runs as a coroutine in the fragment's lifecycle scope, so it
                    // may finish after this method returns.
                    fragment.lifecycleScope.launch {
                        GalleryTabsTask(binding).reset()
                    }
                    // Without storage permission the tab bar is hidden while the pager stays
                    // attached.
                    if (!hasPermissions(fragment.requireContext(), storagePermissions)) {
                        tabs.setVisibility(View.GONE)
                    }
                } catch (_: Exception) {}
            }

            // Selected images changed: toggle the empty state and refresh the thumbs.
            else -> {
                val items = it as ArrayList<CollageThumb>
                // Visibility follows fragment.selectedImages, not the passed list, so the empty
                // view reflects the fragment's list even when the two differ.
                if (fragment.selectedImages.isNotEmpty()) {
                    binding.selectedImagesRecycler.setVisibility(View.VISIBLE)
                    binding.emptyView.setVisibility(View.GONE)
                } else {
                    binding.selectedImagesRecycler.setVisibility(View.GONE)
                    binding.emptyView.setVisibility(View.VISIBLE)
                }
                // Only attach the adapter when the RecyclerView has none, then swap the data.
                if (binding.selectedImagesRecycler.getAdapter() == null) {
                    binding.selectedImagesRecycler.setAdapter(fragment.collageThumbsAdapter)
                }
                val adapter = fragment.collageThumbsAdapter
                // The list is copied, so later changes to the caller's list don't reach the
                // adapter until the next call.
                adapter.thumbs = ArrayList(items)
                adapter.notifyDataSetChanged()
            }
        }
    }
}
