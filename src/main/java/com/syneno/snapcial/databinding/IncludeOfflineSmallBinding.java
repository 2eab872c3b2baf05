/*
 * Inflates include_offline_small and binds its ConstraintLayout root with a retry text, a content
 * text and a title text. FragmentRatioWiseFramesBinding and FragmentTemplateStickerBinding call
 * bind on a view they found under one of their own ids. This binding therefore also wraps part of
 * a larger tree, not only a layout it inflated itself.
 */
package com.syneno.snapcial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneno.snapcial.R;

public final class IncludeOfflineSmallBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The same object as rootView under a second name; bind assigns it from the root by a cast.
     */
    @NonNull
    public final ConstraintLayout layoutIncludeOffline;

    /**
     * A text view under the btnRetry id, typed AppCompatTextView rather than a button class.
     */
    @NonNull
    public final AppCompatTextView btnRetry;

    @NonNull
    public final AppCompatTextView txtContent;

    @NonNull
    public final AppCompatTextView txtTitle;

    public IncludeOfflineSmallBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout layoutIncludeOffline,
            @NonNull AppCompatTextView btnRetry,
            @NonNull AppCompatTextView txtContent,
            @NonNull AppCompatTextView txtTitle) {
        this.rootView = rootView;
        this.layoutIncludeOffline = layoutIncludeOffline;
        this.btnRetry = btnRetry;
        this.txtContent = txtContent;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeOfflineSmallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeOfflineSmallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.include_offline_small, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeOfflineSmallBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, named in the exception when it is missing.
        int id;
        // Three searches follow: btnRetry, txtContent, txtTitle. For example, a section without
        // txtTitle passes two, breaks at the third, and the message names txtTitle.
        missingId: {
            // The first statement in the block, so a root that is not a ConstraintLayout throws
            // ClassCastException before any id search. No break can happen before id is first set
            // on the next line.
            ConstraintLayout layoutIncludeOffline = (ConstraintLayout) rootView;
            id = R.id.btnRetry;
            AppCompatTextView btnRetry = ViewBindings.findChildViewById(rootView, id);
            if (btnRetry == null) {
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
            return new IncludeOfflineSmallBinding((ConstraintLayout) rootView, layoutIncludeOffline, btnRetry, txtContent, txtTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
