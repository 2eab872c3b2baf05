package com.syneno.snapcial.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Declares no view fields; callers get no typed children from it.
 */
public final class GameBannerBinding implements ViewBinding {
}
