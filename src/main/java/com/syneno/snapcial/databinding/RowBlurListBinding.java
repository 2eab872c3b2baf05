/*
 * Binds row_blur_list: a RelativeLayout root with two ShapeableImageView children, blurImage and
 * rowImg, and a ProgressBar, downloadProgress. bind resolves the three ids in that order and stops
 * at the first one missing with a NullPointerException naming it. Otherwise it builds the binding.
 */
package com.syneno.snapcial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.syneno.snapcial.R;

public final class RowBlurListBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ShapeableImageView blurImage;

    @NonNull
    public final ShapeableImageView rowImg;

    /**
     * A platform ProgressBar here, whereas ItemBackgroundBinding binds an id of the same name as a
     * RoundCornerProgressBar; the typed lookup in each bind checks its own layout.
     */
    @NonNull
    public final ProgressBar downloadProgress;

    /**
     * blurImage and rowImg share a type and sit side by side, so a swapped call compiles and
     * exchanges the two images; bind passes them in declared order.
     */
    public RowBlurListBinding(@NonNull RelativeLayout rootView,
            @NonNull ShapeableImageView blurImage,
            @NonNull ShapeableImageView rowImg,
            @NonNull ProgressBar downloadProgress) {
        this.rootView = rootView;
        this.blurImage = blurImage;
        this.rowImg = rowImg;
        this.downloadProgress = downloadProgress;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowBlurListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowBlurListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false returns the inflated root rather than parent; attaching needs a non-null parent.
        View root = inflater.inflate(R.layout.row_blur_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowBlurListBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, named in the exception when it is missing.
        int id;
        missingId: {
            // With blurImage present but rowImg and downloadProgress absent, the message names
            // rowImg, the first failure in this order.
            id = R.id.blurImage;
            ShapeableImageView blurImage = ViewBindings.findChildViewById(rootView, id);
            if (blurImage == null) {
                break missingId;
            }
            id = R.id.rowImg;
            ShapeableImageView rowImg = ViewBindings.findChildViewById(rootView, id);
            if (rowImg == null) {
                break missingId;
            }
            id = R.id.downloadProgress;
            ProgressBar downloadProgress = ViewBindings.findChildViewById(rootView, id);
            if (downloadProgress == null) {
                break missingId;
            }
            return new RowBlurListBinding((RelativeLayout) rootView, blurImage, rowImg, downloadProgress);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
