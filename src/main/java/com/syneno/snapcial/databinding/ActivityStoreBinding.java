package com.syneno.snapcial.databinding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

/**
 * getRoot always throws, but the spinner and the tabs are kept as final fields.
 */
public final class ActivityStoreBinding implements ViewBinding {

    @NonNull public final ProgressBar loadingSpinner;
    @NonNull public final TabLayout storeTabs;

    /**
     * rootView is accepted and then dropped. Only loadingSpinner and storeTabs survive
     * construction.
     */
    public ActivityStoreBinding(
            @NonNull LinearLayout rootView,
            @NonNull ProgressBar loadingSpinner,
            @NonNull TabLayout storeTabs) {
        this.loadingSpinner = loadingSpinner;
        this.storeTabs = storeTabs;
    }

    // The root view passed to the constructor is not kept by this binding.
    @NonNull
    @Override
    public LinearLayout getRoot() {
        // Always throws. Keep your own reference to the LinearLayout passed in.
        throw new UnsupportedOperationException("activity_store root view is not kept");
    }
}
