package com.syneno.snapcial.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Declares no view fields, so no child view is reachable here.
 */
public final class GameNativeBinding implements ViewBinding {
}
