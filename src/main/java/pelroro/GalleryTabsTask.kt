package pelroro

import com.syneno.snapcial.databinding.FragmentHomePhotoSelectionBinding

/** Scrolls the home photo selection back to the start and shows the first page. */
class GalleryTabsTask(
    private val binding: FragmentHomePhotoSelectionBinding
) {
    suspend fun reset() {
        binding.scrollView.scrollTo(0, 0)
        // false switches pages at once without a smooth scroll.
        binding.viewPager.setCurrentItem(0, false)
    }
}
