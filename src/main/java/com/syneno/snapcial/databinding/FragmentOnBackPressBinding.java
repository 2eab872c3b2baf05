package com.syneno.snapcial.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Declares no view fields; no child view is reachable through it.
 */
public final class FragmentOnBackPressBinding implements ViewBinding {
}
