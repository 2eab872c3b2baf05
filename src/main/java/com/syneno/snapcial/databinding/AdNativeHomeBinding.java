package com.syneno.snapcial.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Declares no members, so only the implicit no-argument constructor exists.
 */
public final class AdNativeHomeBinding implements ViewBinding {
}
