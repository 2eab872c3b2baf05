package com.syneno.snapcial.databinding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentViewAllMaterialBinding implements ViewBinding {

    @NonNull public final LinearLayout listContainer;
    @NonNull public final ProgressBar loadingIndicator;

    public FragmentViewAllMaterialBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull LinearLayout listContainer,
            @NonNull ProgressBar loadingIndicator) {
        this.listContainer = listContainer;
        this.loadingIndicator = loadingIndicator;
    }

    // The root view passed to the constructor is not kept by this binding.
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Always throws. Keep your own reference to the ConstraintLayout passed in.
        throw new UnsupportedOperationException("fragment_view_all_material root view is not kept");
    }
}
