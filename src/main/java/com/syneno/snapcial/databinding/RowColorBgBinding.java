/*
 * Binds row_color_bg: a RelativeLayout root, a nested RelativeLayout colorLayout and an ImageView
 * colorImage. bind resolves colorLayout then colorImage and throws a NullPointerException naming
 * the first absent id.
 */
package com.syneno.snapcial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneno.snapcial.R;

public final class RowColorBgBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * A child found under its own id and held apart from rootView, though both are RelativeLayout.
     */
    @NonNull
    public final RelativeLayout colorLayout;

    /**
     * Typed as the platform ImageView, so any ImageView subclass under this id passes the lookup.
     */
    @NonNull
    public final ImageView colorImage;

    public RowColorBgBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout colorLayout, @NonNull ImageView colorImage) {
        this.rootView = rootView;
        this.colorLayout = colorLayout;
        this.colorImage = colorImage;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowColorBgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowColorBgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false keeps the result the inflated root; a true attachToParent requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.row_color_bg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowColorBgBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, named in the exception when it is missing.
        int id;
        missingId: {
            // Checked first, so if both ids are absent the message names colorLayout.
            id = R.id.colorLayout;
            RelativeLayout colorLayout = ViewBindings.findChildViewById(rootView, id);
            if (colorLayout == null) {
                break missingId;
            }
            id = R.id.colorImage;
            ImageView colorImage = ViewBindings.findChildViewById(rootView, id);
            if (colorImage == null) {
                break missingId;
            }
            // Throws ClassCastException if the layout's top view is not a RelativeLayout.
            return new RowColorBgBinding((RelativeLayout) rootView, colorLayout, colorImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
