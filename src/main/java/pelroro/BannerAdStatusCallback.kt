/*
 * Fills a LinearLayout with an ad once an ad load reports its status, choosing the behaviour by
 * the variant given at construction. Variant 0 expects a native ad: it inflates the unified ad
 * layout, binds the headline, call-to-action, icon and media views, and then shows the ad. Any
 * other variant expects a banner AdView and moves it into the layout. When the status is not
 * "onAdLoaded", or variant 0 receives no ad, the activity's adaptive banner is moved into the
 * layout instead, and a game banner is added if no adaptive banner exists.
 */
package pelroro

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.syneno.games.addGameBanner
import com.syneno.getAdaptiveBanner55
import com.syneno.snapcial.R
import com.syneno.snapcial.snapcialads.adscommon.ShowNativeBannerCallback

class BannerAdStatusCallback(
    private val layout: LinearLayout,
    private val activity: Activity,
    private val variant: Int,
) : (String, Any?) -> Unit {

    /**
     * The status must equal the exact string "onAdLoaded"; any other value takes the fallback
     * path.
     */
    override fun invoke(status: String, response: Any?) {
        when (variant) {
            0 -> {
                val nativeAd = response as NativeAd?
                val isLoaded = status == "onAdLoaded"

                // Both conditions are required, so a loaded status that arrives with a null ad
                // still falls back to the adaptive or game banner.
                if (isLoaded && nativeAd != null) {
                    // The layout is cleared first so it holds only the new ad view.
                    layout.removeAllViews()
                    layout.visibility = LinearLayout.VISIBLE
                    // The ad view is inflated without a parent and is attached to the layout only
                    // after all of its binding is done.
                    val adView = activity.layoutInflater.inflate(R.layout.ad_unified, null) as NativeAdView

                    // Video lifecycle callbacks are set only when the ad has media content with a
                    // video controller.
                    nativeAd.mediaContent?.let { mediaContent ->
                        mediaContent.videoController?.setVideoLifecycleCallbacks(
                            ShowNativeBannerCallback()
                        )
                    }

                    // These registrations assume the layout IDs hold a TextView, an
                    // AppCompatButton and an ImageView, which the casts below rely on.
                    adView.mediaView = adView.findViewById(R.id.ad_media)
                    adView.headlineView = adView.findViewById(R.id.ad_headline)
                    adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
                    adView.iconView = adView.findViewById(R.id.ad_app_icon)

                    (adView.headlineView as TextView).text = nativeAd.headline
                    (adView.callToActionView as AppCompatButton).text = nativeAd.callToAction

                    // Without an icon, the icon view is set to GONE so it takes up no space.
                    if (nativeAd.icon == null) {
                        adView.iconView?.visibility = View.GONE
                    } else {
                        (adView.iconView as ImageView).setImageDrawable(nativeAd.icon?.drawable)
                        adView.iconView?.visibility = View.VISIBLE
                    }

                    // This runs only after every asset view has been registered and filled.
                    adView.setNativeAd(nativeAd)
                    layout.addView(adView)
                    layout.invalidate()
                } else {
                    val adaptiveBanner = activity.getAdaptiveBanner55()
                    if (adaptiveBanner != null) {
                        // A View can have only one parent, so the banner is removed from its
                        // current parent before being added here; otherwise addView throws
                        // IllegalStateException.
                        val parent = adaptiveBanner.parent as? ViewGroup
                        layout.removeAllViews()
                        parent?.removeView(adaptiveBanner)
                        layout.addView(adaptiveBanner)
                        adaptiveBanner.bringToFront()
                    } else {
                        // No adaptive banner exists, so the layout is made visible and a game
                        // banner is added in its place.
                        layout.removeAllViews()
                        layout.visibility = LinearLayout.VISIBLE
                        activity.addGameBanner(layout)
                    }
                }
            }

            1 -> {
                // On load, the banner is detached from any earlier parent, placed as the only
                // child of the cleared layout and brought to the front.
                val adView = response as com.google.android.gms.ads.AdView?
                val isLoaded = status == "onAdLoaded"

                if (isLoaded) {
                    val parent = adView?.parent as? ViewGroup
                    if (parent != null && adView != null) {
                        parent.removeView(adView)
                    }
                    layout.removeAllViews()
                    layout.addView(adView)
                    adView?.bringToFront()
                } else {
                    val adaptiveBanner = activity.getAdaptiveBanner55()
                    if (adaptiveBanner != null) {
                        val parent = adaptiveBanner.parent as? ViewGroup
                        layout.removeAllViews()
                        parent?.removeView(adaptiveBanner)
                        layout.addView(adaptiveBanner)
                        adaptiveBanner.bringToFront()
                    } else {
                        layout.removeAllViews()
                        layout.visibility = LinearLayout.VISIBLE
                        activity.addGameBanner(layout)
                    }
                }
            }

            else -> {
                // Any variant other than 0 or 1 behaves exactly like variant 1.
                val adView = response as com.google.android.gms.ads.AdView?
                val isLoaded = status == "onAdLoaded"

                if (isLoaded) {
                    val parent = adView?.parent as? ViewGroup
                    if (parent != null && adView != null) {
                        parent.removeView(adView)
                    }
                    layout.removeAllViews()
                    layout.addView(adView)
                    adView?.bringToFront()
                } else {
                    val adaptiveBanner = activity.getAdaptiveBanner55()
                    if (adaptiveBanner != null) {
                        val parent = adaptiveBanner.parent as? ViewGroup
                        layout.removeAllViews()
                        parent?.removeView(adaptiveBanner)
                        layout.addView(adaptiveBanner)
                        adaptiveBanner.bringToFront()
                    } else {
                        layout.removeAllViews()
                        layout.visibility = LinearLayout.VISIBLE
                        activity.addGameBanner(layout)
                    }
                }
            }
        }
    }
}
