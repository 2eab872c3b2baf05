/*
 * Builds ad views for AppLovin MAX, Google Mobile Ads and Facebook Audience Network and places
 * them in a caller's LinearLayout. The instance methods serve AppLovin native ads and banners and
 * report through AdsLoad. The companion's @JvmStatic loaders let Java callers load banners and
 * report through MyCallback. Each failure fires both events of its interface (onAdFailed and
 * onFailed, or onAdLoaded and onResult), so implementers may override either. The container is
 * cleared before a view goes in, so these loaders leave at most one ad in it.
 */
package com.syneno.snapcial.snapcialads

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdListener
import com.facebook.ads.AdView as FacebookAdView
import com.google.android.gms.ads.AdListener as GoogleAdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.syneno.snapcial.snapcialads.adscommon.getSdpDimensionInDp
import com.syneno.snapcial.R
import com.syneno.snapcial.snapcialads.adslistener.AdsLoad

/**
 * Ad views the screens hand to the ad networks' loaders.
 */
class AdsUtility {

    /** The AppLovin MAX native ad view (applovin_native_custom_ad_view) a MaxNativeAdLoader renders into. */
    fun createNativeAdView(context: Context?): MaxNativeAdView {
        // Each id names a view inside applovin_native_custom_ad_view into which MAX fills the
        // title, body, advertiser, icon, media, options and call-to-action assets.
        val binder = MaxNativeAdViewBinder.Builder(R.layout.applovin_native_custom_ad_view)
            .setTitleTextViewId(R.id.title_text_view)
            .setBodyTextViewId(R.id.body_text_view)
            .setAdvertiserTextViewId(R.id.advertiser_text_view)
            .setIconImageViewId(R.id.icon_image_view)
            .setMediaContentViewGroupId(R.id.media_view_container)
            .setOptionsContentViewGroupId(R.id.options_view)
            .setCallToActionButtonId(R.id.cta_button)
            .build()
        return MaxNativeAdView(binder, context)
    }
    /** A failed load runs both failure events of AdsLoad (implementers override one of them). */
    private fun AdsLoad.failed() {
        // onAdFailed runs first, then onFailed, each once per failed load.
        onAdFailed()
        onFailed()
    }

    /** Loads an AppLovin native ad and shows it as the only child of container. */
    fun showApplovinNative(context: Context, container: LinearLayout, adUnitId: String, listener: AdsLoad) {
        val loader = MaxNativeAdLoader(adUnitId, context)
        loader.setNativeAdListener(object : MaxNativeAdListener() {
            // The container is cleared only on success, so a failed native load leaves any earlier
            // ad in place.
            override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd) {
                container.removeAllViews()
                container.visibility = View.VISIBLE
                container.addView(nativeAdView)
                listener.onAdLoaded()
            }

            // On failure the container's children and visibility stay as they were.
            override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
                listener.failed()
            }
        })
        // MAX renders into this template and hands it back as nativeAdView on success.
        loader.loadAd(createNativeAdView(context))
    }

    /** The gift dialog's native ad: loaded and shown the same way. */
    fun showApplovinNativeGift(context: Context, container: LinearLayout, adUnitId: String, listener: AdsLoad) =
        showApplovinNative(context, container, adUnitId, listener)

    /** Loads an AppLovin banner (adaptive when isAdaptive) into container; onLoaded runs once it shows. */
    fun loadApplovinBanner(context: Context, isAdaptive: Boolean, adUnitId: String, container: LinearLayout, listener: AdsLoad, onLoaded: () -> Unit) {
        val adView = MaxAdView(adUnitId, context)
        // This only sets the MAX extra parameter; the container height below is 50sdp either way.
        if (isAdaptive) adView.setExtraParameter("adaptive_banner", "true")
        adView.setListener(object : MaxAdViewAdListener {
            // listener.onAdLoaded runs before onLoaded; the static loader's onLoaded answers
            // MyCallback with true.
            override fun onAdLoaded(ad: MaxAd) {
                listener.onAdLoaded()
                onLoaded()
            }

            override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                // The view is removed, but the container stays visible, because it was made
                // visible before loading.
                container.removeView(adView)
                listener.failed()
            }

            // Display, hide, click and expand events are ignored; only load success and failure
            // are reported.
            override fun onAdDisplayed(ad: MaxAd) {}
            override fun onAdHidden(ad: MaxAd) {}
            override fun onAdClicked(ad: MaxAd) {}
            override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {}
            override fun onAdExpanded(ad: MaxAd) {}
            override fun onAdCollapsed(ad: MaxAd) {}
        })
        // The 50sdp dimension from the sdp library comes back in pixels, which
        // LinearLayout.LayoutParams expects.
        val height = context.resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._50sdp)
        // The banner joins the container before it loads, unlike the native ad, which is added
        // only on success.
        container.removeAllViews()
        container.visibility = View.VISIBLE
        container.addView(adView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height))
        adView.loadAd()
    }

    /**
     * Same as loadApplovinBanner, with an empty onLoaded step.
     */
    fun showApplovinBanner(context: Context, isAdaptive: Boolean, adUnitId: String, container: LinearLayout, listener: AdsLoad) =
        loadApplovinBanner(context, isAdaptive, adUnitId, container, listener) {}
    /** Whether a banner loaded; implementers override the event they need. */
    interface MyCallback {
        /**
         * Both defaults are empty, so an implementer overrides only the event it needs.
         */
        fun onAdLoaded(adsLoaded: Boolean) {}
        fun onResult(result: Boolean) {}
    }

    /** Banner loaders the Java screens call (AdsUtility.loadAdmobBanner(...)). */
    companion object {
        /**
         * Both events receive the same flag: true on load, false on failure.
         */
        private fun MyCallback.answer(loaded: Boolean) {
            onAdLoaded(loaded)
            onResult(loaded)
        }

        /** Shows view as the only child of container. */
        private fun LinearLayout.show(view: View) {
            removeAllViews()
            visibility = View.VISIBLE
            addView(view)
        }

        /** A Google banner (inline adaptive, 55sdp high, when isAdaptive) in container. */
        @JvmStatic
        fun loadAdmobBanner(activity: Activity, isAdaptive: Boolean, adUnitId: String, container: LinearLayout, listener: AdsLoad, callback: MyCallback) {
            val adView = AdView(activity)
            // The adaptive size is full width with a height from getSdpDimensionInDp; otherwise
            // the fixed BANNER size is used.
            adView.setAdSize(if (isAdaptive) AdSize.getInlineAdaptiveBannerAdSize(AdSize.FULL_WIDTH, activity.getSdpDimensionInDp()) else AdSize.BANNER)
            // The size and the ad unit id must be set before loadAd, as Google Mobile Ads
            // requires.
            adView.adUnitId = adUnitId
            adView.adListener = object : GoogleAdListener() {
                override fun onAdLoaded() {
                    // The view joins the container only after it loads, so a failure leaves the
                    // container untouched.
                    container.show(adView)
                    listener.onAdLoaded()
                    callback.answer(true)
                }

                // The two AdsLoad events are called directly, because the instance extension
                // failed() is not reachable from the companion.
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    listener.onAdFailed()
                    listener.onFailed()
                    callback.answer(false)
                }
            }
            adView.loadAd(AdRequest.Builder().build())
        }

        @JvmStatic
        fun loadGoogleBanner(activity: Activity, isAdaptive: Boolean, adUnitId: String, container: LinearLayout, listener: AdsLoad, callback: MyCallback) =
            loadAdmobBanner(activity, isAdaptive, adUnitId, container, listener, callback)

        /** An AppLovin banner in container; callback hears whether it loaded. */
        @JvmStatic
        fun loadApplovinBanner(activity: Activity, isAdaptive: Boolean, adUnitId: String, container: LinearLayout, callback: MyCallback) =
            AdsUtility().loadApplovinBanner(activity, isAdaptive, adUnitId, container, object : AdsLoad {
                // Only onAdFailed is overridden, and failed() calls it once per failure, so
                // MyCallback hears false once. Success reaches the callback through the trailing
                // lambda instead.
                override fun onAdFailed() = callback.answer(false)
            }) { callback.answer(true) }

        /** A Facebook banner (90 dp when isLarge, else 50 dp) in container; callback hears whether it loaded. */
        @JvmStatic
        fun loadFacebookBanner(activity: Activity, isLarge: Boolean, placementId: String, container: LinearLayout, callback: MyCallback) {
            // The banner height is chosen by isLarge: BANNER_HEIGHT_90 or BANNER_HEIGHT_50.
            val adView = FacebookAdView(activity, placementId, if (isLarge) com.facebook.ads.AdSize.BANNER_HEIGHT_90 else com.facebook.ads.AdSize.BANNER_HEIGHT_50)
            // The listener travels inside the load config built from the same view.
            adView.loadAd(adView.buildLoadAdConfig().withAdListener(object : AdListener {
                override fun onError(ad: Ad, adError: AdError) {
                    // On error the view is taken out, but the container keeps the visibility that
                    // show gave it.
                    container.removeView(adView)
                    callback.answer(false)
                }

                override fun onAdLoaded(ad: Ad) = callback.answer(true)
                override fun onAdClicked(ad: Ad) {}
                override fun onLoggingImpression(ad: Ad) {}
            }).build())
            // Unlike the Google loader, the view goes in right after loadAd, before any result
            // arrives.
            container.show(adView)
        }
    }
}
