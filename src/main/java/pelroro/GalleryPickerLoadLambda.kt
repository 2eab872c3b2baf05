package pelroro

import com.syneno.snapcial.backgroundremover.gallerypicker.GalleryPickerFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs the gallery load of the fragment's view model for the given album and folder.
 */
internal class GalleryPickerLoadLambda(
    private val fragment: GalleryPickerFragment,
    private val albumId: Int,
) {
    suspend operator fun invoke() {
        // View model and folder name are read when invoked, not when the lambda is built.
        val viewModel = fragment.viewModel
        val folderName = fragment.folderName
        // Suspends until the load action finishes on Dispatchers.IO.
        withContext(Dispatchers.IO) { GalleryLoadAction(viewModel, albumId, folderName).run() }
    }
}
