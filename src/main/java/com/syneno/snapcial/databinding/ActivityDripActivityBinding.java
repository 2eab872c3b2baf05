package com.syneno.snapcial.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Private constructor; nothing outside this class can create an instance.
 */
public final class ActivityDripActivityBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    private ActivityDripActivityBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
