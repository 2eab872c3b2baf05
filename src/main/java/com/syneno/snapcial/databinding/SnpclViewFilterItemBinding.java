/*
 * Binds the snpcl_view_filter_item layout: a LinearLayout row holding image, text and layout
 * children and a RoundCornerProgressBar. The inflate overloads create the layout without attaching
 * it, add it to the parent on request, and pass the root to bind. bind looks up the children in
 * the order of the constructor's parameters and returns a binding only when every lookup succeeds,
 * so each field is non-null once a binding exists. The first missing child ends the search and
 * surfaces as a NullPointerException carrying that view's resource name.
 */
package com.syneno.snapcial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneno.snapcial.R;

public final class SnpclViewFilterItemBinding implements ViewBinding {
    /**
     * This is the same object that was handed to bind, cast to LinearLayout, and getRoot returns
     * it.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView filterImage;

    @NonNull
    public final LinearLayout loadingView;

    @NonNull
    public final LinearLayout loadingOverlay;

    @NonNull
    public final LinearLayout downloadButton;

    @NonNull
    public final AppCompatImageView ivFilterStore;

    @NonNull
    public final AppCompatImageView listItemImage;

    @NonNull
    public final AppCompatImageView ivNoFilter;

    @NonNull
    public final LinearLayout rowPro;

    @NonNull
    public final LinearLayout rowFreemium;

    @NonNull
    public final LinearLayout bgIconImageMask;

    @NonNull
    public final AppCompatTextView filterItemNameText;

    @NonNull
    public final LinearLayout f;

    @NonNull
    public final RoundCornerProgressBar g;

    @NonNull
    public final AppCompatTextView k;

    /**
     * The constructor stores the views as given and checks nothing. bind is the path that
     * guarantees each argument was found in the layout; direct callers must supply non-null views
     * themselves.
     */
    public SnpclViewFilterItemBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView filterImage,
            @NonNull LinearLayout loadingView,
            @NonNull LinearLayout loadingOverlay,
            @NonNull LinearLayout downloadButton,
            @NonNull AppCompatImageView ivFilterStore,
            @NonNull AppCompatImageView listItemImage,
            @NonNull AppCompatImageView ivNoFilter,
            @NonNull LinearLayout rowPro,
            @NonNull LinearLayout rowFreemium,
            @NonNull LinearLayout bgIconImageMask,
            @NonNull AppCompatTextView filterItemNameText,
            @NonNull LinearLayout f,
            @NonNull RoundCornerProgressBar g,
            @NonNull AppCompatTextView k) {
        this.rootView = rootView;
        this.filterImage = filterImage;
        this.loadingView = loadingView;
        this.loadingOverlay = loadingOverlay;
        this.downloadButton = downloadButton;
        this.ivFilterStore = ivFilterStore;
        this.listItemImage = listItemImage;
        this.ivNoFilter = ivNoFilter;
        this.rowPro = rowPro;
        this.rowFreemium = rowFreemium;
        this.bgIconImageMask = bgIconImageMask;
        this.filterItemNameText = filterItemNameText;
        this.f = f;
        this.g = g;
        this.k = k;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SnpclViewFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SnpclViewFilterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is told not to attach, so it returns the row root rather than the parent;
        // bind needs that root both to find the children and to cast it to LinearLayout.
        View root = inflater.inflate(R.layout.snpcl_view_filter_item, parent, false);
        // A true flag with a null parent throws NullPointerException here; the one-argument
        // overload avoids this by passing null only together with false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SnpclViewFilterItemBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, named in the exception when it is missing.
        int id;
        // Lookups run in a fixed order and stop at the first null. Because id is written before
        // each search, the exception below names exactly that view, for example bg_icon_image_mask
        // when every view before it was found.
        missingId: {
            id = R.id.filterImage;
            AppCompatImageView filterImage = ViewBindings.findChildViewById(rootView, id);
            if (filterImage == null) {
                break missingId;
            }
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
            id = R.id.ivFilterStore;
            AppCompatImageView ivFilterStore = ViewBindings.findChildViewById(rootView, id);
            if (ivFilterStore == null) {
                break missingId;
            }
            id = R.id.listItemImage;
            AppCompatImageView listItemImage = ViewBindings.findChildViewById(rootView, id);
            if (listItemImage == null) {
                break missingId;
            }
            id = R.id.ivNoFilter;
            AppCompatImageView ivNoFilter = ViewBindings.findChildViewById(rootView, id);
            if (ivNoFilter == null) {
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
            // The resource id uses underscores while the field name is camel case; a missing-view
            // message shows the id's name, not the field's.
            id = R.id.bg_icon_image_mask;
            LinearLayout bgIconImageMask = ViewBindings.findChildViewById(rootView, id);
            if (bgIconImageMask == null) {
                break missingId;
            }
            id = R.id.filterItemNameText;
            AppCompatTextView filterItemNameText = ViewBindings.findChildViewById(rootView, id);
            if (filterItemNameText == null) {
                break missingId;
            }
            id = R.id.f;
            LinearLayout f = ViewBindings.findChildViewById(rootView, id);
            if (f == null) {
                break missingId;
            }
            id = R.id.g;
            RoundCornerProgressBar g = ViewBindings.findChildViewById(rootView, id);
            if (g == null) {
                break missingId;
            }
            id = R.id.k;
            AppCompatTextView k = ViewBindings.findChildViewById(rootView, id);
            if (k == null) {
                break missingId;
            }
            // Several parameters share a type, so the argument order must match the constructor's
            // parameter order exactly; a swapped pair would still compile and would bind the wrong
            // views without any error.
            return new SnpclViewFilterItemBinding((LinearLayout) rootView, filterImage, loadingView, loadingOverlay, downloadButton, ivFilterStore, listItemImage, ivNoFilter, rowPro, rowFreemium, bgIconImageMask, filterItemNameText, f, g, k);
        }
        // The name is resolved only on this failure path, so a successful bind does no
        // resource-name lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
