/*
 * Keeps typed references to the views of an inflated row_ratio_frames tree: a LinearLayout root,
 * four RelativeLayouts, two LinearLayouts, three image views, a platform ProgressBar and a
 * CardView. The inflate overloads inflate that layout and pass its root to bind, which can also be
 * called on a root inflated elsewhere. bind resolves eleven ids in a fixed order and throws a
 * NullPointerException naming the first missing one. A returned binding therefore always holds
 * every view.
 */
package com.syneno.snapcial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneno.snapcial.R;

public final class RowRatioFramesBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * imageReset is bound as a RelativeLayout, not an image view. The type at its lookup in bind
     * must match the layout's element class, or the assignment throws ClassCastException.
     */
    @NonNull
    public final RelativeLayout imageReset;

    @NonNull
    public final AppCompatImageView rowSpiral;

    @NonNull
    public final RelativeLayout rowLayoutSelection;

    /**
     * R.id.rowPro names a LinearLayout in this layout but an AppCompatImageView in row_spiral. The
     * shared constant resolves to the right type only because bind searches this layout's own
     * tree.
     */
    @NonNull
    public final LinearLayout rowPro;

    @NonNull
    public final LinearLayout rowFreemium;

    @NonNull
    public final ProgressBar progressDownloading;

    /**
     * An AppCompatImageView here, while RowFontsOpenEditorBinding reads the same
     * R.id.rowDownloadingIcon as a ProgressBar.
     */
    @NonNull
    public final AppCompatImageView rowDownloadingIcon;

    @NonNull
    public final RelativeLayout rowDownloadingLayout;

    @NonNull
    public final RelativeLayout rowMainLayout;

    @NonNull
    public final AppCompatImageView rowImage;

    @NonNull
    public final CardView cvFrame;

    /**
     * Assigns the twelve given views with no lookups or checks. Only bind guarantees that they
     * came from row_ratio_frames and were found.
     */
    public RowRatioFramesBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout imageReset,
            @NonNull AppCompatImageView rowSpiral,
            @NonNull RelativeLayout rowLayoutSelection,
            @NonNull LinearLayout rowPro,
            @NonNull LinearLayout rowFreemium,
            @NonNull ProgressBar progressDownloading,
            @NonNull AppCompatImageView rowDownloadingIcon,
            @NonNull RelativeLayout rowDownloadingLayout,
            @NonNull RelativeLayout rowMainLayout,
            @NonNull AppCompatImageView rowImage,
            @NonNull CardView cvFrame) {
        this.rootView = rootView;
        this.imageReset = imageReset;
        this.rowSpiral = rowSpiral;
        this.rowLayoutSelection = rowLayoutSelection;
        this.rowPro = rowPro;
        this.rowFreemium = rowFreemium;
        this.progressDownloading = progressDownloading;
        this.rowDownloadingIcon = rowDownloadingIcon;
        this.rowDownloadingLayout = rowDownloadingLayout;
        this.rowMainLayout = rowMainLayout;
        this.rowImage = rowImage;
        this.cvFrame = cvFrame;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates detached and without a parent, so the root gets no layout params derived from a
     * parent.
     */
    @NonNull
    public static RowRatioFramesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowRatioFramesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent lets the inflater build layout params for the root without attaching it. The
        // addView below attaches it and requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.row_ratio_frames, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds each required child in turn or reports the first one that is absent.
     */
    @NonNull
    public static RowRatioFramesBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, named in the exception when it is missing.
        int id;
        // A failed lookup breaks to the throw below with id at the value just tried. For example,
        // if the first four views are found and rowFreemium is not, id is R.id.rowFreemium and the
        // six later lookups never run.
        missingId: {
            id = R.id.imageReset;
            // findChildViewById searches beneath the root's children, not the root itself, and
            // returns null for a root that is not a ViewGroup. Such a root fails here with
            // imageReset named.
            RelativeLayout imageReset = ViewBindings.findChildViewById(rootView, id);
            if (imageReset == null) {
                break missingId;
            }
            id = R.id.rowSpiral;
            AppCompatImageView rowSpiral = ViewBindings.findChildViewById(rootView, id);
            if (rowSpiral == null) {
                break missingId;
            }
            id = R.id.rowLayoutSelection;
            RelativeLayout rowLayoutSelection = ViewBindings.findChildViewById(rootView, id);
            if (rowLayoutSelection == null) {
                break missingId;
            }
            id = R.id.rowPro;
            LinearLayout rowPro = ViewBindings.findChildViewById(rootView, id);
            if (rowPro == null) {
                break missingId;
            }
            id = R.id.rowFreemium;
            LinearLayout rowFreemium = ViewBindings.findChildViewById(rootView, id);
            if (rowFreemium == null) {
                break missingId;
            }
            id = R.id.progressDownloading;
            ProgressBar progressDownloading = ViewBindings.findChildViewById(rootView, id);
            if (progressDownloading == null) {
                break missingId;
            }
            id = R.id.rowDownloadingIcon;
            AppCompatImageView rowDownloadingIcon = ViewBindings.findChildViewById(rootView, id);
            if (rowDownloadingIcon == null) {
                break missingId;
            }
            id = R.id.rowDownloadingLayout;
            RelativeLayout rowDownloadingLayout = ViewBindings.findChildViewById(rootView, id);
            if (rowDownloadingLayout == null) {
                break missingId;
            }
            id = R.id.rowMainLayout;
            RelativeLayout rowMainLayout = ViewBindings.findChildViewById(rootView, id);
            if (rowMainLayout == null) {
                break missingId;
            }
            id = R.id.rowImage;
            AppCompatImageView rowImage = ViewBindings.findChildViewById(rootView, id);
            if (rowImage == null) {
                break missingId;
            }
            id = R.id.cvFrame;
            CardView cvFrame = ViewBindings.findChildViewById(rootView, id);
            if (cvFrame == null) {
                break missingId;
            }
            // Three arguments share AppCompatImageView and four share RelativeLayout, so swapping
            // two of the same type would still compile. The order must match the constructor's
            // parameters, and the root cast throws ClassCastException for a non-LinearLayout top
            // element.
            return new RowRatioFramesBinding((LinearLayout) rootView, imageReset, rowSpiral, rowLayoutSelection, rowPro, rowFreemium, progressDownloading, rowDownloadingIcon, rowDownloadingLayout, rowMainLayout, rowImage, cvFrame);
        }
        // getResourceName expands the failing id into its package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
