package com.syneno.snapcial.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Implements ViewBinding but declares no view fields of its own.
 */
public final class MainActivityOldBinding implements ViewBinding {
}
