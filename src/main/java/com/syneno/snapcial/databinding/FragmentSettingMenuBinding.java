/*
 * Binds the fragment_setting_menu layout to typed fields. inflate builds the view tree from the
 * layout resource, optionally adds it to a parent, and hands the root to bind. bind looks up five
 * child views by id and either builds the binding or throws, naming the first id it could not
 * find. The root must be a LinearLayout.
 */
package com.syneno.snapcial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneno.snapcial.R;

/**
 * Holds one final reference per bound view, so a binding stays tied to the single tree it was made
 * from; a new tree needs a new bind.
 */
public final class FragmentSettingMenuBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout layoutRemoveWaterMark;

    @NonNull
    public final LinearLayout layoutDataPolicy;

    @NonNull
    public final AppCompatImageView actionLayoutRestore;

    @NonNull
    public final AppCompatImageView actionLayoutRemoveWaterMark;

    @NonNull
    public final AppCompatImageView actionLayoutDataPolicy;

    /**
     * Stores the given views without checking them; bind is the path that ensures none is null.
     */
    public FragmentSettingMenuBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout layoutRemoveWaterMark,
            @NonNull LinearLayout layoutDataPolicy,
            @NonNull AppCompatImageView actionLayoutRestore,
            @NonNull AppCompatImageView actionLayoutRemoveWaterMark,
            @NonNull AppCompatImageView actionLayoutDataPolicy) {
        this.rootView = rootView;
        this.layoutRemoveWaterMark = layoutRemoveWaterMark;
        this.layoutDataPolicy = layoutDataPolicy;
        this.actionLayoutRestore = actionLayoutRestore;
        this.actionLayoutRemoveWaterMark = actionLayoutRemoveWaterMark;
        this.actionLayoutDataPolicy = actionLayoutDataPolicy;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSettingMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSettingMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent with attachToRoot false lets it supply layout params without
        // attaching; attaching is done by hand below.
        View root = inflater.inflate(R.layout.fragment_setting_menu, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSettingMenuBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, named in the exception when it is missing.
        int id;
        // Each lookup sets id first, so a break leaves id on the first missing view, and the
        // checks stop there; only a full set of finds reaches the return inside the block.
        missingId: {
            id = R.id.layoutRemoveWaterMark;
            LinearLayout layoutRemoveWaterMark = ViewBindings.findChildViewById(rootView, id);
            if (layoutRemoveWaterMark == null) {
                break missingId;
            }
            id = R.id.layoutDataPolicy;
            LinearLayout layoutDataPolicy = ViewBindings.findChildViewById(rootView, id);
            if (layoutDataPolicy == null) {
                break missingId;
            }
            id = R.id.actionLayoutRestore;
            AppCompatImageView actionLayoutRestore = ViewBindings.findChildViewById(rootView, id);
            if (actionLayoutRestore == null) {
                break missingId;
            }
            id = R.id.actionLayoutRemoveWaterMark;
            AppCompatImageView actionLayoutRemoveWaterMark = ViewBindings.findChildViewById(rootView, id);
            if (actionLayoutRemoveWaterMark == null) {
                break missingId;
            }
            id = R.id.actionLayoutDataPolicy;
            AppCompatImageView actionLayoutDataPolicy = ViewBindings.findChildViewById(rootView, id);
            if (actionLayoutDataPolicy == null) {
                break missingId;
            }
            // The cast assumes the layout's root is a LinearLayout; any other root type fails here
            // with a ClassCastException.
            return new FragmentSettingMenuBinding((LinearLayout) rootView, layoutRemoveWaterMark, layoutDataPolicy, actionLayoutRestore, actionLayoutRemoveWaterMark, actionLayoutDataPolicy);
        }
        // Reached only through a break: turns the missing id into a resource name of the form
        // package:id/entry for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
