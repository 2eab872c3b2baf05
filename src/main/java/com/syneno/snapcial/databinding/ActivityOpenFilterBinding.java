package com.syneno.snapcial.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Declares no fields or constructor, so only the implicit no-argument constructor exists.
 */
public final class ActivityOpenFilterBinding implements ViewBinding {
}
