/*
 * Reads the fragment's view model and folder name on the calling thread, then suspends until
 * GalleryLoadAction's run() returns on Dispatchers.IO.
 */
package pelroro

import com.syneno.snapcial.backgroundremover.gallerypicker.GalleryPickerFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun galleryLoadTask(fragment: GalleryPickerFragment) {
    kotlin.run {
        val viewModel = fragment.viewModel
        val folderName = fragment.folderName
        withContext(Dispatchers.IO) { GalleryLoadAction(viewModel, 0, folderName).run() }
    }
}
