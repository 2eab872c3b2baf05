package com.syneno.snapcial.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Declares the ViewBinding type only and keeps no view references.
 */
public final class SelectDialogItemMaterialBinding implements ViewBinding {
}
