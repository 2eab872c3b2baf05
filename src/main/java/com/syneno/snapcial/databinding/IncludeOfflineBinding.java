package com.syneno.snapcial.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneno.snapcial.R;

/**
 * Binding for the full offline include; unlike the small variant it also requires the ivNoInterNet
 * image.
 */
public final class IncludeOfflineBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView btnRetry;

  @NonNull
  public final ConstraintLayout layoutIncludeOffline;

  public IncludeOfflineBinding(@NonNull AppCompatTextView btnRetry,
      @NonNull ConstraintLayout layoutIncludeOffline) {
    this.btnRetry = btnRetry;
    this.layoutIncludeOffline = layoutIncludeOffline;
  }

  /**
   * Binds an already-inflated view; nothing is inflated or attached. Throws NullPointerException
   * naming the first missing id, in the order checked below.
   */
  @NonNull
  public static IncludeOfflineBinding bind(@NonNull View rootView) {
    int id;
    // Each required child is looked up by id; the first missing one is reported below.
    missingId: {
      id = R.id.btnRetry;
      AppCompatTextView btnRetry = (AppCompatTextView) ViewBindings.a(id, rootView);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.ivNoInterNet;
      AppCompatImageView ivNoInterNet = (AppCompatImageView) ViewBindings.a(id, rootView);
      if (ivNoInterNet == null) {
        break missingId;
      }

      id = R.id.layoutIncludeOffline;
      ConstraintLayout layoutIncludeOffline = (ConstraintLayout) ViewBindings.a(id, rootView);
      if (layoutIncludeOffline == null) {
        break missingId;
      }

      id = R.id.txtContent;
      AppCompatTextView txtContent = (AppCompatTextView) ViewBindings.a(id, rootView);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      AppCompatTextView txtTitle = (AppCompatTextView) ViewBindings.a(id, rootView);
      if (txtTitle == null) {
        break missingId;
      }

      // The root view is expected to be a ConstraintLayout.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      return new IncludeOfflineBinding(btnRetry, layoutIncludeOffline);
    }
    // Reached only after a break, so id is the first required view found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
