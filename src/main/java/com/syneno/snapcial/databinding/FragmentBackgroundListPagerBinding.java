/*
 * Binds a RelativeLayout root and thirteen views below it: two RecyclerViews, two ProgressBars,
 * two Lottie animation views, four LinearLayouts and three included sub-layouts, each wrapped in
 * an IncludeOfflineBinding. bind looks the ids up one by one in a fixed order and stops at the
 * first missing one, throwing a NullPointerException that names it. An included layout is wrapped
 * by IncludeOfflineBinding.bind as soon as its view is found, before the remaining lookups run.
 * The one- and two-argument inflate forms delegate to the three-argument one.
 */
package com.syneno.snapcial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.syneno.snapcial.R;

public final class FragmentBackgroundListPagerBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final LottieAnimationView animationView;

    /**
     * Not a raw view: the included layout under id offlineLayout, wrapped in its own binding
     * class.
     */
    @NonNull
    public final IncludeOfflineBinding offlineLayout;

    @NonNull
    public final LinearLayout progressView;

    @NonNull
    public final ProgressBar progressListData;

    /**
     * Another include, under id layoutOffline; three fields share the IncludeOfflineBinding type
     * and differ only in the id they come from.
     */
    @NonNull
    public final IncludeOfflineBinding layoutOffline;

    /**
     * Read from the snake-case id R.id.layout_list, unlike the camel-case ids around it.
     */
    @NonNull
    public final RecyclerView layoutList;

    @NonNull
    public final LottieAnimationView animationNoData;

    @NonNull
    public final IncludeOfflineBinding includeOffline;

    /**
     * b, c and d are LinearLayouts read from ids R.id.b, R.id.c and R.id.d, in that order, as the
     * last three lookups.
     */
    @NonNull
    public final LinearLayout b;

    @NonNull
    public final LinearLayout c;

    @NonNull
    public final LinearLayout d;

    /**
     * Public and unchecked; bind is the path that guarantees every argument was found and each
     * include was wrapped.
     */
    public FragmentBackgroundListPagerBinding(@NonNull RelativeLayout rootView,
            @NonNull RecyclerView recyclerView,
            @NonNull ProgressBar progressBar,
            @NonNull LottieAnimationView animationView,
            @NonNull IncludeOfflineBinding offlineLayout,
            @NonNull LinearLayout progressView,
            @NonNull ProgressBar progressListData,
            @NonNull IncludeOfflineBinding layoutOffline,
            @NonNull RecyclerView layoutList,
            @NonNull LottieAnimationView animationNoData,
            @NonNull IncludeOfflineBinding includeOffline,
            @NonNull LinearLayout b,
            @NonNull LinearLayout c,
            @NonNull LinearLayout d) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
        this.animationView = animationView;
        this.offlineLayout = offlineLayout;
        this.progressView = progressView;
        this.progressListData = progressListData;
        this.layoutOffline = layoutOffline;
        this.layoutList = layoutList;
        this.animationNoData = animationNoData;
        this.includeOffline = includeOffline;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBackgroundListPagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBackgroundListPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // Uses parent for layout params only; never attaches.
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static FragmentBackgroundListPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached so the result is the RelativeLayout root bind expects; attachToParent
        // true needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.fragment_background_list_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBackgroundListPagerBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, named in the exception when it is missing.
        int id;
        // Each break below jumps past the return with id holding the failed lookup's id; example:
        // if progressView is missing, the first four lookups succeed, one IncludeOfflineBinding
        // has already been built, and the message names progressView.
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.animationView;
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }
            id = R.id.offlineLayout;
            // Kept as a plain View since its concrete class comes from the included layout; only
            // non-null is checked before wrapping.
            View offlineLayout = ViewBindings.findChildViewById(rootView, id);
            if (offlineLayout == null) {
                break missingId;
            }
            // Wrapping happens right after the null check, so its work runs even if a later lookup
            // then fails.
            IncludeOfflineBinding binding_offlineLayout = IncludeOfflineBinding.bind(offlineLayout);
            id = R.id.progressView;
            LinearLayout progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) {
                break missingId;
            }
            id = R.id.progressListData;
            ProgressBar progressListData = ViewBindings.findChildViewById(rootView, id);
            if (progressListData == null) {
                break missingId;
            }
            id = R.id.layoutOffline;
            View layoutOffline = ViewBindings.findChildViewById(rootView, id);
            if (layoutOffline == null) {
                break missingId;
            }
            IncludeOfflineBinding binding_layoutOffline = IncludeOfflineBinding.bind(layoutOffline);
            id = R.id.layout_list;
            RecyclerView layoutList = ViewBindings.findChildViewById(rootView, id);
            if (layoutList == null) {
                break missingId;
            }
            id = R.id.animationNoData;
            LottieAnimationView animationNoData = ViewBindings.findChildViewById(rootView, id);
            if (animationNoData == null) {
                break missingId;
            }
            id = R.id.includeOffline;
            View includeOffline = ViewBindings.findChildViewById(rootView, id);
            if (includeOffline == null) {
                break missingId;
            }
            IncludeOfflineBinding binding_includeOffline = IncludeOfflineBinding.bind(includeOffline);
            // The last three lookups; if b, c and d were all absent, only R.id.b would be named,
            // as the search stops at the first.
            id = R.id.b;
            LinearLayout b = ViewBindings.findChildViewById(rootView, id);
            if (b == null) {
                break missingId;
            }
            id = R.id.c;
            LinearLayout c = ViewBindings.findChildViewById(rootView, id);
            if (c == null) {
                break missingId;
            }
            id = R.id.d;
            LinearLayout d = ViewBindings.findChildViewById(rootView, id);
            if (d == null) {
                break missingId;
            }
            // Reached only with all thirteen views found; the root cast needs a RelativeLayout,
            // otherwise ClassCastException.
            return new FragmentBackgroundListPagerBinding((RelativeLayout) rootView, recyclerView, progressBar, animationView, binding_offlineLayout, progressView, progressListData, binding_layoutOffline, layoutList, animationNoData, binding_includeOffline, b, c, d);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
