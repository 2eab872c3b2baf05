package com.syneno.snapcial.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View holder for one layout; getRoot returns the top ConstraintLayout.
 */
public final class ActivityAdjustImagesBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Private; only code inside this class can create an instance.
     */
    private ActivityAdjustImagesBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
