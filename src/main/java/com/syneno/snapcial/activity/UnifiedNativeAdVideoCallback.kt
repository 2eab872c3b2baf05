/*
 * Subclass of VideoLifecycleCallbacks that overrides none of its callbacks.
 */
package com.syneno.snapcial.activity

import com.google.android.gms.ads.VideoController

class UnifiedNativeAdVideoCallback : VideoController.VideoLifecycleCallbacks()
