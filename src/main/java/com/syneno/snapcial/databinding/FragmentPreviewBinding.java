package com.syneno.snapcial.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

public final class FragmentPreviewBinding implements ViewBinding {
  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final RelativeLayout previewLayout;

  /**
   * rootView and previewLayout share a type, so swapping them compiles and binds the wrong layout.
   */
  public FragmentPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout previewLayout, @NonNull AppCompatImageView imageView) {
    this.previewLayout = previewLayout;
    this.imageView = imageView;
  }

}
