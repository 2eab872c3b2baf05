package com.syneno.snapcial.databinding;

import androidx.viewbinding.ViewBinding;

public final class DialogWatchVideoBinding implements ViewBinding {
}
