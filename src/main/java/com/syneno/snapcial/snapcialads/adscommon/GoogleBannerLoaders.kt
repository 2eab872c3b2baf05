package com.syneno.snapcial.snapcialads.adscommon

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import pelroro.BannerAdStatusCallback

/**
 * Loads a Google banner of the given size; the loaded view goes to onLoaded, a failed load
 * runs onFailed.
 */
private fun loadGoogleAdView(activity: Activity, adUnitId: String, adSize: AdSize, onLoaded: (AdView) -> Unit, onFailed: () -> Unit) {
    val adView = AdView(activity)
    adView.setAdSize(adSize)
    adView.adUnitId = adUnitId
    adView.adListener = object : AdListener() {
        override fun onAdLoaded() {
            super.onAdLoaded()
            onLoaded(adView)
        }

        override fun onAdFailedToLoad(adError: LoadAdError) {
            super.onAdFailedToLoad(adError)
            onFailed()
        }
    }
    adView.loadAd(AdRequest.Builder().build())
}

/** Shows a loaded view as the only child of container. */
private fun LinearLayout.showAdView(adView: AdView) {
    removeAllViews()
    visibility = View.VISIBLE
    addView(adView)
}

/** An inline adaptive banner (55sdp high) in container. */
fun loadGoogleBanner(activity: Activity, adUnitId: String, container: LinearLayout, onFailed: () -> Unit) =
    loadGoogleAdView(activity, adUnitId, AdSize.getInlineAdaptiveBannerAdSize(AdSize.FULL_WIDTH, activity.getSdpDimensionInDp()),
        { container.showAdView(it) }, onFailed)

/** A large (320x100) banner in container. */
fun loadLargeBanner(activity: Activity, adUnitId: String, container: LinearLayout, onFailed: () -> Unit) =
    loadGoogleAdView(activity, adUnitId, AdSize(320, 100), { container.showAdView(it) }, onFailed)

/** A medium rectangle kept for later (the exit dialog): the loaded view goes to onLoaded; a failure leaves nothing. */
fun loadMediumRectangle(activity: Activity, adUnitId: String, onLoaded: (AdView) -> Unit) =
    loadGoogleAdView(activity, adUnitId, AdSize.MEDIUM_RECTANGLE, onLoaded, {})

/** A native banner shown in container (as the editor banner shows it); a failed load runs onFailed. */
fun loadNativeBanner(activity: Activity, adUnitId: String, container: LinearLayout, onFailed: () -> Unit) =
    AdLoader.Builder(activity, adUnitId)
        .forNativeAd { BannerAdStatusCallback(container, activity, 0)("onAdLoaded", it) }
        .withAdListener(object : AdListener() {
            override fun onAdFailedToLoad(adError: LoadAdError) = onFailed()
        })
        .build()
        .loadAd(AdRequest.Builder().build())
