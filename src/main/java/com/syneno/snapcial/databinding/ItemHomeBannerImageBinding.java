/*
 * Binds item_home_banner_image, resolving bannerImage and bannerLayout under a ConstraintLayout
 * root. inflate creates the tree and bind requires both views, throwing a NullPointerException
 * named after the first missing one.
 */
package com.syneno.snapcial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneno.snapcial.R;

/**
 * One home banner: its picture, or the layout an ad goes into.
 */
public final class ItemHomeBannerImageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final AppCompatImageView bannerImage;
    @NonNull
    public final LinearLayout bannerLayout;

    public ItemHomeBannerImageBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView bannerImage,
            @NonNull LinearLayout bannerLayout) {
        this.rootView = rootView;
        this.bannerImage = bannerImage;
        this.bannerLayout = bannerLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeBannerImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeBannerImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false returns the inflated root rather than parent, which bind needs; attaching follows
        // by hand and then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_home_banner_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeBannerImageBinding bind(@NonNull View rootView) {
        // id starts at bannerImage and advances only after that view is found, so whichever check
        // fails leaves id naming the view that was missing.
        int id = R.id.bannerImage;
        AppCompatImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
        if (bannerImage != null) {
            // Reached only when bannerImage exists; if bannerLayout is then absent, the message
            // names bannerLayout.
            id = R.id.bannerLayout;
            LinearLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
            if (bannerLayout != null) {
                return new ItemHomeBannerImageBinding((ConstraintLayout) rootView, bannerImage, bannerLayout);
            }
        }
        // Both failed checks fall through to here; getResourceName turns the stored id into its
        // package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
