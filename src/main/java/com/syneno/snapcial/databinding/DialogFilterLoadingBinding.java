package com.syneno.snapcial.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Declares no view fields, so it offers callers no typed view references.
 */
public final class DialogFilterLoadingBinding implements ViewBinding {
}
