/*
 * Once ads finish loading, replaces the layout's contents with a banner, but only when
 * "Banner_All" is enabled.
 */
package com.syneno.snapcial

import android.view.View
import android.widget.LinearLayout
import com.syneno.games.attachBanner
import com.syneno.isAdEnabled
import com.syneno.snapcial.snapcialads.adslistener.AdsLoad

class BannerAllListener(
  private val layout: LinearLayout,
  private val activity: MainActivity
) : AdsLoad {
  override fun onComplete() {
    // When the key is disabled the layout keeps its current views and visibility.
    if (isAdEnabled("Banner_All")) {
      layout.removeAllViews()
      layout.visibility = View.VISIBLE
      activity.attachBanner(layout)
    }
  }
}
