package com.syneno.snapcial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.syneno.snapcial.R;

/**
 * inflate() builds this from its layout and fails fast if any required child is absent.
 */
public final class FragmentTemplateStickerBinding implements ViewBinding {
  @NonNull
  public final AppCompatImageView downloadIcon;

  @NonNull
  public final ConstraintLayout layoutFreemium;

  @NonNull
  public final ConstraintLayout layoutFreemiumDownload;

  @NonNull
  public final ConstraintLayout layoutOffer;

  @NonNull
  public final IncludeOfflineSmallBinding layoutOffline;

  @NonNull
  public final ConstraintLayout layoutProgress;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final RoundCornerProgressBar progressDownloading;

  @NonNull
  public final RecyclerView rcvAsset;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView subTitle;

  @NonNull
  public final AppCompatTextView txtAssetFreeCount;

  @NonNull
  public final AppCompatTextView txtAssetType;

  @NonNull
  public final AppCompatTextView txtPremium;

  @NonNull
  public final AppCompatTextView txtProgress;

  /**
   * Positional constructor: four ConstraintLayouts and five text views share types, so a
   * misordered argument compiles and binds the wrong view.
   */
  public FragmentTemplateStickerBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatImageView downloadIcon, @NonNull ConstraintLayout layoutFreemium,
      @NonNull ConstraintLayout layoutFreemiumDownload, @NonNull ConstraintLayout layoutOffer,
      @NonNull IncludeOfflineSmallBinding layoutOffline, @NonNull ConstraintLayout layoutProgress,
      @NonNull CircularProgressIndicator progressBar,
      @NonNull RoundCornerProgressBar progressDownloading, @NonNull RecyclerView rcvAsset,
      @NonNull AppCompatTextView subTitle, @NonNull AppCompatTextView txtAssetFreeCount,
      @NonNull AppCompatTextView txtAssetType, @NonNull AppCompatTextView txtPremium,
      @NonNull AppCompatTextView txtProgress) {
    this.rootLayout = rootLayout;
    this.downloadIcon = downloadIcon;
    this.layoutFreemium = layoutFreemium;
    this.layoutFreemiumDownload = layoutFreemiumDownload;
    this.layoutOffer = layoutOffer;
    this.layoutOffline = layoutOffline;
    this.layoutProgress = layoutProgress;
    this.progressBar = progressBar;
    this.progressDownloading = progressDownloading;
    this.rcvAsset = rcvAsset;
    this.subTitle = subTitle;
    this.txtAssetFreeCount = txtAssetFreeCount;
    this.txtAssetType = txtAssetType;
    this.txtPremium = txtPremium;
    this.txtProgress = txtProgress;
  }

  /**
   * Inflates without a parent, so the root's layout_* attributes are not applied until the caller
   * adds it to a container. Throws NullPointerException, never returns null, when a required id is
   * missing.
   */
  @NonNull
  public static FragmentTemplateStickerBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.fragment_template_sticker, null, false);
    // Holds the id being checked, so after a break it names exactly the view that was not found.
    int id;
    // Each required child is looked up by id; the first missing one is reported below.
    missingId: {
      id = R.id.downloadIcon;
      AppCompatImageView downloadIcon = (AppCompatImageView) ViewBindings.a(id, rootView);
      if (downloadIcon == null) {
        break missingId;
      }

      id = R.id.layoutFreemium;
      ConstraintLayout layoutFreemium = (ConstraintLayout) ViewBindings.a(id, rootView);
      if (layoutFreemium == null) {
        break missingId;
      }

      id = R.id.layoutFreemiumDownload;
      ConstraintLayout layoutFreemiumDownload = (ConstraintLayout) ViewBindings.a(id, rootView);
      if (layoutFreemiumDownload == null) {
        break missingId;
      }

      id = R.id.layoutOffer;
      ConstraintLayout layoutOffer = (ConstraintLayout) ViewBindings.a(id, rootView);
      if (layoutOffer == null) {
        break missingId;
      }

      id = R.id.layoutOffline;
      View layoutOffline = ViewBindings.a(id, rootView);
      if (layoutOffline == null) {
        break missingId;
      }
      // Binding the include here means a child missing inside it throws from bind() with that
      // inner id, before later ids are checked.
      IncludeOfflineSmallBinding binding_layoutOffline = IncludeOfflineSmallBinding.bind(layoutOffline);

      id = R.id.layoutProgress;
      ConstraintLayout layoutProgress = (ConstraintLayout) ViewBindings.a(id, rootView);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = (LinearLayout) ViewBindings.a(id, rootView);
      if (ll == null) {
        break missingId;
      }

      id = R.id.ll2;
      LinearLayout ll2 = (LinearLayout) ViewBindings.a(id, rootView);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.proIcon;
      AppCompatImageView proIcon = (AppCompatImageView) ViewBindings.a(id, rootView);
      if (proIcon == null) {
        break missingId;
      }

      id = R.id.progressBar;
      CircularProgressIndicator progressBar = (CircularProgressIndicator) ViewBindings.a(id, rootView);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressDownloading;
      RoundCornerProgressBar progressDownloading = (RoundCornerProgressBar) ViewBindings.a(id, rootView);
      if (progressDownloading == null) {
        break missingId;
      }

      id = R.id.rcvAsset;
      RecyclerView rcvAsset = (RecyclerView) ViewBindings.a(id, rootView);
      if (rcvAsset == null) {
        break missingId;
      }

      id = R.id.subTitle;
      AppCompatTextView subTitle = (AppCompatTextView) ViewBindings.a(id, rootView);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.txtAssetFreeCount;
      AppCompatTextView txtAssetFreeCount = (AppCompatTextView) ViewBindings.a(id, rootView);
      if (txtAssetFreeCount == null) {
        break missingId;
      }

      id = R.id.txtAssetType;
      AppCompatTextView txtAssetType = (AppCompatTextView) ViewBindings.a(id, rootView);
      if (txtAssetType == null) {
        break missingId;
      }

      id = R.id.txtPremium;
      AppCompatTextView txtPremium = (AppCompatTextView) ViewBindings.a(id, rootView);
      if (txtPremium == null) {
        break missingId;
      }

      id = R.id.txtProgress;
      AppCompatTextView txtProgress = (AppCompatTextView) ViewBindings.a(id, rootView);
      if (txtProgress == null) {
        break missingId;
      }

      // Cast assumes the layout root is a ConstraintLayout; a different root type throws
      // ClassCastException here even with every child present.
      return new FragmentTemplateStickerBinding((ConstraintLayout) rootView, downloadIcon,
          layoutFreemium, layoutFreemiumDownload, layoutOffer, binding_layoutOffline,
          layoutProgress, progressBar, progressDownloading, rcvAsset, subTitle, txtAssetFreeCount,
          txtAssetType, txtPremium, txtProgress);
    }
    // getResourceName gives the package:type/entry form, for example ending in id/rcvAsset when
    // that list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
