package com.syneno.snapcial.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneno.snapcial.R;

/**
 * Same fields as IncludeOfflineBinding, but bind() does not require ivNoInterNet, so a layout
 * without that image still binds.
 */
public final class IncludeOfflineSmallBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView btnRetry;

  @NonNull
  public final ConstraintLayout layoutIncludeOffline;

  public IncludeOfflineSmallBinding(@NonNull AppCompatTextView btnRetry,
      @NonNull ConstraintLayout layoutIncludeOffline) {
    this.btnRetry = btnRetry;
    this.layoutIncludeOffline = layoutIncludeOffline;
  }

  /**
   * Works on a view inflated elsewhere, such as the include inside fragment_template_sticker; any
   * missing child throws NullPointerException there too.
   */
  @NonNull
  public static IncludeOfflineSmallBinding bind(@NonNull View rootView) {
    int id;
    // Each required child is looked up by id; the first missing one is reported below.
    missingId: {
      id = R.id.btnRetry;
      AppCompatTextView btnRetry = (AppCompatTextView) ViewBindings.a(id, rootView);
      if (btnRetry == null) {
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

      return new IncludeOfflineSmallBinding(btnRetry, layoutIncludeOffline);
    }
    // Reached only after a break, so id is the first required view found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
