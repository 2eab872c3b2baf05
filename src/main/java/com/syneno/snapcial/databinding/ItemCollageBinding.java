/*
 * Wraps one inflated item_collage layout with a LinearLayout root in an object holding typed
 * references to twelve required children. Besides image views, text views and LinearLayout
 * containers, these include a RoundCornerProgressBar from the roundcornerprogressbar library and
 * two plain ProgressBars. inflate creates the tree and passes it to bind, which finds each id in a
 * fixed order and throws NullPointerException naming the first one missing. The final fields are
 * set once, so a binding always refers to the tree it was built from.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.syneno.snapcial.R;

public final class ItemCollageBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView imageContainer;

    @NonNull
    public final AppCompatImageView thumbnailContainer;

    /**
     * A RoundCornerProgressBar, not an android.widget.ProgressBar, so it is set through that
     * library's own API.
     */
    @NonNull
    public final RoundCornerProgressBar downloadProgress;

    @NonNull
    public final LinearLayout downloadOverlay;

    @NonNull
    public final AppCompatImageView collageIcon;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final AppCompatTextView progressText;

    /**
     * Typed as ProgressBar, so it is driven as a progress view, not given an image.
     */
    @NonNull
    public final ProgressBar downloadingIcon;

    @NonNull
    public final LinearLayout freemiumRow;

    @NonNull
    public final LinearLayout proRow;

    @NonNull
    public final AppCompatTextView progressValueText;

    /**
     * Typed as a LinearLayout container even though its name suggests text.
     */
    @NonNull
    public final LinearLayout secondaryText;

    /**
     * Takes the views in the order bind finds them and stores them without checks.
     */
    public ItemCollageBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView imageContainer,
            @NonNull AppCompatImageView thumbnailContainer,
            @NonNull RoundCornerProgressBar downloadProgress,
            @NonNull LinearLayout downloadOverlay,
            @NonNull AppCompatImageView collageIcon,
            @NonNull ProgressBar progressBar,
            @NonNull AppCompatTextView progressText,
            @NonNull ProgressBar downloadingIcon,
            @NonNull LinearLayout freemiumRow,
            @NonNull LinearLayout proRow,
            @NonNull AppCompatTextView progressValueText,
            @NonNull LinearLayout secondaryText) {
        this.rootView = rootView;
        this.imageContainer = imageContainer;
        this.thumbnailContainer = thumbnailContainer;
        this.downloadProgress = downloadProgress;
        this.downloadOverlay = downloadOverlay;
        this.collageIcon = collageIcon;
        this.progressBar = progressBar;
        this.progressText = progressText;
        this.downloadingIcon = downloadingIcon;
        this.freemiumRow = freemiumRow;
        this.proRow = proRow;
        this.progressValueText = progressValueText;
        this.secondaryText = secondaryText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCollageBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the item is not attached and its root gets no parent-derived
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCollageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false keeps the returned view as the item's own root for bind; with
        // attachToParent true the parent must be non-null, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.item_collage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCollageBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, named in the exception when it is missing.
        int id;
        // id is updated before each lookup, and a null result breaks to the throw; for example, if
        // proRow is missing, id is R.id.proRow and the last two lookups are skipped.
        missingId: {
            id = R.id.imageContainer;
            AppCompatImageView imageContainer = ViewBindings.findChildViewById(rootView, id);
            if (imageContainer == null) {
                break missingId;
            }
            id = R.id.thumbnailContainer;
            AppCompatImageView thumbnailContainer = ViewBindings.findChildViewById(rootView, id);
            if (thumbnailContainer == null) {
                break missingId;
            }
            id = R.id.downloadProgress;
            // findChildViewById is generic, so the same call returns the library progress bar
            // typed as its own class.
            RoundCornerProgressBar downloadProgress = ViewBindings.findChildViewById(rootView, id);
            if (downloadProgress == null) {
                break missingId;
            }
            id = R.id.downloadOverlay;
            LinearLayout downloadOverlay = ViewBindings.findChildViewById(rootView, id);
            if (downloadOverlay == null) {
                break missingId;
            }
            id = R.id.collageIcon;
            AppCompatImageView collageIcon = ViewBindings.findChildViewById(rootView, id);
            if (collageIcon == null) {
                break missingId;
            }
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.progressText;
            AppCompatTextView progressText = ViewBindings.findChildViewById(rootView, id);
            if (progressText == null) {
                break missingId;
            }
            id = R.id.downloadingIcon;
            ProgressBar downloadingIcon = ViewBindings.findChildViewById(rootView, id);
            if (downloadingIcon == null) {
                break missingId;
            }
            id = R.id.freemiumRow;
            LinearLayout freemiumRow = ViewBindings.findChildViewById(rootView, id);
            if (freemiumRow == null) {
                break missingId;
            }
            id = R.id.proRow;
            LinearLayout proRow = ViewBindings.findChildViewById(rootView, id);
            if (proRow == null) {
                break missingId;
            }
            id = R.id.progressValueText;
            AppCompatTextView progressValueText = ViewBindings.findChildViewById(rootView, id);
            if (progressValueText == null) {
                break missingId;
            }
            id = R.id.secondaryText;
            LinearLayout secondaryText = ViewBindings.findChildViewById(rootView, id);
            if (secondaryText == null) {
                break missingId;
            }
            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new ItemCollageBinding((LinearLayout) rootView, imageContainer, thumbnailContainer, downloadProgress, downloadOverlay, collageIcon, progressBar, progressText, downloadingIcon, freemiumRow, proRow, progressValueText, secondaryText);
        }
        // Reached only after a break; the resource name of the failing id makes the error
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
