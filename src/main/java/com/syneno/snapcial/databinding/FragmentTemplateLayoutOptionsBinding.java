/*
 * Binds the fragment_template_layout_options layout to typed fields. inflate builds the tree and
 * passes its root to bind, which finds seven views by id in a fixed order and throws, naming the
 * first one that is absent. The view found under the offlineLayout id is not stored directly. It
 * is handed to IncludeOfflineBinding.bind, and the field keeps the resulting nested binding. The
 * root must be a LinearLayout.
 */
package com.syneno.snapcial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneno.snapcial.R;

/**
 * Each field refers into the one tree bind was given; nothing here is created or changed after
 * construction.
 */
public final class FragmentTemplateLayoutOptionsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Holds the nested binding built from the view found under the offlineLayout id, not that view
     * itself.
     */
    @NonNull
    public final IncludeOfflineBinding offlineLayout;

    @NonNull
    public final LinearLayout loadingView;

    @NonNull
    public final LinearLayout header;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RecyclerView rcvLayoutOptionTemplate;

    @NonNull
    public final AppCompatTextView txtNotFound;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Stores the given objects without checking them; bind is the path that ensures each one was
     * found.
     */
    public FragmentTemplateLayoutOptionsBinding(@NonNull LinearLayout rootView,
            @NonNull IncludeOfflineBinding offlineLayout,
            @NonNull LinearLayout loadingView,
            @NonNull LinearLayout header,
            @NonNull RecyclerView recyclerView,
            @NonNull RecyclerView rcvLayoutOptionTemplate,
            @NonNull AppCompatTextView txtNotFound,
            @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.offlineLayout = offlineLayout;
        this.loadingView = loadingView;
        this.header = header;
        this.recyclerView = recyclerView;
        this.rcvLayoutOptionTemplate = rcvLayoutOptionTemplate;
        this.txtNotFound = txtNotFound;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTemplateLayoutOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is inflated without container layout params and left
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTemplateLayoutOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, when given, only supplies layout params; attaching is handled separately
        // below.
        View root = inflater.inflate(R.layout.fragment_template_layout_options, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTemplateLayoutOptionsBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, named in the exception when it is missing.
        int id;
        // Each step writes id before its lookup, so a break leaves id on the first missing view.
        // Only a full set of finds reaches the return inside the block.
        missingId: {
            id = R.id.offlineLayout;
            View offlineLayout = ViewBindings.findChildViewById(rootView, id);
            if (offlineLayout == null) {
                break missingId;
            }
            // Runs before the remaining lookups, so whatever IncludeOfflineBinding.bind does with
            // the included view happens even when a later id turns out to be missing.
            IncludeOfflineBinding binding_offlineLayout = IncludeOfflineBinding.bind(offlineLayout);
            id = R.id.loadingView;
            LinearLayout loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }
            id = R.id.header;
            LinearLayout header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.rcvLayoutOptionTemplate;
            RecyclerView rcvLayoutOptionTemplate = ViewBindings.findChildViewById(rootView, id);
            if (rcvLayoutOptionTemplate == null) {
                break missingId;
            }
            id = R.id.txtNotFound;
            AppCompatTextView txtNotFound = ViewBindings.findChildViewById(rootView, id);
            if (txtNotFound == null) {
                break missingId;
            }
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            // recyclerView and rcvLayoutOptionTemplate share a type, so swapping them here would
            // still compile but would mix them up. The cast assumes the root is a LinearLayout.
            return new FragmentTemplateLayoutOptionsBinding((LinearLayout) rootView, binding_offlineLayout, loadingView, header, recyclerView, rcvLayoutOptionTemplate, txtNotFound, progressBar);
        }
        // Reached only through a break; getResourceName gives a name of the form package:id/entry
        // for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
