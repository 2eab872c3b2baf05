package com.syneno.snapcial.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class FragmentStartBinding implements ViewBinding {

    @NonNull public final MaterialButton startButton;

    /**
     * Only startButton is retained. The ConstraintLayout is dropped, so a caller needing the root
     * must hold its own reference.
     */
    public FragmentStartBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull MaterialButton startButton) {
        this.startButton = startButton;
    }

    // The root view passed to the constructor is not kept by this binding.
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Always throws, even though a root was supplied at construction.
        throw new UnsupportedOperationException("fragment_start root view is not kept");
    }
}
