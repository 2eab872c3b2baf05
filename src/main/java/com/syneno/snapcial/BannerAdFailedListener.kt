/*
 * Handles a failed banner load. It clears the layout, then picks the ad key from showHome. If that
 * key is enabled it attaches the banner again; otherwise it calls loadBannerAds with showHome and
 * true.
 */
package com.syneno.snapcial

import android.view.View
import android.widget.LinearLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.syneno.games.attachBanner
import com.syneno.isAdEnabled

class BannerAdFailedListener(
  private val layout: LinearLayout,
  private val showHome: Boolean,
  private val activity: MainActivity
) :
  AdListener() {
  override fun onAdFailedToLoad(loadAdError: LoadAdError) {
    super.onAdFailedToLoad(loadAdError)
    layout.removeAllViews()
    // Example: with showHome false the key checked is "Banner_All".
    if (isAdEnabled(if (showHome) "Home_Banner" else "Banner_All")) {
      layout.visibility = View.VISIBLE
      activity.attachBanner(layout)
    } else {
      activity.loadBannerAds(showHome, true)
    }
  }
}
