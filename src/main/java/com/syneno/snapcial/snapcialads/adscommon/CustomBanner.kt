/*
 * Shows one of the app's own banner ads in this layout. It makes the layout visible, clears it,
 * creates a BannerAds view, loads an ad from pickRandomAd when one is returned, and adds the view.
 * If pickRandomAd returns null, the view is added without loadAds. The listener callbacks do
 * nothing, and exceptions are printed and swallowed.
 */
package com.syneno.snapcial.snapcialads.adscommon

import android.view.View
import android.widget.LinearLayout
import com.syneno.snapcial.snapcialads.BannerAds
import com.syneno.snapcial.snapcialads.adslistener.AdsLoadingListener
import com.syneno.snapcial.snapcialads.pickRandomAd

fun LinearLayout.showCustomBanner() {
    try {
        this.visibility = View.VISIBLE
        if (this.childCount > 0) this.removeAllViews()
        val video = BannerAds(this.context)
        val randomAd = pickRandomAd(this.context)
        if (randomAd != null) {
            video.loadAds(randomAd)
        }
        this.addView(video)
        video.setOnBannerAdsListener(object : AdsLoadingListener {
            override fun onAdLoaded() {}

            override fun onAdFailed() {}
        })
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
