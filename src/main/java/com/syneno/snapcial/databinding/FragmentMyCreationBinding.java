package com.syneno.snapcial.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Unlike most bindings here, the root is a FrameLayout, so rootLayout cannot be cast to
 * ConstraintLayout.
 */
public final class FragmentMyCreationBinding implements ViewBinding {
  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final AppCompatTextView textView;

  /**
   * Argument types are all distinct, so misordering fails at compile time.
   */
  public FragmentMyCreationBinding(@NonNull FrameLayout rootLayout, @NonNull
      CircularProgressIndicator progressIndicator, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView textView) {
    this.rootLayout = rootLayout;
    this.progressIndicator = progressIndicator;
    this.recyclerView = recyclerView;
    this.textView = textView;
  }

}
