/*
 * Binds the row_doodle_item layout in two tiers. Eight views are required: bind throws, naming the
 * first absent one, and passes the rest through the constructor into final fields. progressBar,
 * txtProgress and readyView are optional plain public fields that bind looks up after
 * construction; they stay null when the layout lacks them. A binding built directly with the
 * constructor leaves those three fields null until a caller assigns them.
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

public final class RowDoodleItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout loadingView;

    @NonNull
    public final LinearLayout loadingOverlay;

    @NonNull
    public final LinearLayout downloadButton;

    @NonNull
    public final RecyclerView listItemSelected;

    @NonNull
    public final AppCompatImageView listItemImage;

    @NonNull
    public final LinearLayout rowPro;

    @NonNull
    public final LinearLayout rowFreemium;

    @NonNull
    public final ProgressBar rowDownloadingIcon;

    /**
     * Sets only the eight required views; the three optional fields keep their default null here.
     */
    public RowDoodleItemBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout loadingView,
            @NonNull LinearLayout loadingOverlay,
            @NonNull LinearLayout downloadButton,
            @NonNull RecyclerView listItemSelected,
            @NonNull AppCompatImageView listItemImage,
            @NonNull LinearLayout rowPro,
            @NonNull LinearLayout rowFreemium,
            @NonNull ProgressBar rowDownloadingIcon) {
        this.rootView = rootView;
        this.loadingView = loadingView;
        this.loadingOverlay = loadingOverlay;
        this.downloadButton = downloadButton;
        this.listItemSelected = listItemSelected;
        this.listItemImage = listItemImage;
        this.rowPro = rowPro;
        this.rowFreemium = rowFreemium;
        this.rowDownloadingIcon = rowDownloadingIcon;
    }

    /**
     * Optional and mutable: null when the layout has no R.id.progressBar, so callers must
     * null-check it. Its lookup still casts, so a view with that id of another type throws
     * ClassCastException.
     */
    public com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar progressBar;

    /**
     * Filled the same way as progressBar; any TextView subclass found under R.id.txtProgress fits.
     */
    public android.widget.TextView txtProgress;

    /**
     * Typed as plain View, so whatever widget carries R.id.readyView fits, and this lookup cannot
     * fail a cast.
     */
    public android.view.View readyView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowDoodleItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowDoodleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so the parent only supplies layout parameters before the optional
        // addView below.
        View root = inflater.inflate(R.layout.row_doodle_item, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowDoodleItemBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, named in the exception when it is missing.
        int id;
        // Only the eight required lookups sit inside this block. A break from any of them leaves
        // id naming that absent view, for example R.id.listItemSelected when the layout has no
        // such RecyclerView.
        missingId: {
            id = R.id.loadingView;
            LinearLayout loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }
            id = R.id.loadingOverlay;
            LinearLayout loadingOverlay = ViewBindings.findChildViewById(rootView, id);
            if (loadingOverlay == null) {
                break missingId;
            }
            id = R.id.downloadButton;
            LinearLayout downloadButton = ViewBindings.findChildViewById(rootView, id);
            if (downloadButton == null) {
                break missingId;
            }
            id = R.id.listItemSelected;
            RecyclerView listItemSelected = ViewBindings.findChildViewById(rootView, id);
            if (listItemSelected == null) {
                break missingId;
            }
            id = R.id.listItemImage;
            AppCompatImageView listItemImage = ViewBindings.findChildViewById(rootView, id);
            if (listItemImage == null) {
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
            // Built only after all eight required views were found. The root must be a
            // LinearLayout or the cast throws.
            RowDoodleItemBinding binding = new RowDoodleItemBinding((LinearLayout) rootView, loadingView, loadingOverlay, downloadButton, listItemSelected, listItemImage, rowPro, rowFreemium, rowDownloadingIcon);
            // These results are not checked for null. The lookups run after the last break point,
            // so a missing optional view never reaches the throw below and simply leaves its field
            // null.
            binding.progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);
            binding.txtProgress = ViewBindings.findChildViewById(rootView, R.id.txtProgress);
            binding.readyView = ViewBindings.findChildViewById(rootView, R.id.readyView);
            return binding;
        }
        // Reachable only through a break, so it never reports the optional views.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
