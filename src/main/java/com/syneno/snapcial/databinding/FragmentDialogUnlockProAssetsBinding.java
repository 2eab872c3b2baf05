package com.syneno.snapcial.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentDialogUnlockProAssetsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout firstLayout;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final RelativeLayout secondLayout;

  /**
   * firstLayout and secondLayout share a type; swapping these arguments compiles but mixes up
   * which layout each field refers to.
   */
  public FragmentDialogUnlockProAssetsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageView, @NonNull RelativeLayout firstLayout,
      @NonNull RelativeLayout secondLayout) {
    this.imageView = imageView;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
  }

}
