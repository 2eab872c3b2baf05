/*
 * Binds the collage-info screen's layout to typed fields. inflate builds
 * R.layout.activity_collage_info and passes its root to bind, which checks a series of ids in
 * order, throws naming the first one not found, and otherwise builds the binding. Three of the
 * checked ids are only required to exist and are kept in no field, and the root itself fills both
 * rootView and constraintLayout.
 */
package com.syneno.snapcial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.syneno.snapcial.R;

public final class ActivityCollageInfoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final ImageView ivLong;

    @NonNull
    public final ImageView ivSize;

    @NonNull
    public final ImageView ivZoom;

    /**
     * Same object as rootView: bind casts the root view once and passes it for both arguments.
     */
    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final Toolbar toolbar;

    public ActivityCollageInfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppBarLayout appBarLayout,
            @NonNull ImageView ivLong,
            @NonNull ImageView ivSize,
            @NonNull ImageView ivZoom,
            @NonNull ConstraintLayout constraintLayout,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.ivLong = ivLong;
        this.ivSize = ivSize;
        this.ivZoom = ivZoom;
        this.constraintLayout = constraintLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCollageInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, because the root is added to it by hand
     * after inflating with attachToRoot false.
     */
    @NonNull
    public static ActivityCollageInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_collage_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCollageInfoBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, named in the exception when it is missing.
        int id;
        // The first three lookups only verify that mcvLongPress, mcvSize and mcvZoomAndFeatures
        // exist; their results are discarded, yet a layout lacking any of them still makes bind
        // throw.
        missingId: {
            id = R.id.mcvLongPress;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.mcvSize;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.mcvZoomAndFeatures;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }
            id = R.id.ivLong;
            ImageView ivLong = ViewBindings.findChildViewById(rootView, id);
            if (ivLong == null) {
                break missingId;
            }
            id = R.id.ivSize;
            ImageView ivSize = ViewBindings.findChildViewById(rootView, id);
            if (ivSize == null) {
                break missingId;
            }
            id = R.id.ivZoom;
            ImageView ivZoom = ViewBindings.findChildViewById(rootView, id);
            if (ivZoom == null) {
                break missingId;
            }
            // This cast throws ClassCastException if the root is not a ConstraintLayout, and it
            // runs before the toolbar lookup, so a wrong root type is reported ahead of a missing
            // toolbar.
            ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            return new ActivityCollageInfoBinding((ConstraintLayout) rootView, appBarLayout, ivLong, ivSize, ivZoom, constraintLayout, toolbar);
        }
        // Error path: id holds the last id assigned, which is the one whose lookup returned null,
        // and its resource name goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
