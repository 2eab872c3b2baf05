/*
 * Binds R.layout.activity_store, a LinearLayout root holding a TabLayout and a ProgressBar that
 * bind locates by id; a binding is returned only when both are found, otherwise bind throws naming
 * the first missing one. inflate builds the tree and always ends in bind.
 */
package com.syneno.snapcial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.syneno.snapcial.R;

public final class ActivityStoreBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final ProgressBar progressStore;

    public ActivityStoreBinding(@NonNull LinearLayout rootView,
            @NonNull TabLayout tabs,
            @NonNull ProgressBar progressStore) {
        this.rootView = rootView;
        this.tabs = tabs;
        this.progressStore = progressStore;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityStoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only lends layout params to the root; attaching happens in the next step, which
        // needs a non-null parent if attachToParent is true.
        View root = inflater.inflate(R.layout.activity_store, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityStoreBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, named in the exception when it is missing.
        int id;
        // Breaking out of this block skips the return and falls to the throw, with id still
        // holding the lookup that failed.
        missingId: {
            id = R.id.tabs;
            // The result is cast to TabLayout at the assignment, so a view of another type under
            // this id raises ClassCastException rather than the missing-view error.
            TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }
            // tabs is checked first, so if both views are missing the message names tabs.
            id = R.id.progressStore;
            ProgressBar progressStore = ViewBindings.findChildViewById(rootView, id);
            if (progressStore == null) {
                break missingId;
            }
            // The root cast requires a LinearLayout.
            return new ActivityStoreBinding((LinearLayout) rootView, tabs, progressStore);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
