/*
 * Clears the multi-image selection on the home photo screen: counts for each selected image are
 * decremented on the visible picker page, and the selection list and its adapter are emptied. The
 * scroll position, pager, selection mode and pendingSlot are reset whether or not anything was
 * selected.
 */
package pelroro

import com.syneno.snapcial.backgroundremover.gallerypicker.GalleryPickerFragment
import com.syneno.snapcial.backgroundremover.gallerypicker.ImageSelection
import com.syneno.snapcial.backgroundremover.gallerypicker.resumeFlag
import com.syneno.snapcial.databinding.FragmentHomePhotoSelectionBinding
import com.syneno.snapcial.fragment.HomePhotoSelectionFragment

fun galleryResetLambda(fragment: HomePhotoSelectionFragment, binding: FragmentHomePhotoSelectionBinding, selection: ImageSelection) {
    if (fragment.selectedImages.isNotEmpty()) {
        val pager = fragment.galleryPagerView
        var index = 0
        for (image in fragment.selectedImages) {
            val i = index + 1
            // If the current item index is past the pager's pages, an IndexOutOfBoundsException
            // skips only that image and the loop goes on.
            try {
                if (pager.fragments.isNotEmpty()) {
                    // Every iteration looks up the page at the pager's current item, so all
                    // decrements go to that same page's adapter.
                    val page = pager.fragments.get(binding.viewPager.getCurrentItem())
                    val pickerFragment = page as GalleryPickerFragment
                    val adapter = pickerFragment.galleryPickAdapter
                    adapter?.decrementCount(fragment.selectedImages.get(index).imageIdList)
                    com.syneno.snapcial.backgroundremover.gallerypicker.selection = selection
                }
            } catch (_: IndexOutOfBoundsException) {
            }
            index = i
        }
        fragment.selectedImages = ArrayList()
        val adapter = fragment.imageSelectedAdapter
        adapter.items.clear()
        adapter.notifyDataSetChanged()
        resumeFlag = false
    }
    val counterView = binding.selectedImagesScroll
    val viewPager = binding.viewPager
    counterView.scrollTo(0, 0)
    viewPager.setCurrentItem(0, false)
    com.syneno.snapcial.backgroundremover.gallerypicker.selection = selection
    fragment.updateViewVisibility()
    fragment.pendingSlot = 0
}
