/*
 * A camera screen built on SnapcialBaseCamera that holds its own InterstitialAds instance.
 */
package com.syneno.snapcial.activity

import com.syneno.snapcial.snapcialads.InterstitialAds

class CameraShortcut : SnapcialBaseCamera() {
    private val mInter = InterstitialAds()
}
