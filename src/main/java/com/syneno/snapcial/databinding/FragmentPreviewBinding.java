/*
 * Inflates fragment_preview and binds its RelativeLayout root with a LinearLayout and two image
 * views. Callers go through an inflate overload or through bind. bind searches for the
 * layoutImages, showImage and imageView ids in that order, then either returns a complete binding
 * or throws a NullPointerException naming the first id it did not find.
 */
package com.syneno.snapcial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneno.snapcial.R;

public final class FragmentPreviewBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final LinearLayout layoutImages;

    /**
     * showImage and imageView share a type but come from different ids, so they are separate views
     * in the same tree.
     */
    @NonNull
    public final AppCompatImageView showImage;

    @NonNull
    public final AppCompatImageView imageView;

    public FragmentPreviewBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout layoutImages,
            @NonNull AppCompatImageView showImage,
            @NonNull AppCompatImageView imageView) {
        this.rootView = rootView;
        this.layoutImages = layoutImages;
        this.showImage = showImage;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with false gives the root parent's layout params while keeping the
        // inflated root as the returned view.
        View root = inflater.inflate(R.layout.fragment_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPreviewBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, named in the exception when it is missing.
        int id;
        // Example: a tree with layoutImages and imageView but no showImage breaks out at the
        // second lookup. The message names showImage, and imageView is never searched.
        missingId: {
            id = R.id.layoutImages;
            LinearLayout layoutImages = ViewBindings.findChildViewById(rootView, id);
            if (layoutImages == null) {
                break missingId;
            }
            id = R.id.showImage;
            AppCompatImageView showImage = ViewBindings.findChildViewById(rootView, id);
            if (showImage == null) {
                break missingId;
            }
            id = R.id.imageView;
            AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }
            // The root is cast to RelativeLayout, the type that getRoot and rootView declare. Any
            // other root type throws ClassCastException.
            return new FragmentPreviewBinding((RelativeLayout) rootView, layoutImages, showImage, imageView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
