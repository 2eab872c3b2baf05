package com.syneno.snapcial.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Has no members, so no dialog view can be reached through it.
 */
public final class LoadingDialogBinding implements ViewBinding {
}
