/*
 * Banner helpers. One replaces a layout's content with an inflated banner layout, and one converts
 * the 55sdp dimension to dp. A third loads an inline adaptive AdMob banner whose maximum height is
 * that dp value and reports the outcome through a callback.
 */
package com.syneno.snapcial.snapcialads.adscommon

import android.app.Activity
import android.util.DisplayMetrics
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.syneno.snapcial.R

fun AppCompatActivity.addBannerToLayout(linearLayout: LinearLayout) {
    // Clearing first means repeated calls leave exactly one banner in the layout.
    if (linearLayout.childCount > 0) linearLayout.removeAllViews()
    val view = layoutInflater.inflate(R.layout.ads_banner_clever_ads, null, false) as LinearLayout
    linearLayout.addView(view)
}

// Height of the 55sdp dimension, in dp
fun Activity.getSdpDimensionInDp() : Int{
    val dm = DisplayMetrics()
    this.windowManager.defaultDisplay.getMetrics(dm)
    val density = dm.density
    // The dimension in pixels divided by density gives dp: 165 px at density 3 gives 55.
    val dpHeight = resources.getDimension(com.intuit.sdp.R.dimen._55sdp) / density
    // toInt truncates, so 55.9 dp becomes 55.
    return dpHeight.toInt()
}

fun loadInlineAdaptiveBanner(activity: Activity, placement: String, bannerPlacement: (String, AdView?) -> Unit) {
    val adUnitId = placement
    val callBack = bannerPlacement
    val adView = AdView(activity)
    // Uses the full available width, with the height capped at the 55sdp value.
    val adSize = AdSize.getInlineAdaptiveBannerAdSize(AdSize.FULL_WIDTH, activity.getSdpDimensionInDp())
    adView.setAdSize(adSize)
    adView.adUnitId = adUnitId
    adView.loadAd(AdRequest.Builder().build())
    // On failure the callback gets the error text and a null view; on success it gets "onAdLoaded"
    // and the AdView, which the caller must add to a layout.
    adView.adListener = object : AdListener(){
        override fun onAdFailedToLoad(adError: LoadAdError) {
            super.onAdFailedToLoad(adError)
            callBack.invoke(adError.toString(),null)

        }

        override fun onAdLoaded() {
            super.onAdLoaded()
            callBack.invoke("onAdLoaded",adView)
        }
    }
}
