/*
 * Extends VideoController.VideoLifecycleCallbacks without overrides, so every callback keeps the
 * library default.
 */
package com.syneno.snapcial

import com.google.android.gms.ads.VideoController

class VideoLifecycleListener : VideoController.VideoLifecycleCallbacks()
