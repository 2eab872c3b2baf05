/*
 * Inflates grid_item2 and binds its LinearLayout root with an image view under actionMore, an
 * image under rowImg and a CardView under row_layout. The constructor takes only these four views
 * but fills eight fields, storing extra names that point at the same objects, so bind needs just
 * three lookups.
 */
package com.syneno.snapcial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneno.snapcial.R;

public final class GridItem2Binding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView actionMore;

    @NonNull
    public final AppCompatImageView rowImg;

    @NonNull
    public final CardView rowLayout;

    /**
     * Not looked up: the constructor sets it to rootView, so both fields hold the same
     * LinearLayout.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final AppCompatImageView secondImage;

    /**
     * There are only four parameters. rootLayout, imageView, cardView and secondImage are copies
     * of these references, not separate views, so anything set through one name shows through its
     * partner.
     */
    public GridItem2Binding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView actionMore,
            @NonNull AppCompatImageView rowImg,
            @NonNull CardView rowLayout) {
        this.rootView = rootView;
        this.actionMore = actionMore;
        this.rowImg = rowImg;
        this.rowLayout = rowLayout;
        this.rootLayout = rootView;
        // The given binding's names for the same views: imageView the more button, secondImage the picture, cardView the card.
        this.imageView = actionMore;
        this.cardView = rowLayout;
        this.secondImage = rowImg;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GridItem2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GridItem2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.grid_item2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GridItem2Binding bind(@NonNull View rootView) {
        // The id of the view being looked up, named in the exception when it is missing.
        int id;
        // Three lookups, in the order actionMore, rowImg, row_layout. For example, a tree without
        // rowImg breaks at the second, and the message names rowImg.
        missingId: {
            id = R.id.actionMore;
            AppCompatImageView actionMore = ViewBindings.findChildViewById(rootView, id);
            if (actionMore == null) {
                break missingId;
            }
            id = R.id.rowImg;
            AppCompatImageView rowImg = ViewBindings.findChildViewById(rootView, id);
            if (rowImg == null) {
                break missingId;
            }
            // The id is row_layout, with an underscore. The view becomes the rowLayout field and,
            // through the constructor, cardView too.
            id = R.id.row_layout;
            CardView rowLayout = ViewBindings.findChildViewById(rootView, id);
            if (rowLayout == null) {
                break missingId;
            }
            // The root cast to LinearLayout supplies both rootView and rootLayout.
            return new GridItem2Binding((LinearLayout) rootView, actionMore, rowImg, rowLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
