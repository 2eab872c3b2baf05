/*
 * Binds a RelativeLayout root and two ImageViews found under it by ids imageView and
 * imageView_delete; bind tries them in that order and throws a NullPointerException naming the
 * first one missing, and inflate only creates the tree for bind.
 */
package com.syneno.snapcial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneno.snapcial.R;

public final class FooterItemBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView imageViewDelete;

    /**
     * Takes views as given; bind is the path that checks they exist.
     */
    public FooterItemBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView imageView,
            @NonNull ImageView imageViewDelete) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.imageViewDelete = imageViewDelete;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FooterItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FooterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached so bind gets the RelativeLayout root, not parent; attaching with a
        // null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.footer_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FooterItemBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, named in the exception when it is missing.
        int id;
        missingId: {
            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }
            // The field is imageViewDelete but the id it is read from is R.id.imageView_delete; if
            // only this view is absent, the message names that resource.
            id = R.id.imageView_delete;
            ImageView imageViewDelete = ViewBindings.findChildViewById(rootView, id);
            if (imageViewDelete == null) {
                break missingId;
            }
            // ClassCastException if the root is not a RelativeLayout.
            return new FooterItemBinding((RelativeLayout) rootView, imageView, imageViewDelete);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
