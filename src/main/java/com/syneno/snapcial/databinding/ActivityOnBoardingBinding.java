package com.syneno.snapcial.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ActivityOnBoardingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final RecyclerView viewPager;

    public ActivityOnBoardingBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView viewPager) {
        this.rootView = rootView;
        this.viewPager = viewPager;
    }
}
