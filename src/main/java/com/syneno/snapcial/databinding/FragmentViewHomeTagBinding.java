/*
 * Wraps an inflated fragment_view_home_tag layout with a LinearLayout root in an object holding
 * typed references to twelve required children. These are mostly LinearLayout containers, plus a
 * ViewPager2, an AppCompatTextView and an offline include held as an IncludeOfflineBinding.
 * inflate creates the tree and passes it to bind, which looks every id up in a fixed order and
 * throws NullPointerException naming the first one that is missing. Once built, the binding's
 * final fields always point into the same tree.
 */
package com.syneno.snapcial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.syneno.snapcial.R;

public final class FragmentViewHomeTagBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout loadingView;

    @NonNull
    public final LinearLayout emptyView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Like most fields here this is a LinearLayout container, and each such container must exist
     * in the layout or bind fails.
     */
    @NonNull
    public final LinearLayout actionLayout;

    @NonNull
    public final LinearLayout contentView;

    @NonNull
    public final LinearLayout layoutLoading;

    @NonNull
    public final LinearLayout layoutContent;

    @NonNull
    public final LinearLayout topBar;

    @NonNull
    public final LinearLayout bottomBar;

    @NonNull
    public final AppCompatTextView actionApply;

    /**
     * The included offline layout, held as its own binding so its children are reached through it.
     */
    @NonNull
    public final IncludeOfflineBinding layoutOffline;

    /**
     * Assigns the arguments as given; bind is the path that has checked each one for null.
     */
    public FragmentViewHomeTagBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout loadingView,
            @NonNull LinearLayout emptyView,
            @NonNull LinearLayout contentLayout,
            @NonNull ViewPager2 viewPager,
            @NonNull LinearLayout actionLayout,
            @NonNull LinearLayout contentView,
            @NonNull LinearLayout layoutLoading,
            @NonNull LinearLayout layoutContent,
            @NonNull LinearLayout topBar,
            @NonNull LinearLayout bottomBar,
            @NonNull AppCompatTextView actionApply,
            @NonNull IncludeOfflineBinding layoutOffline) {
        this.rootView = rootView;
        this.loadingView = loadingView;
        this.emptyView = emptyView;
        this.contentLayout = contentLayout;
        this.viewPager = viewPager;
        this.actionLayout = actionLayout;
        this.contentView = contentView;
        this.layoutLoading = layoutLoading;
        this.layoutContent = layoutContent;
        this.topBar = topBar;
        this.bottomBar = bottomBar;
        this.actionApply = actionApply;
        this.layoutOffline = layoutOffline;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentViewHomeTagBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so nothing is attached and the root's layout attributes have no
        // container to build layout params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentViewHomeTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root that bind needs; the view is
        // added by hand only when asked, and parent must then be non-null.
        View root = inflater.inflate(R.layout.fragment_view_home_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentViewHomeTagBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, named in the exception when it is missing.
        int id;
        // Each lookup stores its id first, and a null result breaks straight to the throw with
        // that id; for example, if topBar is missing, id is R.id.topBar and bottomBar, actionApply
        // and layoutOffline are never searched.
        missingId: {
            id = R.id.loadingView;
            LinearLayout loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }
            id = R.id.emptyView;
            LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }
            id = R.id.contentLayout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }
            id = R.id.actionLayout;
            LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
            if (actionLayout == null) {
                break missingId;
            }
            id = R.id.contentView;
            LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }
            id = R.id.layoutLoading;
            LinearLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
            if (layoutLoading == null) {
                break missingId;
            }
            id = R.id.layoutContent;
            LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) {
                break missingId;
            }
            id = R.id.topBar;
            LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }
            id = R.id.bottomBar;
            LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
            if (bottomBar == null) {
                break missingId;
            }
            id = R.id.actionApply;
            AppCompatTextView actionApply = ViewBindings.findChildViewById(rootView, id);
            if (actionApply == null) {
                break missingId;
            }
            id = R.id.layoutOffline;
            View layoutOffline = ViewBindings.findChildViewById(rootView, id);
            if (layoutOffline == null) {
                break missingId;
            }
            // The include is the last lookup, so it is bound only after all eleven earlier views
            // were found.
            IncludeOfflineBinding binding_layoutOffline = IncludeOfflineBinding.bind(layoutOffline);
            // The root must itself be a LinearLayout, or this cast throws ClassCastException.
            return new FragmentViewHomeTagBinding((LinearLayout) rootView, loadingView, emptyView, contentLayout, viewPager, actionLayout, contentView, layoutLoading, layoutContent, topBar, bottomBar, actionApply, binding_layoutOffline);
        }
        // Reached only by a break; getResourceName gives the readable name of the missing id for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
