package com.syneno.snapcial.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Declares nothing, so the compiler supplies the only constructor, taking no arguments.
 */
public final class AdUnifiedExitDialogBinding implements ViewBinding {
}
