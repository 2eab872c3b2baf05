package com.syneno.snapcial.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class FragmentPreviewProAssetDialogBinding implements ViewBinding {
  @NonNull
  public final MaterialButton button;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatImageView proImage;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * imageView and proImage share a type; passing them out of order compiles and swaps the fields.
   * The CardView argument sits between them.
   */
  public FragmentPreviewProAssetDialogBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatImageView imageView, @NonNull MaterialButton button,
      @NonNull CardView proImageLayout, @NonNull AppCompatImageView proImage) {
    this.rootLayout = rootLayout;
    this.button = button;
    this.imageView = imageView;
    this.proImage = proImage;
  }

}
