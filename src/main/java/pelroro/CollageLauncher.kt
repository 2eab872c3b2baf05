/*
 * Builds and launches a CollageActivity intent through the home activity's launcher. The selected
 * images and the collage thumb are serialized to JSON, and store context such as item, font and
 * filter ids is passed along. If intentLauncher is null, nothing is launched.
 */
package pelroro

import android.content.Intent
import com.google.gson.Gson
import com.syneno.collagelib.CollageActivity
import com.syneno.frames.getFramePath
import com.syneno.snapcial.HomeActivity
import com.syneno.snapcial.fragment.HomePhotoSelectionFragment

class CollageLauncher(
    private val activity: HomeActivity,
    private val fragment: HomePhotoSelectionFragment,
    private val photoIds: LongArray,
    private val orientations: IntArray,
    private val scrapBook: Boolean
) : Function0<Unit> {
    override fun invoke() {
        activity.intentLauncher?.launch(
            Intent(activity, CollageActivity::class.java)
                .putExtra("photo", Gson().toJson(fragment.selectedImages))
                .putExtra("photo_id_list", photoIds)
                .putExtra("photo_orientation_list", orientations)
                .putExtra("is_scrap_book", scrapBook)
                .putExtra("isStickerUse", activity.openedFromStore)
                .putExtra("isFrom", activity.itemType)
                .putExtra("isFrameId", if (activity.itemType == "frames") activity.getFramePath(activity.itemId, activity.itemName) else "")
                .putExtra("collage_number", activity.selectedFileInfo?.index ?: fragment.pendingSlot)
                .putExtra("collageModel", Gson().toJson(fragment.selectedCollageThumb))
                .putExtra("cat_id", activity.itemId)
                .putExtra("font_id", activity.fontId)
                .putExtra("filter_id", activity.filterId)
        )
    }
}
