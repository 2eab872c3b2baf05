/*
 * Binds row_background_downloading: a RelativeLayout root with one required image, rowImg. inflate
 * passes the fresh tree to bind, which throws a NullPointerException naming rowImg when that id is
 * absent.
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

public final class RowBackgroundDownloadingBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Here rowImg is an AppCompatImageView, while RowBlurListBinding binds the same id as a
     * ShapeableImageView, so code shared between the two rows must not assume one type.
     */
    @NonNull
    public final AppCompatImageView rowImg;

    public RowBackgroundDownloadingBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatImageView rowImg) {
        this.rootView = rootView;
        this.rowImg = rowImg;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowBackgroundDownloadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowBackgroundDownloadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false makes the inflater return the layout root; attaching follows by hand and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.row_background_downloading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowBackgroundDownloadingBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, named in the exception when it is missing.
        int id;
        missingId: {
            id = R.id.rowImg;
            AppCompatImageView rowImg = ViewBindings.findChildViewById(rootView, id);
            if (rowImg == null) {
                break missingId;
            }
            // A root that is not a RelativeLayout throws ClassCastException here, after rowImg was
            // found.
            return new RowBackgroundDownloadingBinding((RelativeLayout) rootView, rowImg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
