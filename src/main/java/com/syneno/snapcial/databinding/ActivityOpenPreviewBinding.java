/*
 * Gives typed access to the views of the activity_open_preview layout: one preview image, six more
 * image views and a native ad container. The inflate overloads build the tree from that layout and
 * pass its root to bind, which looks up each child by id in a fixed order. A binding is built only
 * once all seven children are found; otherwise bind throws, naming the first id it failed on.
 * getRoot returns the top LinearLayout so a caller can set it as content or add it to a parent.
 */
package com.syneno.snapcial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneno.snapcial.R;

public final class ActivityOpenPreviewBinding implements ViewBinding {
    /**
     * The top of the tree; only bind's cast of the view it is given makes this a LinearLayout.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView showPreview;

    @NonNull
    public final AppCompatImageView imgBack;

    @NonNull
    public final AppCompatImageView imgWhatsapp;

    @NonNull
    public final AppCompatImageView imgFacebook;

    @NonNull
    public final AppCompatImageView imgInsta;

    @NonNull
    public final AppCompatImageView imgShare;

    @NonNull
    public final LinearLayout nativeAdContainer;

    /**
     * Six of the parameters are AppCompatImageView and sit next to each other, so their order must
     * match the order bind passes them in, or fields point at the wrong views.
     */
    public ActivityOpenPreviewBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView showPreview,
            @NonNull AppCompatImageView imgBack,
            @NonNull AppCompatImageView imgWhatsapp,
            @NonNull AppCompatImageView imgFacebook,
            @NonNull AppCompatImageView imgInsta,
            @NonNull AppCompatImageView imgShare,
            @NonNull LinearLayout nativeAdContainer) {
        this.rootView = rootView;
        this.showPreview = showPreview;
        this.imgBack = imgBack;
        this.imgWhatsapp = imgWhatsapp;
        this.imgFacebook = imgFacebook;
        this.imgInsta = imgInsta;
        this.imgShare = imgShare;
        this.nativeAdContainer = nativeAdContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOpenPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOpenPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false here, and the optional add comes after, so root is always the
        // layout's own top view and never the parent.
        View root = inflater.inflate(R.layout.activity_open_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOpenPreviewBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, named in the exception when it is missing.
        int id;
        // Labeled block: any break skips the return and falls through to the throw below, with id
        // still holding the id that was not found.
        missingId: {
            id = R.id.showPreview;
            // findChildViewById returns null when the id is not found; the check after each lookup
            // is what lets every field be non-null.
            AppCompatImageView showPreview = ViewBindings.findChildViewById(rootView, id);
            if (showPreview == null) {
                break missingId;
            }
            id = R.id.imgBack;
            AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }
            id = R.id.imgWhatsapp;
            AppCompatImageView imgWhatsapp = ViewBindings.findChildViewById(rootView, id);
            if (imgWhatsapp == null) {
                break missingId;
            }
            id = R.id.imgFacebook;
            AppCompatImageView imgFacebook = ViewBindings.findChildViewById(rootView, id);
            if (imgFacebook == null) {
                break missingId;
            }
            id = R.id.imgInsta;
            AppCompatImageView imgInsta = ViewBindings.findChildViewById(rootView, id);
            if (imgInsta == null) {
                break missingId;
            }
            id = R.id.imgShare;
            AppCompatImageView imgShare = ViewBindings.findChildViewById(rootView, id);
            if (imgShare == null) {
                break missingId;
            }
            id = R.id.nativeAdContainer;
            LinearLayout nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdContainer == null) {
                break missingId;
            }
            // Reached only when all seven lookups succeeded.
            return new ActivityOpenPreviewBinding((LinearLayout) rootView, showPreview, imgBack, imgWhatsapp, imgFacebook, imgInsta, imgShare, nativeAdContainer);
        }
        // Resolves the numeric id to its resource name, for example <package>:id/imgShare when
        // imgShare is missing, so the error names the view, not a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
