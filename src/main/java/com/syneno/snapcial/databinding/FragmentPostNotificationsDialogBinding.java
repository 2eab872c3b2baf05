package com.syneno.snapcial.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Declares no view fields, so no child views are reachable here.
 */
public final class FragmentPostNotificationsDialogBinding implements ViewBinding {
}
