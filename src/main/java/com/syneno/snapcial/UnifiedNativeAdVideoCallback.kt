/*
 * Video lifecycle callback that overrides nothing, keeping the base class's default handling.
 */
package com.syneno.snapcial

import com.google.android.gms.ads.VideoController

class UnifiedNativeAdVideoCallback : VideoController.VideoLifecycleCallbacks() {
}
