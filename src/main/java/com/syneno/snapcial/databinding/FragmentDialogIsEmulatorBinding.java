package com.syneno.snapcial.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the dialog layout; only the button is exposed as a field.
 */
public final class FragmentDialogIsEmulatorBinding implements ViewBinding {
  @NonNull
  public final AppCompatButton button;

  public FragmentDialogIsEmulatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton button) {
    this.button = button;
  }

}
