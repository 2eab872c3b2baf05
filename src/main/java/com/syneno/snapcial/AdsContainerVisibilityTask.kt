package com.syneno.snapcial

import android.app.Dialog
import android.view.View

internal class AdsContainerVisibilityTask(val dialog: Dialog) {
    fun run() {
        val isAds = true
        if (!isAds) {
            // INVISIBLE, so the container still takes its layout space.
            dialog.findViewById<View>(R.id.layoutAdsContainerMain).setVisibility(View.INVISIBLE)
        }
    }
}
