package com.syneno.snapcial.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Constructor is private, so only this class can create instances.
 */
public final class ActivityCanvas2Binding implements ViewBinding {
    private final ConstraintLayout rootView;

    private ActivityCanvas2Binding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
