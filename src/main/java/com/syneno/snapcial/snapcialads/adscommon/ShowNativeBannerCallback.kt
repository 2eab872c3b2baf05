/*
 * Extends VideoController.VideoLifecycleCallbacks without overriding any hook, so every callback
 * keeps its default behaviour.
 */
package com.syneno.snapcial.snapcialads.adscommon

import com.google.android.gms.ads.VideoController

class ShowNativeBannerCallback : VideoController.VideoLifecycleCallbacks()
