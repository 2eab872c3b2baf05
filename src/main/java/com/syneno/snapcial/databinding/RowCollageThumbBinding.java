/*
 * Binds four required views of the row_collage_thumb layout to final fields: the rowCollageThumb
 * image, two LinearLayouts named rowPro and rowFreemium, and a ProgressBar. The inflate overloads
 * build the row and call bind. bind checks the four ids in order and either constructs the binding
 * with all of them or throws, naming the first absent id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneno.snapcial.R;

public final class RowCollageThumbBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView rowCollageThumb;

    @NonNull
    public final LinearLayout rowPro;

    @NonNull
    public final LinearLayout rowFreemium;

    /**
     * Here rowDownloadingIcon is a ProgressBar, while RecyclerViewItemBinding binds the same id as
     * an AppCompatImageView. A layout putting another widget type under this id fails the cast in
     * bind.
     */
    @NonNull
    public final ProgressBar rowDownloadingIcon;

    public RowCollageThumbBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView rowCollageThumb,
            @NonNull LinearLayout rowPro,
            @NonNull LinearLayout rowFreemium,
            @NonNull ProgressBar rowDownloadingIcon) {
        this.rootView = rootView;
        this.rowCollageThumb = rowCollageThumb;
        this.rowPro = rowPro;
        this.rowFreemium = rowFreemium;
        this.rowDownloadingIcon = rowDownloadingIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowCollageThumbBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the inflated root has no LayoutParams until it is added to a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowCollageThumbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false; attaching, if requested, happens on the next line.
        View root = inflater.inflate(R.layout.row_collage_thumb, parent, false);
        // parent must not be null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowCollageThumbBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, named in the exception when it is missing.
        int id;
        // A break leaves id set to the view that was absent. If rowFreemium is missing, for
        // example, id holds R.id.rowFreemium when the block exits.
        missingId: {
            id = R.id.rowCollageThumb;
            AppCompatImageView rowCollageThumb = ViewBindings.findChildViewById(rootView, id);
            if (rowCollageThumb == null) {
                break missingId;
            }
            id = R.id.rowPro;
            LinearLayout rowPro = ViewBindings.findChildViewById(rootView, id);
            if (rowPro == null) {
                break missingId;
            }
            id = R.id.rowFreemium;
            LinearLayout rowFreemium = ViewBindings.findChildViewById(rootView, id);
            if (rowFreemium == null) {
                break missingId;
            }
            id = R.id.rowDownloadingIcon;
            ProgressBar rowDownloadingIcon = ViewBindings.findChildViewById(rootView, id);
            if (rowDownloadingIcon == null) {
                break missingId;
            }
            // Reached only after all four lookups succeed. The root must be a LinearLayout or the
            // cast throws.
            return new RowCollageThumbBinding((LinearLayout) rootView, rowCollageThumb, rowPro, rowFreemium, rowDownloadingIcon);
        }
        // Reached only through a break from the block above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
