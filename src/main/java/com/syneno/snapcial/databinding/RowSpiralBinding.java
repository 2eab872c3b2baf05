/*
 * Keeps typed references to the views of an inflated row_spiral tree: a LinearLayout root, a
 * platform ProgressBar, a Lottie animation view, three LinearLayouts, two RelativeLayouts and two
 * image views. Both inflate overloads inflate that layout and pass its root to bind, which also
 * works on a root inflated elsewhere. bind resolves nine ids in order and throws a
 * NullPointerException naming the first one it cannot find. Once built, the final fields never
 * change.
 */
package com.syneno.snapcial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneno.snapcial.R;

public final class RowSpiralBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ProgressBar downloadProgress;

    @NonNull
    public final LinearLayout loadingView;

    /**
     * A LottieAnimationView, written with its full class name rather than an import. The lookup in
     * bind casts the found view to this class and throws ClassCastException if the layout holds
     * something else under that id.
     */
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView rowDownloadingAnim;

    @NonNull
    public final LinearLayout rowFreemium;

    @NonNull
    public final LinearLayout rowFrontImage;

    @NonNull
    public final android.widget.RelativeLayout rowLayoutProgress;

    /**
     * RowRatioFramesBinding also binds R.id.rowLayoutSelection as a RelativeLayout. The constant
     * is shared, and each bind searches only its own inflated tree.
     */
    @NonNull
    public final android.widget.RelativeLayout rowLayoutSelection;

    /**
     * rowPro is an AppCompatImageView here but a LinearLayout in RowRatioFramesBinding, so code
     * that handles both rows must treat the field by its own class.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView rowPro;

    @NonNull
    public final AppCompatImageView rowSpiral;

    /**
     * Stores the root and the nine child views as given, with no lookups or null checks.
     */
    public RowSpiralBinding(@NonNull LinearLayout rootView,
            @NonNull ProgressBar downloadProgress,
            @NonNull LinearLayout loadingView,
            @NonNull com.airbnb.lottie.LottieAnimationView rowDownloadingAnim,
            @NonNull LinearLayout rowFreemium,
            @NonNull LinearLayout rowFrontImage,
            @NonNull android.widget.RelativeLayout rowLayoutProgress,
            @NonNull android.widget.RelativeLayout rowLayoutSelection,
            @NonNull androidx.appcompat.widget.AppCompatImageView rowPro,
            @NonNull AppCompatImageView rowSpiral) {
        this.rootView = rootView;
        this.downloadProgress = downloadProgress;
        this.loadingView = loadingView;
        this.rowDownloadingAnim = rowDownloadingAnim;
        this.rowFreemium = rowFreemium;
        this.rowFrontImage = rowFrontImage;
        this.rowLayoutProgress = rowLayoutProgress;
        this.rowLayoutSelection = rowLayoutSelection;
        this.rowPro = rowPro;
        this.rowSpiral = rowSpiral;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowSpiralBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowSpiralBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent lets the inflater create layout params for the root without attaching it. The
        // addView below attaches it and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.row_spiral, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowSpiralBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, named in the exception when it is missing.
        int id;
        // A failed lookup breaks out of this labelled block with id at the value just tried. For
        // example, if downloadProgress, loadingView and rowDownloadingAnim are found but
        // rowFreemium is not, id is R.id.rowFreemium and the five later lookups are skipped.
        missingId: {
            id = R.id.downloadProgress;
            // findChildViewById searches beneath the root's children, not the root itself, and
            // returns null for a root that is not a ViewGroup. Such a root fails here with
            // downloadProgress named.
            ProgressBar downloadProgress = ViewBindings.findChildViewById(rootView, id);
            if (downloadProgress == null) {
                break missingId;
            }
            id = R.id.loadingView;
            LinearLayout loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }
            id = R.id.rowDownloadingAnim;
            com.airbnb.lottie.LottieAnimationView rowDownloadingAnim = ViewBindings.findChildViewById(rootView, id);
            if (rowDownloadingAnim == null) {
                break missingId;
            }
            id = R.id.rowFreemium;
            LinearLayout rowFreemium = ViewBindings.findChildViewById(rootView, id);
            if (rowFreemium == null) {
                break missingId;
            }
            id = R.id.rowFrontImage;
            LinearLayout rowFrontImage = ViewBindings.findChildViewById(rootView, id);
            if (rowFrontImage == null) {
                break missingId;
            }
            id = R.id.rowLayoutProgress;
            android.widget.RelativeLayout rowLayoutProgress = ViewBindings.findChildViewById(rootView, id);
            if (rowLayoutProgress == null) {
                break missingId;
            }
            id = R.id.rowLayoutSelection;
            android.widget.RelativeLayout rowLayoutSelection = ViewBindings.findChildViewById(rootView, id);
            if (rowLayoutSelection == null) {
                break missingId;
            }
            id = R.id.rowPro;
            androidx.appcompat.widget.AppCompatImageView rowPro = ViewBindings.findChildViewById(rootView, id);
            if (rowPro == null) {
                break missingId;
            }
            id = R.id.rowSpiral;
            AppCompatImageView rowSpiral = ViewBindings.findChildViewById(rootView, id);
            if (rowSpiral == null) {
                break missingId;
            }
            // The root cast throws ClassCastException unless the layout's top element is a
            // LinearLayout. The arguments must keep the constructor's parameter order.
            return new RowSpiralBinding((LinearLayout) rootView, downloadProgress, loadingView, rowDownloadingAnim, rowFreemium, rowFrontImage, rowLayoutProgress, rowLayoutSelection, rowPro, rowSpiral);
        }
        // getResourceName gives the package:type/entry name of the id that failed, which the
        // exception message then carries.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
