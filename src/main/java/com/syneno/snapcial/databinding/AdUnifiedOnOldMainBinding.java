package com.syneno.snapcial.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Declares no view fields and offers callers no typed view references.
 */
public final class AdUnifiedOnOldMainBinding implements ViewBinding {
}
