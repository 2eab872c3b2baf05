/*
 * Shows a randomly picked custom ad as a native ad view inside the given container. The container
 * is made visible and emptied first. A NativeAds view gets a listener that adds it to the
 * container once loaded. The picked ad is then passed to launchCustomAd on an IO coroutine.
 */
package com.syneno.snapcial.snapcialads.adscommon

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.syneno.db.rooms.CustomAdvertisement
import com.syneno.snapcial.snapcialads.NativeAds
import com.syneno.snapcial.snapcialads.adslistener.AdsLoadingListener
import com.syneno.snapcial.snapcialads.pickRandomAd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pelroro.launchCustomAd

fun showCustomNativeAd(layoutAdsContainer: LinearLayout) {
    layoutAdsContainer.visibility=View.VISIBLE
    if (layoutAdsContainer.childCount > 0) {
        layoutAdsContainer.removeAllViews()
    }
    val context: Context = layoutAdsContainer.context
    val ads = NativeAds(context)
    ads.setOnNativeAdsListener(object : AdsLoadingListener {
        override fun onAdLoaded() {
            layoutAdsContainer.visibility=View.VISIBLE
            layoutAdsContainer.addView(ads)
        }

        override fun onAdFailed() {

        }
    })
    // If pickRandomAd returns null, nothing is launched, so the container stays visible but empty.
    val advertisement: CustomAdvertisement? = pickRandomAd(context)
    if (advertisement != null) {
        CoroutineScope(Dispatchers.IO).launch {
            launchCustomAd(advertisement, ads)
        }
    }
}
