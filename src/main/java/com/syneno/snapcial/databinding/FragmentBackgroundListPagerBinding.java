package com.syneno.snapcial.databinding;

import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * includeOffline is a nested binding for an included layout, not a view, so its views are reached
 * through that binding. The root is not stored.
 */
public final class FragmentBackgroundListPagerBinding implements ViewBinding {
    public final LottieAnimationView animationView;
    public final RecyclerView recyclerView;
    public final IncludeOfflineBinding includeOffline;
    public final ProgressBar progressBar;

    public FragmentBackgroundListPagerBinding(RelativeLayout rootView, LottieAnimationView animationView,
            RecyclerView recyclerView, IncludeOfflineBinding includeOffline, ProgressBar progressBar) {
        this.animationView = animationView;
        this.recyclerView = recyclerView;
        this.includeOffline = includeOffline;
        this.progressBar = progressBar;
    }
}
