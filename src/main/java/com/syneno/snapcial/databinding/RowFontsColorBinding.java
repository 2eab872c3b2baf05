/*
 * Binds row_fonts_color: a RelativeLayout root with a nested RelativeLayout rowFontsSelection, an
 * AppCompatImageView rowFontsColor and an ImageView ivSelected. bind resolves the three ids in
 * that order and throws a NullPointerException naming the first absent one.
 */
package com.syneno.snapcial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneno.snapcial.R;

public final class RowFontsColorBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout rowFontsSelection;

    @NonNull
    public final AppCompatImageView rowFontsColor;

    /**
     * Typed as the platform ImageView, so an AppCompatImageView or any other ImageView subclass
     * under this id passes the lookup.
     */
    @NonNull
    public final ImageView ivSelected;

    /**
     * Because AppCompatImageView extends ImageView, rowFontsColor's view would also fit the
     * ivSelected parameter. Only the rowFontsColor slot rejects a plain ImageView, so keep the
     * order bind uses.
     */
    public RowFontsColorBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout rowFontsSelection,
            @NonNull AppCompatImageView rowFontsColor,
            @NonNull ImageView ivSelected) {
        this.rootView = rootView;
        this.rowFontsSelection = rowFontsSelection;
        this.rowFontsColor = rowFontsColor;
        this.ivSelected = ivSelected;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowFontsColorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowFontsColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false returns the inflated root; attaching follows by hand and needs a non-null parent.
        View root = inflater.inflate(R.layout.row_fonts_color, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowFontsColorBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, named in the exception when it is missing.
        int id;
        missingId: {
            // With rowFontsSelection present and the two images absent, the message names
            // rowFontsColor.
            id = R.id.rowFontsSelection;
            RelativeLayout rowFontsSelection = ViewBindings.findChildViewById(rootView, id);
            if (rowFontsSelection == null) {
                break missingId;
            }
            id = R.id.rowFontsColor;
            AppCompatImageView rowFontsColor = ViewBindings.findChildViewById(rootView, id);
            if (rowFontsColor == null) {
                break missingId;
            }
            id = R.id.ivSelected;
            ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
            if (ivSelected == null) {
                break missingId;
            }
            // Throws ClassCastException when the root is not a RelativeLayout.
            return new RowFontsColorBinding((RelativeLayout) rootView, rowFontsSelection, rowFontsColor, ivSelected);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
