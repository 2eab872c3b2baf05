/*
 * Loads a banner and sets whether the eraser screen's ad container is visible. When showAds is
 * true and the stored flag parses as false, it loads the editor banner. It then hides or shows the
 * container by that same flag, whatever showAds is.
 */
package pelroro

import android.view.View

import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.loadEditorBanner
import com.syneno.snapcial.backgroundremover.effects.BackgroundRemoveEraserActivity
import com.syneno.snapcial.databinding.ActivityBackgroundEraserBinding

internal class BannerAdVisibilityCoroutine(
    private val showAds: Boolean,
    private val activity: BackgroundRemoveEraserActivity,
    private val binding: ActivityBackgroundEraserBinding
) {

    operator fun invoke() {
        if (showAds) {
            val adsDisabled = RoomDatabaseGst.getAppSettingsDao()?.getValue(133) ?: "false"
            if (!adsDisabled.toBoolean()) {
                activity.loadEditorBanner(binding.adsContainer)
            }
        }

        // The flag is read again here. A missing DAO or value becomes "false", and toBoolean
        // treats only "true" (in any case) as true, so the container then stays visible.
        val adsDisabled = RoomDatabaseGst.getAppSettingsDao()?.getValue(133) ?: "false"
        if (adsDisabled.toBoolean()) {
            binding.adsContainer.setVisibility(View.GONE)
        } else {
            binding.adsContainer.setVisibility(View.VISIBLE)
        }
    }
}
