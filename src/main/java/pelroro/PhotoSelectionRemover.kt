/*
 * Removes the selected photo at position in a HomePhotoSelectionFragment. It first lowers that
 * image's count in the gallery adapter of the visible pager page, then drops the photo from the
 * selected-images adapter and list. Finally it updates resumeFlag, the collage preview, the
 * selection bar and the action bar title.
 */
package pelroro

import android.view.View
import com.syneno.snapcial.HomeActivity
import com.syneno.snapcial.backgroundremover.gallerypicker.GalleryPickerFragment
import com.syneno.snapcial.backgroundremover.gallerypicker.ImageSelection
import com.syneno.snapcial.backgroundremover.gallerypicker.pageSize
import com.syneno.snapcial.backgroundremover.gallerypicker.resumeFlag
import com.syneno.snapcial.backgroundremover.gallerypicker.selection
import com.syneno.snapcial.databinding.FragmentHomePhotoSelectionBinding
import com.syneno.snapcial.fragment.HomePhotoSelectionFragment
import kotlinx.coroutines.CoroutineScope

class PhotoSelectionRemover(
    val fragment: HomePhotoSelectionFragment,
    val binding: FragmentHomePhotoSelectionBinding,
    val position: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val pagerView = fragment.galleryPagerView
        if (!pagerView.fragments.isEmpty()) {
            try {
                // Uses the page at the ViewPager's current item. An out-of-range page or position
                // skips only the count decrement.
                var selectedFragment = pagerView.fragments[binding.viewPager.currentItem] as GalleryPickerFragment
                val galleryAdapter = selectedFragment.galleryPickAdapter
                val imageId = fragment.selectedImages[position].imageIdList
                galleryAdapter?.decrementCount(imageId)
            } catch (e: IndexOutOfBoundsException) {
            }
        }

        try {
            val adapter = fragment.imageSelectedAdapter
            try {
                // This removal fails on its own, so selectedImages is still trimmed if the adapter
                // list is shorter.
                adapter.items.removeAt(position)
                adapter.notifyDataSetChanged()
            } catch (e: IndexOutOfBoundsException) {
            }

            // A position outside selectedImages is ignored, and the UI updates below still run.
            fragment.selectedImages.removeAt(position)
        } catch (e: IndexOutOfBoundsException) {
        }

        // True only when the adapter holds exactly pageSize items.
        resumeFlag = fragment.imageSelectedAdapter.items.size == pageSize
        if (selection == ImageSelection.COLLAGE) {
            fragment.ensureCollagePreview()
        }

        // The bar shows only when two or more photos remain selected.
        if (fragment.selectedImages.size > 1) {
            binding.selectionBar.visibility = View.VISIBLE
        } else {
            binding.selectionBar.visibility = View.GONE
        }
        val titleView = (fragment.activity as HomeActivity).binding.actionBarTitle

        // With 3 selected and pageSize 9 the title reads "Select 3 to 9 photo".
        titleView.text = "Select ${fragment.selectedImages.size} to ${pageSize} photo"
    }
}
