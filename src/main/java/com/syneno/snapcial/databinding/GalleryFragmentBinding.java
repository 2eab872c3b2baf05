/*
 * Wraps an inflated gallery_fragment layout with a LinearLayout root in an object holding typed
 * references to four required children: a LinearLayout, an AppCompatImageView, a RecyclerView and
 * a ProgressBar. inflate creates the tree and hands it to bind, which looks the four ids up in
 * order and throws NullPointerException naming the first one that is absent.
 */
package com.syneno.snapcial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneno.snapcial.R;

public final class GalleryFragmentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout permissionButton;

    @NonNull
    public final AppCompatImageView actionAllow;

    @NonNull
    public final RecyclerView rcvGallery;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Stores the arguments unchecked; bind guarantees each one is non-null before calling this.
     */
    public GalleryFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout permissionButton,
            @NonNull AppCompatImageView actionAllow,
            @NonNull RecyclerView rcvGallery, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.permissionButton = permissionButton;
        this.actionAllow = actionAllow;
        this.rcvGallery = rcvGallery;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GalleryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means nothing is attached and the root's layout attributes have no
        // container to build layout params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GalleryFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Returns the layout's own root because attachToRoot is false; the manual addView then
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.gallery_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GalleryFragmentBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, named in the exception when it is missing.
        int id;
        // id is set before each lookup and a null result breaks to the throw; for example, a
        // missing rcvGallery leaves id at R.id.rcvGallery, and progressBar is never searched.
        missingId: {
            id = R.id.permissionButton;
            LinearLayout permissionButton = ViewBindings.findChildViewById(rootView, id);
            if (permissionButton == null) {
                break missingId;
            }
            id = R.id.actionAllow;
            AppCompatImageView actionAllow = ViewBindings.findChildViewById(rootView, id);
            if (actionAllow == null) {
                break missingId;
            }
            id = R.id.rcvGallery;
            RecyclerView rcvGallery = ViewBindings.findChildViewById(rootView, id);
            if (rcvGallery == null) {
                break missingId;
            }
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            // The cast needs the inflated root to be a LinearLayout, or it throws
            // ClassCastException.
            return new GalleryFragmentBinding((LinearLayout) rootView, permissionButton, actionAllow, rcvGallery, progressBar);
        }
        // Only a break reaches this point; the message names the missing view's resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
