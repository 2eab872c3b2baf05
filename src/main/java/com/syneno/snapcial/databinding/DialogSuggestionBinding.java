package com.syneno.snapcial.databinding;

import androidx.viewbinding.ViewBinding;

public final class DialogSuggestionBinding implements ViewBinding {
}
