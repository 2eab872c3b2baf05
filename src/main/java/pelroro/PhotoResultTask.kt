package pelroro

import android.view.View
import com.syneno.snapcial.backgroundremover.gallerypicker.ImageSelection
import com.syneno.snapcial.backgroundremover.gallerypicker.selection
import com.syneno.snapcial.databinding.FragmentHomePhotoSelectionBinding
import com.syneno.snapcial.fragment.HomePhotoSelectionFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class PhotoResultTask(
    private val fragment: HomePhotoSelectionFragment,
    private val binding: FragmentHomePhotoSelectionBinding,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Waits 500 ms before reading the selection, and only collage mode acts on it.
        delay(500L)
        if (selection == ImageSelection.COLLAGE) {
            val viewModel = fragment.mainViewModel
            if (fragment.selectedImages.isNotEmpty()) {
                // Selects the last picked image: with 3 images, index 2 is selected.
                viewModel.selectImageAt(fragment.selectedImages.size - 1)
            } else {
                // With nothing picked, the selection layout is hidden and the empty view is shown.
                binding.selectionLayout.visibility = View.GONE
                binding.emptyView.visibility = View.VISIBLE
            }
        }
    }
}
