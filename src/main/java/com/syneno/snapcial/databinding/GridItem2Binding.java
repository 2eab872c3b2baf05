package com.syneno.snapcial.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class GridItem2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatImageView secondImage;

  /**
   * Parameter order (image, second image, card) differs from field order; the two image views
   * share a type, so only their swap compiles.
   */
  public GridItem2Binding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView imageView,
      @NonNull AppCompatImageView secondImage, @NonNull CardView cardView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageView = imageView;
    this.secondImage = secondImage;
  }

}
