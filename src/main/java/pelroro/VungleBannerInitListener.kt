/*
 * Handles the result of Vungle SDK initialization for a VungleRtbBannerAd. On success it builds a
 * RelativeLayout sized from the requested AdSize and creates a VungleBannerView for the placement.
 * It then registers the RTB ad as that view's listener, applies any watermark, centres the view in
 * the layout and loads the bid markup. On error, the AdError goes to onFailure on the ad's a
 * member.
 */
package pelroro

import android.content.Context
import android.text.TextUtils
import android.widget.RelativeLayout
import com.google.ads.mediation.vungle.VungleInitializer
import com.google.ads.mediation.vungle.rtb.VungleRtbBannerAd
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdSize
import com.vungle.ads.VungleAdSize
import com.vungle.ads.VungleBannerView

internal class VungleBannerInitListener(
    private val rtbBannerAd: VungleRtbBannerAd,
    private val context: Context,
    private val placementId: String,
    private val adSize: AdSize,
    private val vungleAdSize: VungleAdSize,
    private val adMarkup: String,
    private val watermark: String
) : VungleInitializer.VungleInitializationListener {
    override fun onInitializeSuccess() {
        rtbBannerAd.d = RelativeLayout(context);
        var adHeightPixels = adSize.getHeightInPixels(context);
        // An AdSize with no fixed pixel height reports zero or less; the height then comes from
        // vungleAdSize in dp times the density, so 50 dp at density 2.75 gives round(137.5) = 138
        // px.
        if (adHeightPixels <= 0) {
            val scale: Float = context.getResources().getDisplayMetrics().density;
            val heightInDp: Int = vungleAdSize.height;
            adHeightPixels = Math.round((heightInDp.toFloat() * scale));
        }
        val params: RelativeLayout.LayoutParams = RelativeLayout.LayoutParams(
            adSize.getWidthInPixels(context),
            adHeightPixels
        );

        rtbBannerAd.d.setLayoutParams(params);
        rtbBannerAd.c = VungleBannerView(context, placementId, vungleAdSize);

        // The listener is attached before load, so load results reach rtbBannerAd.
        rtbBannerAd.c.adListener = rtbBannerAd;
        // An empty watermark leaves adConfig unchanged.
        if (!TextUtils.isEmpty(watermark)) {
            rtbBannerAd.c.adConfig.setWatermark(watermark);
        }

        val childParams: RelativeLayout.LayoutParams =
            RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            );

        // These rules centre the wrap-content banner inside a container that may be larger than
        // it.
        childParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);

        childParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);

        rtbBannerAd.d.addView(rtbBannerAd.c, childParams);

        // Loading comes last, after the view is configured and attached to the container.
        rtbBannerAd.c.load(adMarkup);
    }

    override fun onInitializeError(error: AdError) {
        error.toString();
        rtbBannerAd.a.onFailure(error);
    }
}
