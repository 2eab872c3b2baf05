/*
 * Sets up ads for the spiral effect editor from two app settings read as booleans. When they allow
 * it, it shows two interstitials, reveals and fills the banner container, and loads two native ads
 * and a rewarded ad; otherwise it hides the banner.
 */
package pelroro

import android.view.View
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.loadEditorBanner
import com.syneno.loadNativeAd
import com.syneno.snapcial.backgroundremover.effects.SpiralEffectEditorActivity
import com.syneno.snapcial.instance

class SpiralAdBannerCoroutine(private val activity: SpiralEffectEditorActivity) {

    suspend fun invokeSuspend(): Unit {
        // Setting 118 switches the interstitials off, setting 133 the banner and native ads
        val trController = RoomDatabaseGst.getAppSettingsDao()?.getValue(118) ?: "false"
        // A missing setting falls back to "false", and toBoolean is true only for "true" in any
        // case, so other text such as "1" or "yes" leaves the ads on.
        val vpController = trController.toBoolean()
        // The same flag guards both interstitial calls; with instance null they are skipped.
        if (!vpController) instance?.showInterstitialAd("Inter_Back")
        if (!vpController) instance?.showInterstitialAd("Inter_Save")

        val aController = RoomDatabaseGst.getAppSettingsDao()?.getValue(133) ?: "false"
        val xpController = aController.toBoolean()
        if (!xpController) {
            activity.binding.adsContainerBanner.visibility = View.VISIBLE
            val lController=activity.binding.adsContainerBanner
            activity.loadEditorBanner(lController)

            instance?.let { context ->
                context.loadNativeAd("Native_Back", false)
            }
            instance?.let { context ->
                context.loadNativeAd("Native_Save", false)
            }
            // checkRewardsAds offers the watermark's rewarded ad only once it is loaded.
            instance?.loadRewardedAd(activity)
        } else {
            activity.binding.adsContainerBanner.visibility = View.GONE
        }
    }
}
