/*
 * Once ads finish loading, attaches a banner to the layout when the Home_Banner or Banner_All key
 * is enabled, chosen by showHome.
 */
package com.syneno.snapcial

import android.view.View
import android.widget.LinearLayout
import com.syneno.games.attachBanner
import com.syneno.isAdEnabled
import com.syneno.snapcial.snapcialads.adslistener.AdsLoad

class BannerLoadListener(
  private val layout: LinearLayout,
  private val showHome: Boolean,
  private val activity: MainActivity
) : AdsLoad {

  override fun onComplete() {
    // The layout is emptied before the branch, so it is also emptied when the fallback
    // loadBannerAds call runs.
    layout.removeAllViews()
    if (isAdEnabled(if (showHome) "Home_Banner" else "Banner_All")) {
      layout.visibility = View.VISIBLE
      activity.attachBanner(layout)
    } else {
      activity.loadBannerAds(showHome, true)
    }
  }
}
