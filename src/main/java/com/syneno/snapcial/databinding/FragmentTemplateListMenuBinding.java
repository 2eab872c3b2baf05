/*
 * Wraps an inflated fragment_template_list_menu layout, whose root must be a LinearLayout, in one
 * object that holds typed references to ten required children, one of them an included offline
 * layout held as an IncludeOfflineBinding. Both inflate methods build the view tree and pass it to
 * bind, and a caller that already has the tree can call bind directly. bind looks each id up once,
 * in a fixed order, and throws on the first one it cannot find. The fields are final and set only
 * by the constructor, so a binding stays tied to the tree it was built from.
 */
package com.syneno.snapcial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneno.snapcial.R;

public final class FragmentTemplateListMenuBinding implements ViewBinding {
    /**
     * The layout's top view, the same object getRoot returns; every other field is a view found
     * below it.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout templateContainer;

    @NonNull
    public final LinearLayout value;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final LinearLayout initialLoadingView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final LinearLayout emptyView;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Held as a binding rather than a View, so the included layout's own children are reached
     * through this object.
     */
    @NonNull
    public final IncludeOfflineBinding offlineLayout;

    @NonNull
    public final LinearLayout loadingView;

    /**
     * Stores each argument as given, with no null check; bind is the path that confirms every view
     * exists before calling this.
     */
    public FragmentTemplateListMenuBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout templateContainer,
            @NonNull LinearLayout value,
            @NonNull ProgressBar progressBar,
            @NonNull LinearLayout initialLoadingView,
            @NonNull LinearLayout contentLayout,
            @NonNull LinearLayout emptyView,
            @NonNull LinearLayout headerLayout,
            @NonNull RecyclerView recyclerView,
            @NonNull IncludeOfflineBinding offlineLayout,
            @NonNull LinearLayout loadingView) {
        this.rootView = rootView;
        this.templateContainer = templateContainer;
        this.value = value;
        this.progressBar = progressBar;
        this.initialLoadingView = initialLoadingView;
        this.contentLayout = contentLayout;
        this.emptyView = emptyView;
        this.headerLayout = headerLayout;
        this.recyclerView = recyclerView;
        this.offlineLayout = offlineLayout;
        this.loadingView = loadingView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTemplateListMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout attributes have no container to build layout params
        // from, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTemplateListMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false makes the call return the layout's own root, which
        // bind needs, while a non-null parent still supplies layout params. The view is then added
        // by hand if asked; attachToParent true with a null parent makes addView throw
        // NullPointerException.
        View root = inflater.inflate(R.layout.fragment_template_list_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTemplateListMenuBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, named in the exception when it is missing.
        int id;
        // Each step sets id before its lookup and breaks out of the labelled block on null, which
        // skips the return and lands on the throw with id naming that view. For example, if
        // templateContainer is found but value is not, id is R.id.value and no later id is
        // checked.
        missingId: {
            id = R.id.templateContainer;
            LinearLayout templateContainer = ViewBindings.findChildViewById(rootView, id);
            if (templateContainer == null) {
                break missingId;
            }

            id = R.id.value;
            LinearLayout value = ViewBindings.findChildViewById(rootView, id);
            if (value == null) {
                break missingId;
            }
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.initialLoadingView;
            LinearLayout initialLoadingView = ViewBindings.findChildViewById(rootView, id);
            if (initialLoadingView == null) {
                break missingId;
            }
            id = R.id.contentLayout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.emptyView;
            LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }
            id = R.id.headerLayout;
            LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.offlineLayout;
            View offlineLayout = ViewBindings.findChildViewById(rootView, id);
            if (offlineLayout == null) {
                break missingId;
            }
            // The include is found as a plain View and handed to IncludeOfflineBinding.bind before
            // loadingView is looked up.
            IncludeOfflineBinding binding_offlineLayout = IncludeOfflineBinding.bind(offlineLayout);
            id = R.id.loadingView;
            LinearLayout loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }
            // The cast needs the inflated root itself to be a LinearLayout; any other root type
            // throws ClassCastException here even when every child was found.
            return new FragmentTemplateListMenuBinding((LinearLayout) rootView, templateContainer, value, progressBar, initialLoadingView, contentLayout, emptyView, headerLayout, recyclerView, binding_offlineLayout, loadingView);
        }
        // Reached only through a break; getResourceName turns the numeric id into its
        // package:type/entry name, so the message names the view rather than an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
