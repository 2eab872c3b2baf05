/*
 * Applies a GPU filter result to FilterPhotoActivity, then sets the lock state of the chosen
 * filter. onFiltered first shows either the original or the filtered bitmap. It then looks up the
 * filter's database row by the name at index in artManager and derives isProcessing and isAdShown
 * from that row and app setting 133. Those two flags then drive the premium, ad and free
 * indicators and the three save buttons.
 */
package pelroro

import android.graphics.Bitmap
import android.view.View
import com.syneno.SnapGridCollage.cquick_FilterArtManager
import com.syneno.SnapGridCollage.instaF_GPUFilterRes
import com.syneno.SnapGridCollage.snapGrid_lib.sglib_filter.sglib_gpu.GPUFilterType
import com.syneno.SnapGridCollage.snapGrid_lib.sglib_filter.sglib_listener.OnPostFilteredListener
import com.syneno.db.rooms.FilterAssets
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.snapcial.activity.FilterPhotoActivity

/**
 * index picks the artManager entry whose name is the database key for the filter's pricing flags.
 */
class FilterResultCallback(
    private val res: instaF_GPUFilterRes,
    private val activity: FilterPhotoActivity,
    private val artManager: cquick_FilterArtManager,
    private val index: Int
) : OnPostFilteredListener {

    override fun onFiltered(bitmap: Bitmap?) {
        val DEFAULT_CODE = FilterPhotoActivity.DEFAULT_CODE

        var filter: FilterAssets? = null
        // NOFILTER clears snapshotBitmap so the activity falls back to originalBitmap; any other
        // type stores the given bitmap, which may be null.
        if (res.filterType == GPUFilterType.NOFILTER) {
            activity.snapshotBitmap = null
            activity.binding.filterImage.setImageBitmap(activity.originalBitmap)
            activity.binding.filterImage.invalidate()
            activity.binding.filterAppliedView.setVisibility(View.GONE)
        } else {
            activity.snapshotBitmap = bitmap
            activity.binding.filterImage.setImageBitmap(activity.snapshotBitmap)
            activity.binding.filterImage.invalidate()
            activity.binding.filterAppliedView.setVisibility(View.VISIBLE)
        }

        // The row is null when the DAO is missing or has no entry for that name; both flags then
        // end up false, so the free indicator and actionSave are shown.
        filter = RoomDatabaseGst.getFilterDao()
            ?.getById(artManager.getRes(index).name)

        // A missing setting reads as "false", and toBoolean gives true only for "true" in any
        // letter case.
        val removeAds = (RoomDatabaseGst.getAppSettingsDao()?.getValue(133) ?: "false").toBoolean()
        activity.isAdShown = !removeAds && filter != null && filter.free == 1

        // Reads the same key 133 again, so the ad and premium flags are gated by one setting.
        val s = RoomDatabaseGst.getAppSettingsDao()?.getValue(133) ?: "false"
        activity.isProcessing = !s.toBoolean() && filter != null && filter.premium == 1

        // Exactly one of the premium, ad and free indicators is shown
        activity.binding.premiumView.setVisibility(View.GONE)
        activity.binding.adView.setVisibility(View.GONE)
        activity.binding.freeView.setVisibility(View.GONE)

        // Premium wins over ad: a row with free = 1 and premium = 1, with the setting "false",
        // sets both flags, shows only premiumView, and keeps actionProSave1 hidden because that
        // button needs !isProcessing.
        if (activity.isProcessing) {
            activity.binding.premiumView.setVisibility(View.VISIBLE)
        } else if (activity.isAdShown) {
            activity.binding.adView.setVisibility(View.VISIBLE)
        } else {
            activity.binding.freeView.setVisibility(View.VISIBLE)
        }
        // The save button follows the lock: a pro filter's save leads to the paywall, an ad
        // filter's save to the rewarded ad (FilterPhotoActivity.saveImage), a free one saves.
        activity.binding.actionProSave.visibility = if (activity.isProcessing) View.VISIBLE else View.GONE
        activity.binding.actionProSave1.visibility = if (!activity.isProcessing && activity.isAdShown) View.VISIBLE else View.GONE
        activity.binding.actionSave.visibility = if (activity.isProcessing || activity.isAdShown) View.GONE else View.VISIBLE
    }
}
