/*
 * Displays a loaded AppLovin MAX native ad in an optional container and keeps only one live ad on
 * the activity, destroying the previous one first. If loading fails, it falls back to a
 * full-screen ad.
 */
package com.syneno.snapcial

import android.view.View
import android.widget.LinearLayout
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.syneno.jobs.getAdUnitList

class AppLovinNativeAdListener (private val activity: MainActivity, private val container : LinearLayout?) :
    MaxNativeAdListener() {



    override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd) {
        // Cleanup any pre-existing native ad to prevent memory leaks.
        if ( activity.maxAd != null )
        {
            // nativeAdLoader must be set whenever maxAd is non-null, or the !! throws here.
            activity.nativeAdLoader!!.destroy( activity.maxAd )
        }

        // Save ad for cleanup.
        activity.maxAd = ad

        // With a null container, the ad is still stored for later cleanup but never shown.
        container?.run {
            visibility = View.VISIBLE
            removeAllViews()
            addView(nativeAdView)
        }
    }

    override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
        // The fallback ad units are the ones the activity lists under the "Native_Back" key.
        activity.loadFullScreenAd(getAdUnitList(activity, "Native_Back"))
    }

    override fun onNativeAdClicked(nativeAd: MaxAd) {

    }
}
