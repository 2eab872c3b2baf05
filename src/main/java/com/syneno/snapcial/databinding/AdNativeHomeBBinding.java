package com.syneno.snapcial.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Has no fields and no declared constructor; the compiler supplies a no-argument one.
 */
public final class AdNativeHomeBBinding implements ViewBinding {
}
