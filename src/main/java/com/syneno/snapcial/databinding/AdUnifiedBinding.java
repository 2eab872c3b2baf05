package com.syneno.snapcial.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Has no members; only the implicit no-argument constructor exists.
 */
public final class AdUnifiedBinding implements ViewBinding {
}
