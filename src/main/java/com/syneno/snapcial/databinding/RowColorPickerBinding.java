package com.syneno.snapcial.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Has no members, so it offers no view references.
 */
public final class RowColorPickerBinding implements ViewBinding {
}
