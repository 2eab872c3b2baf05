package com.syneno.snapcial.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class FragmentRatioWiseFramesBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Nested binding for an included layout; its retry button and container are reached through this
   * field rather than directly.
   */
  @NonNull
  public final IncludeOfflineSmallBinding offlineLayout;

  public FragmentRatioWiseFramesBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull RecyclerView recyclerView,
      @NonNull IncludeOfflineSmallBinding offlineLayout) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.recyclerView = recyclerView;
    this.offlineLayout = offlineLayout;
  }

}
