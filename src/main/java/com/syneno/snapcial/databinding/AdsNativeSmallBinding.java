package com.syneno.snapcial.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Declares no view fields, so it offers no typed view references to callers.
 */
public final class AdsNativeSmallBinding implements ViewBinding {
}
