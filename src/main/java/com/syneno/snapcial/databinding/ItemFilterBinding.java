/*
 * Binds item_filter: a ConstraintLayout root with an image, filterImage, and two text views,
 * nameText and detailText. inflate creates the tree and passes it to bind, which resolves the
 * three ids in that order and throws a NullPointerException naming the first one it cannot find.
 */
package com.syneno.snapcial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneno.snapcial.R;

public final class ItemFilterBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView filterImage;

    @NonNull
    public final AppCompatTextView nameText;

    @NonNull
    public final AppCompatTextView detailText;

    /**
     * nameText and detailText share the type AppCompatTextView, so swapping them in a call
     * compiles and silently exchanges the two fields; bind passes them in declared order.
     */
    public ItemFilterBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView filterImage,
            @NonNull AppCompatTextView nameText,
            @NonNull AppCompatTextView detailText) {
        this.rootView = rootView;
        this.filterImage = filterImage;
        this.nameText = nameText;
        this.detailText = detailText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false keeps the returned view the layout root; attaching, if requested, happens by hand
        // and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFilterBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, named in the exception when it is missing.
        int id;
        // A failed lookup breaks out of this block to the throw with id naming the missing view;
        // success returns from inside the block.
        missingId: {
            // With filterImage present but nameText and detailText both missing, the message names
            // nameText, the first failed id in this order.
            id = R.id.filterImage;
            AppCompatImageView filterImage = ViewBindings.findChildViewById(rootView, id);
            if (filterImage == null) {
                break missingId;
            }
            id = R.id.nameText;
            AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }
            id = R.id.detailText;
            AppCompatTextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }
            return new ItemFilterBinding((ConstraintLayout) rootView, filterImage, nameText, detailText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
