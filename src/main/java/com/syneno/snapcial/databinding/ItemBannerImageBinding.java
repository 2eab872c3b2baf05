/*
 * Binds the item_banner_image layout, a ConstraintLayout root with one required image,
 * ivHomeBanner. The inflate overloads build the tree and bind checks it, throwing a
 * NullPointerException that names ivHomeBanner if the layout lacks that id.
 */
package com.syneno.snapcial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneno.snapcial.R;

public final class ItemBannerImageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivHomeBanner;

    public ItemBannerImageBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ivHomeBanner) {
        this.rootView = rootView;
        this.ivHomeBanner = ivHomeBanner;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * A null parent means the root's layout_ size attributes produce no LayoutParams until it
     * joins a container that supplies them.
     */
    @NonNull
    public static ItemBannerImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBannerImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false makes the inflater return the layout root that bind expects; attaching happens
        // next and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_banner_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBannerImageBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, named in the exception when it is missing.
        int id;
        missingId: {
            id = R.id.ivHomeBanner;
            AppCompatImageView ivHomeBanner = ViewBindings.findChildViewById(rootView, id);
            if (ivHomeBanner == null) {
                break missingId;
            }
            // The cast requires a ConstraintLayout at the top of the layout, otherwise
            // ClassCastException.
            return new ItemBannerImageBinding((ConstraintLayout) rootView, ivHomeBanner);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
