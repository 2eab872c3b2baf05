/*
 * Registers two PhotoSelectionUpdater observers, tagged 0 and 1, on the view model's loadedImages
 * and selectedImage, both bound to the fragment's view lifecycle.
 */
package pelroro

import com.syneno.snapcial.databinding.FragmentHomePhotoSelectionBinding
import com.syneno.snapcial.fragment.HomePhotoSelectionFragment
import com.syneno.snapcial.viewModel.MainViewModel

class HomePhotoObserver(
    private val binding: FragmentHomePhotoSelectionBinding,
    private val fragment: HomePhotoSelectionFragment,
    private val viewModel: MainViewModel
) {
    fun execute() {
        // Because the observers are bound to viewLifecycleOwner, they are removed when the
        // fragment's view is destroyed.
        viewModel.loadedImages.observe(
            fragment.viewLifecycleOwner,
            PhotoSelectionUpdater(fragment, binding, 0)
        )

        viewModel.selectedImage.observe(
            fragment.viewLifecycleOwner,
            PhotoSelectionUpdater(fragment, binding, 1)
        )
    }
}
