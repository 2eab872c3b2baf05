/*
 * Binds six required views of the recycler_view_item layout to final fields: a
 * RoundCornerProgressBar, a ProgressBar, two AppCompatImageViews, and the LinearLayouts rowPro and
 * rowFreemium. The inflate overloads build the row from the layout and pass its root to bind. bind
 * looks each id up in turn inside a labeled block. The first id it cannot find breaks out of the
 * block and the method throws; otherwise all six views go to the constructor together.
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

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.syneno.snapcial.R;

public final class RecyclerViewItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RoundCornerProgressBar progressBar;

    @NonNull
    public final AppCompatImageView imageViewCollageIcon;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView rowDownloadingIcon;

    @NonNull
    public final LinearLayout rowPro;

    @NonNull
    public final LinearLayout rowFreemium;

    @NonNull
    public final ProgressBar downloadProgress;

    /**
     * Public, so callers holding the views already can build a binding without the lookups in
     * bind.
     */
    public RecyclerViewItemBinding(@NonNull LinearLayout rootView,
            @NonNull RoundCornerProgressBar progressBar,
            @NonNull AppCompatImageView imageViewCollageIcon,
            @NonNull androidx.appcompat.widget.AppCompatImageView rowDownloadingIcon,
            @NonNull LinearLayout rowPro,
            @NonNull LinearLayout rowFreemium,
            @NonNull ProgressBar downloadProgress) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.imageViewCollageIcon = imageViewCollageIcon;
        this.rowDownloadingIcon = rowDownloadingIcon;
        this.rowPro = rowPro;
        this.rowFreemium = rowFreemium;
        this.downloadProgress = downloadProgress;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerViewItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the layout's root-level layout_ attributes produce no LayoutParams
        // until the row is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerViewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false lets the parent supply layout parameters without
        // adding the root yet.
        View root = inflater.inflate(R.layout.recycler_view_item, parent, false);
        // parent must be non-null here, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerViewItemBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, named in the exception when it is missing.
        int id;
        // Each step writes its id before searching, so a break leaves id naming exactly the absent
        // view. For example, a layout lacking rowPro breaks at that step with id equal to
        // R.id.rowPro.
        missingId: {
            id = R.id.progressBar;
            // findChildViewById is generic, so the assignment casts the result. A view with this
            // id but of another type throws ClassCastException instead of being reported as
            // missing.
            RoundCornerProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.image_view_collage_icon;
            AppCompatImageView imageViewCollageIcon = ViewBindings.findChildViewById(rootView, id);
            if (imageViewCollageIcon == null) {
                break missingId;
            }
            id = R.id.rowDownloadingIcon;
            androidx.appcompat.widget.AppCompatImageView rowDownloadingIcon = ViewBindings.findChildViewById(rootView, id);
            if (rowDownloadingIcon == null) {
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
            id = R.id.downloadProgress;
            ProgressBar downloadProgress = ViewBindings.findChildViewById(rootView, id);
            if (downloadProgress == null) {
                break missingId;
            }
            // Reached only when all six lookups succeeded. The root must be a LinearLayout or this
            // cast throws.
            return new RecyclerViewItemBinding((LinearLayout) rootView, progressBar, imageViewCollageIcon, rowDownloadingIcon, rowPro, rowFreemium, downloadProgress);
        }
        // Reached only through a break, and the name comes from the last id assigned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
