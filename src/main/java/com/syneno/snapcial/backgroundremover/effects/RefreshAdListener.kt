/*
 * When the editor banner fails to load, it asks the activity to load another banner using the id
 * resolved for Banner_Editor.
 */
package com.syneno.snapcial.backgroundremover.effects

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.syneno.resolveAdsList

class RefreshAdListener(private val activity: DripEffectEditorActivity) : AdListener() {

    override fun onAdFailedToLoad(adError: LoadAdError) {
        super.onAdFailedToLoad(adError)

        val splashAdId = resolveAdsList(activity, "Banner_Editor")

        activity.loadBannerAd(splashAdId)
    }
}
