/*
 * Prepares the filter screen's source image. It shows the loading view, describes the URI as
 * GalleryData and then suspends while FilterBitmapLoader runs on Dispatchers.IO with the
 * activity's view model. Any exception thrown along the way swaps the loading view for the error
 * view.
 */
package pelroro

import android.net.Uri
import android.view.View
import com.syneno.hasPermissions
import com.syneno.snapcial.activity.FilterPhotoActivity
import com.syneno.snapcial.backgroundremover.gallerypicker.GalleryData
import com.syneno.snapcial.backgroundremover.gallerypicker.getGalleryData
import com.syneno.storagePermissions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Loads the source image into the filter screen, resolving the gallery URI. */
internal suspend fun filterImageLoad(activity: FilterPhotoActivity, uri: Uri) {
    try {
        activity.binding.loadingView.visibility = View.VISIBLE
        val galleryData = GalleryData()
        val data: GalleryData

        // Without storage permissions the gallery lookup is skipped, and the data carries only the
        // URI string.
        if (hasPermissions(activity, storagePermissions)) {
            data = getGalleryData(activity, uri)
        } else {
            data = galleryData
            data.uri = uri.toString()
        }

        // Suspends until FilterBitmapLoader finishes in the context of Dispatchers.IO.
        withContext(
            Dispatchers.IO,
            FilterBitmapLoader(
                activity.viewModel,
                data
            )
        )
    } catch (e: Exception) {
        // Only this failure path hides loadingView here.
        activity.binding.errorView.visibility = View.VISIBLE
        activity.binding.loadingView.visibility = View.GONE
    }
}
