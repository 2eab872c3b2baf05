/*
 * Binds row_fonts: a RelativeLayout root with a text view, rowFontsText, and an image view,
 * rowFontsColorText. bind finds rowFontsText first, then rowFontsColorText, and throws a
 * NullPointerException naming the first absent id.
 */
package com.syneno.snapcial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneno.snapcial.R;

public final class RowFontsBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final AppCompatTextView rowFontsText;

    /**
     * The view under this id must be an AppCompatImageView or a subclass; bind's typed local casts
     * it, so a text view here would throw ClassCastException.
     */
    @NonNull
    public final AppCompatImageView rowFontsColorText;

    /**
     * The two children have unrelated types, so passing them in the wrong order fails to compile.
     */
    public RowFontsBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatTextView rowFontsText,
            @NonNull AppCompatImageView rowFontsColorText) {
        this.rootView = rootView;
        this.rowFontsText = rowFontsText;
        this.rowFontsColorText = rowFontsColorText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowFontsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowFontsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false keeps the inflated root as the result; attaching needs a non-null parent.
        View root = inflater.inflate(R.layout.row_fonts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowFontsBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, named in the exception when it is missing.
        int id;
        missingId: {
            // If both ids are missing, the message names rowFontsText.
            id = R.id.rowFontsText;
            AppCompatTextView rowFontsText = ViewBindings.findChildViewById(rootView, id);
            if (rowFontsText == null) {
                break missingId;
            }
            id = R.id.rowFontsColorText;
            AppCompatImageView rowFontsColorText = ViewBindings.findChildViewById(rootView, id);
            if (rowFontsColorText == null) {
                break missingId;
            }
            // A root that is not a RelativeLayout throws ClassCastException here.
            return new RowFontsBinding((RelativeLayout) rootView, rowFontsText, rowFontsColorText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
