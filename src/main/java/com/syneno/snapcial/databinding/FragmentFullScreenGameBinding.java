package com.syneno.snapcial.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentFullScreenGameBinding implements ViewBinding {
  @NonNull
  public final AppCompatImageView firstImage;

  @NonNull
  public final AppCompatImageView secondImage;

  /**
   * firstImage and secondImage share a type; argument order alone decides which field gets which
   * view.
   */
  public FragmentFullScreenGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView firstImage, @NonNull AppCompatImageView secondImage) {
    this.firstImage = firstImage;
    this.secondImage = secondImage;
  }

}
