/*
 * Suspending extension that calls loadCursor with a null argument.
 */
package pelroro

import com.syneno.snapcial.backgroundremover.gallerypicker.model.GalleryPickerViewModel

suspend fun GalleryPickerViewModel.resumeLoadCursor() {
    loadCursor(null)
}
