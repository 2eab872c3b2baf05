package com.syneno.snapcial.databinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a ConstraintLayout and an image view. The root view passed to the constructor is not
 * stored.
 */
public final class FragmentAppOpenGameBinding implements ViewBinding {
    public final ConstraintLayout constraintLayout;
    public final AppCompatImageView imageView;

    public FragmentAppOpenGameBinding(ConstraintLayout rootView, ConstraintLayout constraintLayout,
            AppCompatImageView imageView) {
        this.constraintLayout = constraintLayout;
        this.imageView = imageView;
    }
}
