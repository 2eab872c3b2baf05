package com.syneno.snapcial.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Has no members of its own; only the implicit no-argument constructor exists.
 */
public final class ActivitySnapcialCanvasBinding implements ViewBinding {
}
