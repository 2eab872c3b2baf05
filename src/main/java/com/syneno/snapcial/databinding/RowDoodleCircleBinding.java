/*
 * Binds the row_doodle_circle layout's four required children to final fields: a LinearLayout
 * named rowSelection and three AppCompatImageViews, rowColorTint, ivPRO and ivADS. The inflate
 * overloads build the row and hand its root to bind. bind checks the ids in that order and either
 * constructs the binding or throws, naming the first absent id.
 */
package com.syneno.snapcial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneno.snapcial.R;

public final class RowDoodleCircleBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout rowSelection;

    @NonNull
    public final AppCompatImageView rowColorTint;

    /**
     * ivPRO and ivADS are as required as the other views, so bind throws if the layout lacks
     * either one.
     */
    @NonNull
    public final AppCompatImageView ivPRO;

    @NonNull
    public final AppCompatImageView ivADS;

    /**
     * Public, so a binding can be assembled from existing views, bypassing the checks in bind.
     */
    public RowDoodleCircleBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout rowSelection,
            @NonNull AppCompatImageView rowColorTint,
            @NonNull AppCompatImageView ivPRO,
            @NonNull AppCompatImageView ivADS) {
        this.rootView = rootView;
        this.rowSelection = rowSelection;
        this.rowColorTint = rowColorTint;
        this.ivPRO = ivPRO;
        this.ivADS = ivADS;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowDoodleCircleBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root's layout_ attributes create no LayoutParams until the
        // row is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowDoodleCircleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false; attaching is done separately so the same path serves both values
        // of attachToParent.
        View root = inflater.inflate(R.layout.row_doodle_circle, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowDoodleCircleBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, named in the exception when it is missing.
        int id;
        // Each step records its id first, so a break leaves id naming the missing view. A layout
        // without ivADS, for example, exits the block at the last check with id equal to
        // R.id.ivADS.
        missingId: {
            id = R.id.rowSelection;
            LinearLayout rowSelection = ViewBindings.findChildViewById(rootView, id);
            if (rowSelection == null) {
                break missingId;
            }
            id = R.id.rowColorTint;
            AppCompatImageView rowColorTint = ViewBindings.findChildViewById(rootView, id);
            if (rowColorTint == null) {
                break missingId;
            }
            id = R.id.ivPRO;
            AppCompatImageView ivPRO = ViewBindings.findChildViewById(rootView, id);
            if (ivPRO == null) {
                break missingId;
            }
            id = R.id.ivADS;
            AppCompatImageView ivADS = ViewBindings.findChildViewById(rootView, id);
            if (ivADS == null) {
                break missingId;
            }
            // Reached only when all four views were found. The root must be a LinearLayout or this
            // cast throws.
            return new RowDoodleCircleBinding((LinearLayout) rootView, rowSelection, rowColorTint, ivPRO, ivADS);
        }
        // Reached only through a break, naming the id assigned last.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
