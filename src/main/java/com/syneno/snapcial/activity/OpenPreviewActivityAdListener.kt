/*
 * Handles a failed native ad load by asking the preview activity to rebuild its banner from a
 * newly loaded "Banner_All" placement list.
 */
package com.syneno.snapcial.activity

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.syneno.jobs.loadAdsForPlacement

class OpenPreviewActivityAdListener(private val activity: OpenPreviewActivity) : AdListener() {
        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
            super.onAdFailedToLoad(loadAdError)
            activity.loadBanner(loadAdsForPlacement(activity,"Banner_All"))
        }
    }
