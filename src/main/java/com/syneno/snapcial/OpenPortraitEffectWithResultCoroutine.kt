/*
 * Builds the same PortraitEffectActivity intent as OpenPortraitEffectCoroutine, with the id list,
 * uri and orientation list from one gallery item, and launches it through collageLauncher.
 */
package com.syneno.snapcial

import android.content.Intent
import com.syneno.snapcial.backgroundremover.effects.PortraitEffectActivity
import com.syneno.snapcial.backgroundremover.gallerypicker.GalleryData

class OpenPortraitEffectWithResultCoroutine(
    private val activity: MainActivity,
    private val data: GalleryData
) {
    /**
     * Called as instance(), this runs immediately on the caller's thread.
     */
    operator fun invoke() {
        activity.collageLauncher.launch(
            Intent(activity, PortraitEffectActivity::class.java)
                .putExtra("id", data.imageIdList)
                .putExtra("uri", data.uri)
                .putExtra("orientation", data.orientationList)
        )
    }
}
