package com.syneno.snapcial.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * No view fields are declared here, so callers get no typed view references.
 */
public final class DialogDeleteBinding implements ViewBinding {
}
