package com.syneno.snapcial.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * View binding with no view fields declared, so it offers no typed views.
 */
public final class DialogLoadingNewBinding implements ViewBinding {
}
