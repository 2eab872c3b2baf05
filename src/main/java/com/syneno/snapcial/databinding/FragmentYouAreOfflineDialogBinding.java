package com.syneno.snapcial.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Declares no view fields, so no child views are reachable through it.
 */
public final class FragmentYouAreOfflineDialogBinding implements ViewBinding {
}
