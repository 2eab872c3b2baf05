package com.syneno.snapcial.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class FragmentWarningDialogBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView messageText;

  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * firstButton and secondButton share a type; swapping them compiles but exchanges the fields.
   * messageText comes last, unlike field order.
   */
  public FragmentWarningDialogBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull MaterialButton firstButton, @NonNull MaterialButton secondButton,
      @NonNull AppCompatTextView messageText) {
    this.rootLayout = rootLayout;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.messageText = messageText;
  }

}
