/*
 * Inflates include_offline and binds its ConstraintLayout root with eleven named views, ten of
 * them looked up beneath the root. FragmentTemplateStickerBinding calls bind on a view it found
 * under one of its own ids, so one layout instance is shared between that outer binding and this
 * nested one. bind checks the ten ids in a fixed order and breaks out at the first absent one.
 * layoutIncludeOffline is taken from the root itself by a cast and never searched, so it can never
 * be the id reported.
 */
package com.syneno.snapcial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneno.snapcial.R;

public final class IncludeOfflineBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView btnRetry;

    /**
     * Holds the same object as rootView: bind sets it by casting the root, not by an id search.
     */
    @NonNull
    public final ConstraintLayout layoutIncludeOffline;

    @NonNull
    public final AppCompatImageView ivNoInterNet;

    @NonNull
    public final AppCompatTextView txtContent;

    @NonNull
    public final AppCompatTextView txtTitle;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final LinearLayout offlineContent;

    @NonNull
    public final LinearLayout offlineView;

    @NonNull
    public final LinearLayout retryButton;

    /**
     * A LinearLayout found by root_layout beneath this root. Other layouts bind the same id name
     * as different view types.
     */
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Written with the fully qualified name, but it is the same ConstraintLayout type as the
     * imported one.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutNoInternet;

    /**
     * Twelve parameters, root first. bind passes the root twice, once as rootView and once as
     * layoutIncludeOffline.
     */
    public IncludeOfflineBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView btnRetry,
            @NonNull ConstraintLayout layoutIncludeOffline,
            @NonNull AppCompatImageView ivNoInterNet,
            @NonNull AppCompatTextView txtContent,
            @NonNull AppCompatTextView txtTitle,
            @NonNull FrameLayout container,
            @NonNull LinearLayout offlineContent,
            @NonNull LinearLayout offlineView,
            @NonNull LinearLayout retryButton,
            @NonNull LinearLayout rootLayout,
            @NonNull androidx.constraintlayout.widget.ConstraintLayout layoutNoInternet) {
        this.rootView = rootView;
        this.btnRetry = btnRetry;
        this.layoutIncludeOffline = layoutIncludeOffline;
        this.ivNoInterNet = ivNoInterNet;
        this.txtContent = txtContent;
        this.txtTitle = txtTitle;
        this.container = container;
        this.offlineContent = offlineContent;
        this.offlineView = offlineView;
        this.retryButton = retryButton;
        this.rootLayout = rootLayout;
        this.layoutNoInternet = layoutNoInternet;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeOfflineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeOfflineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.include_offline, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeOfflineBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, named in the exception when it is missing.
        int id;
        // Ten searches run here: btnRetry, ivNoInterNet, txtContent, txtTitle, container,
        // offlineContent, offlineView, retryButton, root_layout, layoutNoInternet. A tree with
        // everything but retryButton gets through seven, breaks at the eighth and skips the last
        // two.
        missingId: {
            id = R.id.btnRetry;
            AppCompatTextView btnRetry = ViewBindings.findChildViewById(rootView, id);
            if (btnRetry == null) {
                break missingId;
            }
            // Sits between lookups but needs no null check. The cast either succeeds or throws
            // ClassCastException for a root that is not a ConstraintLayout, before any later
            // search runs.
            ConstraintLayout layoutIncludeOffline = (ConstraintLayout) rootView;
            id = R.id.ivNoInterNet;
            AppCompatImageView ivNoInterNet = ViewBindings.findChildViewById(rootView, id);
            if (ivNoInterNet == null) {
                break missingId;
            }
            id = R.id.txtContent;
            AppCompatTextView txtContent = ViewBindings.findChildViewById(rootView, id);
            if (txtContent == null) {
                break missingId;
            }
            id = R.id.txtTitle;
            AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }
            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
            id = R.id.offlineContent;
            LinearLayout offlineContent = ViewBindings.findChildViewById(rootView, id);
            if (offlineContent == null) {
                break missingId;
            }
            id = R.id.offlineView;
            LinearLayout offlineView = ViewBindings.findChildViewById(rootView, id);
            if (offlineView == null) {
                break missingId;
            }
            id = R.id.retryButton;
            LinearLayout retryButton = ViewBindings.findChildViewById(rootView, id);
            if (retryButton == null) {
                break missingId;
            }
            id = R.id.root_layout;
            LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
            if (rootLayout == null) {
                break missingId;
            }
            // The last lookup. Its element must be a ConstraintLayout, the type written out in
            // full on this line.
            id = R.id.layoutNoInternet;
            androidx.constraintlayout.widget.ConstraintLayout layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
            if (layoutNoInternet == null) {
                break missingId;
            }
            // Reached only when all ten lookups succeed. The root is cast a second time here for
            // the rootView argument.
            return new IncludeOfflineBinding((ConstraintLayout) rootView, btnRetry, layoutIncludeOffline, ivNoInterNet, txtContent, txtTitle, container, offlineContent, offlineView, retryButton, rootLayout, layoutNoInternet);
        }
        // Only a break reaches this point, so id is one of the ten searched ids and has always
        // been assigned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
