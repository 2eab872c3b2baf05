package com.syneno.snapcial.databinding;

import androidx.viewbinding.ViewBinding;

public final class DialogRateUsBinding implements ViewBinding {
}
