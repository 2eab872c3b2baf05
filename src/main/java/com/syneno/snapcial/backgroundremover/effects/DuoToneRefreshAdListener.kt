/*
 * Ad listener for the duotone editor's banner, in which only a load failure does anything beyond
 * the default.
 */
package com.syneno.snapcial.backgroundremover.effects

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.syneno.resolveAdsList

class DuoToneRefreshAdListener(val activity: DuoToneEffectEditorActivity) : AdListener() {
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        // On failure, the editor loads its banner again from the ad list resolved for the
        // Banner_Editor key.
        activity.loadEditorBanner(
            resolveAdsList(
                activity,
                "Banner_Editor"
            )
        )
    }

    override fun onAdClicked() {
        super.onAdClicked()
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
    }
}
