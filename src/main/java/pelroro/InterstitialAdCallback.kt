/*
 * Starts the collage screen once an interstitial ad finishes. invoke turns the picked gallery
 * items into one Gson JSON string and sends it as an Intent extra, together with the matching id
 * and orientation arrays and fixed scrapbook flags.
 */
package pelroro

import android.app.Activity
import android.content.Intent
import com.google.gson.Gson
import com.syneno.collagelib.CollageActivity
import com.syneno.snapcial.backgroundremover.gallerypicker.GalleryData

/**
 * After the interstitial: kind 1 opens the pictures shared into the app as a scrapbook, like the
 * one-picture share does.
 */
class InterstitialAdCallback(
    private val kind: Int,
    private val images: ArrayList<GalleryData>,
    private val activity: Activity,
    private val imageIds: LongArray,
    private val orientations: IntArray
) : () -> Unit {
    override fun invoke() {
        // Any kind other than 1 matches no branch of the when, so invoking the callback with it
        // does nothing.
        when (kind) {
            1 -> activity.startActivity(
                Intent(activity, CollageActivity::class.java)
                    .putExtra("photo", Gson().toJson(images))
                    .putExtra("photo_id_list", imageIds)
                    .putExtra("photo_orientation_list", orientations)
                    .putExtra("is_scrap_book", true)
                    .putExtra("isStickerUse", false)
                    .putExtra("isFrom", "Share")
                    .putExtra("cat_id", "")
                    .putExtra("isOpenMenu", true)
            )
        }
    }
}
