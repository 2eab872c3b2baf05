package com.syneno.snapcial.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Declares no view fields, so callers get no typed children here.
 */
public final class FragmentListImgBinding implements ViewBinding {
}
