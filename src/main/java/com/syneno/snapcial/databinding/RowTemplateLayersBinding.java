/*
 * Gives typed access to the views of the row_template_layers layout: a LinearLayout root holding
 * an image, a title text and two more image views. Both inflate overloads create the layout and
 * pass its root to bind. bind finds each child by id and builds the binding only when all of them
 * are present. A missing child raises a NullPointerException that names its resource, so a
 * returned binding never holds a null view.
 */
package com.syneno.snapcial.databinding;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneno.snapcial.R;

public final class RowTemplateLayersBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView rowDrag;

    @NonNull
    public final AppCompatTextView rowTitle;

    @NonNull
    public final AppCompatImageView rowImg;

    @NonNull
    public final AppCompatImageView rowLock;

    public RowTemplateLayersBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView rowDrag, @NonNull AppCompatTextView rowTitle, @NonNull AppCompatImageView rowImg, @NonNull AppCompatImageView rowLock) {
        this.rootView = rootView;
        this.rowDrag = rowDrag;
        this.rowTitle = rowTitle;
        this.rowImg = rowImg;
        this.rowLock = rowLock;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowTemplateLayersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowTemplateLayersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the row root itself rather than
        // the parent; bind needs that root, and the addView below does any attaching.
        View root = inflater.inflate(R.layout.row_template_layers, parent, false);
        // A true attachToParent with a null parent throws a NullPointerException here; the
        // one-argument overload avoids this by passing null only together with false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowTemplateLayersBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so breaking out leaves id at the first child
        // not found; the children after it are never searched.
        missingId: {
            id = R.id.rowDrag;
            AppCompatImageView rowDrag = ViewBindings.findChildViewById(rootView, id);
            if (rowDrag == null) {
                break missingId;
            }
            id = R.id.rowTitle;
            AppCompatTextView rowTitle = ViewBindings.findChildViewById(rootView, id);
            if (rowTitle == null) {
                break missingId;
            }
            id = R.id.rowImg;
            AppCompatImageView rowImg = ViewBindings.findChildViewById(rootView, id);
            if (rowImg == null) {
                break missingId;
            }
            id = R.id.rowLock;
            AppCompatImageView rowLock = ViewBindings.findChildViewById(rootView, id);
            if (rowLock == null) {
                break missingId;
            }
            // The cast assumes the root is a LinearLayout; binding any other kind of view throws
            // ClassCastException.
            return new RowTemplateLayersBinding((LinearLayout) rootView, rowDrag, rowTitle, rowImg, rowLock);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
