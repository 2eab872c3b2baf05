package com.syneno.snapcial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneno.snapcial.R;

public final class RowGalleryBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView countText;

    @NonNull
    public final LinearLayout countOverlay;

    @NonNull
    public final LinearLayout rowImageView;

    @NonNull
    public final LinearLayout layoutIconList;

    @NonNull
    public final LinearLayout layoutSelection;

    public RowGalleryBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView countText,
            @NonNull LinearLayout countOverlay,
            @NonNull LinearLayout rowImageView,
            @NonNull LinearLayout layoutIconList,
            @NonNull LinearLayout layoutSelection) {
        this.rootView = rootView;
        this.countText = countText;
        this.countOverlay = countOverlay;
        this.rowImageView = rowImageView;
        this.layoutIconList = layoutIconList;
        this.layoutSelection = layoutSelection;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowGalleryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.row_gallery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowGalleryBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, named in the exception when it is missing.
        int id;
        missingId: {
            id = R.id.countText;
            AppCompatTextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }
            id = R.id.countOverlay;
            LinearLayout countOverlay = ViewBindings.findChildViewById(rootView, id);
            if (countOverlay == null) {
                break missingId;
            }
            id = R.id.rowImageView;
            LinearLayout rowImageView = ViewBindings.findChildViewById(rootView, id);
            if (rowImageView == null) {
                break missingId;
            }
            id = R.id.layoutIconList;
            LinearLayout layoutIconList = ViewBindings.findChildViewById(rootView, id);
            if (layoutIconList == null) {
                break missingId;
            }
            id = R.id.layout_selection;
            LinearLayout layoutSelection = ViewBindings.findChildViewById(rootView, id);
            if (layoutSelection == null) {
                break missingId;
            }
            return new RowGalleryBinding((LinearLayout) rootView, countText, countOverlay, rowImageView, layoutIconList, layoutSelection);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
