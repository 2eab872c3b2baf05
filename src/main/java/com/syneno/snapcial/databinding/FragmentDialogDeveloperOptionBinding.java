package com.syneno.snapcial.databinding;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Keeps one text view and one button. The root passed in is not stored.
 */
public final class FragmentDialogDeveloperOptionBinding implements ViewBinding {
    public final AppCompatTextView textView;
    public final AppCompatButton button;

    public FragmentDialogDeveloperOptionBinding(ConstraintLayout rootView, AppCompatTextView textView,
            AppCompatButton button) {
        this.textView = textView;
        this.button = button;
    }
}
