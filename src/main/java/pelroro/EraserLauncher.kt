package pelroro

import android.content.Intent
import android.view.View
import com.google.gson.Gson
import com.syneno.snapcial.HomeActivity
import com.syneno.snapcial.backgroundremover.effects.BackgroundRemoveEraserActivity
import com.syneno.snapcial.backgroundremover.gallerypicker.GalleryData

/**
 * Opens [BackgroundRemoveEraserActivity] for the selected gallery images when
 * the activity's result launcher is registered.
 *
 * @param activity    the host activity; used as [android.content.Context].
 * @param galleryData the selected gallery images.
 * @param photos      photo list forwarded to the eraser as JSON.
 */
fun launchEraser(
    activity: HomeActivity,
    galleryData: GalleryData,
    photos: ArrayList<*>,
) {
    // With no launcher registered nothing is launched, and a missing category sends empty strings
    // for both IDs.
    activity.intentLauncher?.let { launcher ->
        val intent = Intent(activity, BackgroundRemoveEraserActivity::class.java)
            .putExtra(
                "cid",
                activity.selectedCategory?.categoryId ?: ""
            ) // category ID
            .putExtra(
                "assertId",
                activity.selectedCategory?.id ?: ""
            )                     // asset ID
            .putExtra("id", galleryData.imageIdList)      // image IDs
            .putExtra("uri", galleryData.uri)             // image URI
            .putExtra("orientation", galleryData.orientationList)
            .putExtra("photo", Gson().toJson(photos))     // serialised photo list
            .putExtra("isFromHome", true)
        // The photo list is sent as one JSON string, so the receiver has to parse it back.
        launcher.launch(intent)
    }

    // Runs whether or not the eraser was launched.
    activity.updateToolbarVisibility(activity.binding, View.GONE)
}
