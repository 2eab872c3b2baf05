/*
 * Keeps typed references to the views of an inflated row_home_tag_res tree: a LinearLayout root,
 * an image view, a platform ProgressBar and four inner LinearLayouts. Either inflate overload ends
 * in bind, and bind also accepts a root inflated elsewhere. bind resolves six ids in order and
 * throws a NullPointerException naming the first one it cannot find.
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

public final class RowHomeTagResBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView thumbnail;

    /**
     * A platform ProgressBar here, though RowFontsOpenEditorBinding reads the same
     * R.id.progressBar as a RoundCornerProgressBar. Each class is correct only for its own
     * layout's tree.
     */
    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final LinearLayout rowFreemium;

    @NonNull
    public final LinearLayout rowLayoutPro;

    @NonNull
    public final LinearLayout rowMainUi;

    @NonNull
    public final LinearLayout rowTagImg;

    /**
     * Stores the root and the six child views as given, with no checks. Only bind guarantees that
     * they are present.
     */
    public RowHomeTagResBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView thumbnail,
            @NonNull ProgressBar progressBar,
            @NonNull LinearLayout rowFreemium,
            @NonNull LinearLayout rowLayoutPro,
            @NonNull LinearLayout rowMainUi,
            @NonNull LinearLayout rowTagImg) {
        this.rootView = rootView;
        this.thumbnail = thumbnail;
        this.progressBar = progressBar;
        this.rowFreemium = rowFreemium;
        this.rowLayoutPro = rowLayoutPro;
        this.rowMainUi = rowMainUi;
        this.rowTagImg = rowTagImg;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowHomeTagResBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowHomeTagResBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is given only so the inflater can build the root's layout params. The separate
        // addView attaches the root and fails with NullPointerException if attachToParent is true
        // while parent is null.
        View root = inflater.inflate(R.layout.row_home_tag_res, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowHomeTagResBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, named in the exception when it is missing.
        int id;
        // Each missing view breaks out of this block with id set to the failing value. For
        // example, if thumbnail and progressBar are found but rowFreemium is not, the last three
        // lookups are skipped and R.id.rowFreemium is named in the message.
        missingId: {
            id = R.id.thumbnail;
            // findChildViewById looks only beneath the root's children, so the id is not matched
            // on the root itself. A root that is not a ViewGroup makes this first lookup return
            // null.
            AppCompatImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
            if (thumbnail == null) {
                break missingId;
            }
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.rowFreemium;
            LinearLayout rowFreemium = ViewBindings.findChildViewById(rootView, id);
            if (rowFreemium == null) {
                break missingId;
            }
            id = R.id.rowLayoutPro;
            LinearLayout rowLayoutPro = ViewBindings.findChildViewById(rootView, id);
            if (rowLayoutPro == null) {
                break missingId;
            }
            id = R.id.rowMainUi;
            LinearLayout rowMainUi = ViewBindings.findChildViewById(rootView, id);
            if (rowMainUi == null) {
                break missingId;
            }
            id = R.id.rowTagImg;
            LinearLayout rowTagImg = ViewBindings.findChildViewById(rootView, id);
            if (rowTagImg == null) {
                break missingId;
            }
            // The cast requires the layout's top element to be a LinearLayout; any other class
            // throws ClassCastException here, after all six lookups have passed.
            return new RowHomeTagResBinding((LinearLayout) rootView, thumbnail, progressBar, rowFreemium, rowLayoutPro, rowMainUi, rowTagImg);
        }
        // getResourceName turns the failing id into its package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
