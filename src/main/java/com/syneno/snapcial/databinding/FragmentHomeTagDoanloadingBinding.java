package com.syneno.snapcial.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Declares no view fields; no child view is reachable through this binding.
 */
public final class FragmentHomeTagDoanloadingBinding implements ViewBinding {
}
