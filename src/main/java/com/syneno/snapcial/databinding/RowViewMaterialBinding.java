/*
 * Binds the row_view_material layout. inflate turns the resource into a LinearLayout root, and
 * bind collects five children by id into one holder with final fields: a preview image, two
 * circular progress indicators, a RelativeLayout and a second image. Every view is checked
 * non-null before construction, so a holder either has all five views or is never built.
 */
package com.syneno.snapcial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.syneno.snapcial.R;

public final class RowViewMaterialBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView imgPreview;

    @NonNull
    public final CircularProgressIndicator progressWave;

    @NonNull
    public final RelativeLayout rowLayout;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final CircularProgressIndicator progress;

    public RowViewMaterialBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView imgPreview,
            @NonNull CircularProgressIndicator progressWave,
            @NonNull RelativeLayout rowLayout,
            @NonNull AppCompatImageView image,
            @NonNull CircularProgressIndicator progress) {
        this.rootView = rootView;
        this.imgPreview = imgPreview;
        this.progressWave = progressWave;
        this.rowLayout = rowLayout;
        this.image = image;
        this.progress = progress;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowViewMaterialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowViewMaterialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed while inflating detached so its layout parameters reach the root,
        // yet the call returns the root itself. The later addView does the attaching, so parent
        // must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.row_view_material, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowViewMaterialBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, named in the exception when it is missing.
        int id;
        // The lookups run in the order img_preview, progressWave, rowLayout, image, progress, and
        // the first null jumps past the constructor with id left on that view. For example, a
        // layout lacking only progressWave reports progressWave's name, and the last three views
        // are never searched.
        missingId: {
            id = R.id.img_preview;
            AppCompatImageView imgPreview = ViewBindings.findChildViewById(rootView, id);
            if (imgPreview == null) {
                break missingId;
            }
            id = R.id.progressWave;
            CircularProgressIndicator progressWave = ViewBindings.findChildViewById(rootView, id);
            if (progressWave == null) {
                break missingId;
            }
            id = R.id.rowLayout;
            RelativeLayout rowLayout = ViewBindings.findChildViewById(rootView, id);
            if (rowLayout == null) {
                break missingId;
            }
            id = R.id.image;
            AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }
            id = R.id.progress;
            CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }
            // Throws ClassCastException if the bound view is not a LinearLayout.
            return new RowViewMaterialBinding((LinearLayout) rootView, imgPreview, progressWave, rowLayout, image, progress);
        }
        // getResourceName turns the numeric id into its package-qualified resource name, so the
        // message says which view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
