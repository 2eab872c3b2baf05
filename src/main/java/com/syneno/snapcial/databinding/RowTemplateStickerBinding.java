/*
 * Binds the row_template_sticker layout. inflate builds the tree from the resource and hands its
 * root to bind, which finds the container, image and icon views by id and stores them with the
 * RelativeLayout root in final fields. A holder is built only when all three views are found;
 * otherwise bind throws a NullPointerException naming the first absent id.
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

public final class RowTemplateStickerBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final AppCompatImageView icon;

    public RowTemplateStickerBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout container,
            @NonNull AppCompatImageView image,
            @NonNull AppCompatImageView icon) {
        this.rootView = rootView;
        this.container = container;
        this.image = image;
        this.icon = icon;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowTemplateStickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowTemplateStickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating detached returns the layout's own root rather than the parent, while the
        // parent still supplies layout parameters. The manual addView does the attaching, so it
        // needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.row_template_sticker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowTemplateStickerBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, named in the exception when it is missing.
        int id;
        // The lookups run in field order, and a miss breaks out of this block with id still set.
        // If container exists but image does not, the message names image and icon is never
        // searched.
        missingId: {
            id = R.id.container;
            RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.image;
            AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }
            id = R.id.icon;
            AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }
            // Throws ClassCastException if the view being bound is not a RelativeLayout.
            return new RowTemplateStickerBinding((RelativeLayout) rootView, container, image, icon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
