/*
 * Keeps typed references to the views of an inflated row_gallery tree: a FrameLayout root, two
 * text views, two image views and three LinearLayouts. The inflate overloads inflate that layout
 * and pass the root to bind. bind fills every field with a plain findViewById call in a single
 * constructor call, with no presence check, so a missing id throws nothing.
 */
package com.syneno.snapcial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.syneno.snapcial.R;

public final class RowGalleryBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final AppCompatTextView countText;
    @NonNull
    public final LinearLayout countOverlay;
    @NonNull
    public final AppCompatImageView rowImageView;
    @NonNull
    public final LinearLayout layoutIconList;
    @NonNull
    public final AppCompatImageView actionIconSrc;
    @NonNull
    public final LinearLayout layoutSelection;
    @NonNull
    public final AppCompatTextView selectionText;

    /**
     * The constructor is private, so instances come only from bind, either directly or through
     * inflate.
     */
    private RowGalleryBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView countText,
            @NonNull LinearLayout countOverlay, @NonNull AppCompatImageView rowImageView,
            @NonNull LinearLayout layoutIconList, @NonNull AppCompatImageView actionIconSrc,
            @NonNull LinearLayout layoutSelection, @NonNull AppCompatTextView selectionText) {
        this.rootView = rootView;
        this.countText = countText;
        this.countOverlay = countOverlay;
        this.rowImageView = rowImageView;
        this.layoutIconList = layoutIconList;
        this.actionIconSrc = actionIconSrc;
        this.layoutSelection = layoutSelection;
        this.selectionText = selectionText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowGalleryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent supplies the root's layout params while the inflater leaves it unattached. The
        // addView below attaches it and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.row_gallery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowGalleryBinding bind(@NonNull View rootView) {
        // findViewById searches the root and all its descendants and returns null when no view has
        // the id. Each result goes straight to the constructor, so an absent id leaves its field
        // null, and a view of another class throws ClassCastException. The layoutSelection field
        // is filled from R.id.layout_selection.
        return new RowGalleryBinding((FrameLayout) rootView,
                rootView.findViewById(R.id.countText), rootView.findViewById(R.id.countOverlay),
                rootView.findViewById(R.id.rowImageView), rootView.findViewById(R.id.layoutIconList),
                rootView.findViewById(R.id.actionIconSrc), rootView.findViewById(R.id.layout_selection),
                rootView.findViewById(R.id.selectionText));
    }
}
