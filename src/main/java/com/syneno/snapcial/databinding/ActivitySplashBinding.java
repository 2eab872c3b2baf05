package com.syneno.snapcial.databinding;

import android.widget.TextSwitcher;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class ActivitySplashBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout clToolbar;
    @NonNull
    public final LinearProgressIndicator progressIndicator;
    /**
     * A ViewSwitcher subclass, so it holds at most two TextView children and shows one at a time.
     */
    @NonNull
    public final TextSwitcher tsMessager;

    /**
     * Each argument is stored by reference; none is checked for null.
     */
    public ActivitySplashBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull ConstraintLayout clToolbar,
                                  @NonNull LinearProgressIndicator progressIndicator,
                                  @NonNull TextSwitcher tsMessager) {
        this.rootView = rootView;
        this.clToolbar = clToolbar;
        this.progressIndicator = progressIndicator;
        this.tsMessager = tsMessager;
    }

}
