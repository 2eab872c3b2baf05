/*
 * Handles the Vungle SDK init result for an RTB rewarded ad. On failure, the AdError goes to
 * onFailure on rtbAd.b. On success, a RewardedAd is built into rtbAd.d and loaded with the bid
 * markup.
 */
package pelroro

import android.content.Context
import android.text.TextUtils
import com.google.ads.mediation.vungle.VungleInitializer
import com.google.ads.mediation.vungle.rtb.VungleRtbRewardedAd
import com.google.android.gms.ads.AdError
import com.vungle.ads.AdConfig
import com.vungle.ads.RewardedAd

/** Creates and loads the rewarded ad once the Vungle SDK has been initialized. */
class RewardedAdInitListener(
    val rtbAd : VungleRtbRewardedAd,
    val context : Context,
    val placementId : String,
    val adConfig : AdConfig,
    val userId : String?,
    val adMarkup : String?
) : VungleInitializer.VungleInitializationListener {

    override fun onInitializeError(error : AdError) {
        error.toString()
        rtbAd.b.onFailure(error)
    }

    override fun onInitializeSuccess() {
        rtbAd.d = RewardedAd(context, placementId, adConfig)
        // The listener is attached before load, so rtbAd is registered when loading starts.
        rtbAd.d.adListener = rtbAd
        // TextUtils.isEmpty is true for null too, so a null or empty userId is never set.
        if (!TextUtils.isEmpty(userId)) {
            rtbAd.d.setUserId(userId)
        }
        rtbAd.d.load(adMarkup)
    }

}
