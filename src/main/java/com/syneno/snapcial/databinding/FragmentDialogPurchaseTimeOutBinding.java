package com.syneno.snapcial.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentDialogPurchaseTimeOutBinding implements ViewBinding {
  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Argument order (root, image, button) differs from field order; the types all differ, so a
   * swapped call fails to compile.
   */
  public FragmentDialogPurchaseTimeOutBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatImageView imageView, @NonNull AppCompatButton button) {
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.button = button;
  }

}
