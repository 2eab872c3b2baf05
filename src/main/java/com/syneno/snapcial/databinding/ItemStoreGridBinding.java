/*
 * Binds item_store_grid: a RelativeLayout root holding an image, ivGridImage, and a nested
 * RelativeLayout, rowLayout. The inflate overloads build the tree and call bind, which resolves
 * the two ids in that order and throws a NullPointerException naming the first one missing.
 */
package com.syneno.snapcial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneno.snapcial.R;

public final class ItemStoreGridBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final AppCompatImageView ivGridImage;

    /**
     * Spelled with the full name android.widget.RelativeLayout, the same class as the imported
     * one; it is a child found by its own id, held apart from rootView.
     */
    @NonNull
    public final android.widget.RelativeLayout rowLayout;

    public ItemStoreGridBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatImageView ivGridImage,
            @NonNull android.widget.RelativeLayout rowLayout) {
        this.rootView = rootView;
        this.ivGridImage = ivGridImage;
        this.rowLayout = rowLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStoreGridBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStoreGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false returns the inflated root; attaching to parent happens by hand and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_store_grid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStoreGridBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, named in the exception when it is missing.
        int id;
        missingId: {
            // If ivGridImage is present and rowLayout is not, the message names rowLayout; if both
            // are missing, it names ivGridImage.
            id = R.id.ivGridImage;
            AppCompatImageView ivGridImage = ViewBindings.findChildViewById(rootView, id);
            if (ivGridImage == null) {
                break missingId;
            }
            id = R.id.rowLayout;
            android.widget.RelativeLayout rowLayout = ViewBindings.findChildViewById(rootView, id);
            if (rowLayout == null) {
                break missingId;
            }
            // The root must be a RelativeLayout, or this cast throws ClassCastException.
            return new ItemStoreGridBinding((RelativeLayout) rootView, ivGridImage, rowLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
