package com.syneno.snapcial.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Constructor is private, so only this class can create instances.
 */
public final class ActivityCanvasBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    private ActivityCanvasBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
