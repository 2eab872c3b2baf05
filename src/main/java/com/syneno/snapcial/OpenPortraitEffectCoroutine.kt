/*
 * Starts PortraitEffectActivity through the activity's collageLauncher, passing the gallery item's
 * id list, uri and orientation list as extras.
 */
package com.syneno.snapcial

import android.content.Intent
import com.syneno.snapcial.backgroundremover.effects.PortraitEffectActivity
import com.syneno.snapcial.backgroundremover.gallerypicker.GalleryData

class OpenPortraitEffectCoroutine(
    private val activity: MainActivity,
    private val data: GalleryData
) {
    /**
     * The operator form lets callers run it as instance(); it runs synchronously and launches no
     * coroutine.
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
