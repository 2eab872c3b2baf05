/*
 * Saves the captured bitmap to the gallery, deletes the camera file and passes the new image on.
 * In most selection modes the image goes straight to onImagePicked. In the counting modes its id
 * list is counted in the shared cache, the adapter on the current pager page receives the
 * selection, and the image is added to the selected set.
 */
package pelroro

import com.syneno.snapcial.backgroundremover.gallerypicker.GalleryPickerFragment
import com.syneno.snapcial.backgroundremover.gallerypicker.cache
import com.syneno.snapcial.backgroundremover.gallerypicker.getGalleryData
import com.syneno.snapcial.backgroundremover.gallerypicker.selection
import com.syneno.snapcial.databinding.FragmentHomePhotoSelectionBinding
import com.syneno.snapcial.fragment.HomePhotoSelectionFragment

import java.io.IOException

suspend fun HomePhotoSelectionFragment.loadGalleryImage(
    binding: FragmentHomePhotoSelectionBinding
) {
    try {
        // If saving returns a null URI, everything is skipped, including the file deletion.
        saveBitmapToGallery()?.let { imageUri ->
            cameraImageFile?.delete()

            // Selection modes with ordinal 5, 6 or 9 count picks in the cache instead of returning the image directly
            val ordinal = selection.ordinal
            if (ordinal != 5 && ordinal != 6 && ordinal != 9) {
                onImagePicked?.invoke(
                    requireContext().getGalleryData(imageUri)
                )
            } else {
                try {
                    val singleImage = requireContext().getGalleryData(imageUri)
                    // The first pick of an id list stores 1 and later picks add 1, so two earlier
                    // picks make it 3. A key mapped to null restarts at 1.
                    if (cache.containsKey(singleImage.imageIdList) && cache[singleImage.imageIdList] != null) {
                        cache[singleImage.imageIdList] = (cache[singleImage.imageIdList] ?: 0) + 1
                    } else {
                        cache[singleImage.imageIdList] = 1
                    }

                    // If the pager index has no fragment, the exception is swallowed, but the
                    // cache count has already been raised by then.
                    val selectedImage =
                        galleryPagerView.fragments[binding.viewPager.currentItem] as GalleryPickerFragment
                    selectedImage.galleryAdapter?.setSelection(selection)
                    addSelectedImage(singleImage)
                } catch (ignored: IndexOutOfBoundsException) {
                }
            }
        }
    } catch (e: IOException) {
        // Save failures are only printed, and no callback runs.
        e.printStackTrace()
    }
}
