/*
 * Gives typed access to the views of the activity_new_store layout, so callers need no id lookups
 * of their own. Both inflate overloads build the view tree and pass its root to bind; a caller can
 * also call bind on a tree it already has. bind finds each required child by id and calls the
 * constructor only when all seven are found, so a half-filled binding is never returned. getRoot
 * returns the LinearLayout at the top of that tree.
 */
package com.syneno.snapcial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.syneno.snapcial.R;

public final class ActivityNewStoreBinding implements ViewBinding {
    /**
     * The top of the bound tree: the same object bind received, cast to LinearLayout.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout adsContainerBottom;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TabLayout tbStore;

    @NonNull
    public final ViewPager2 vp2Store;

    @NonNull
    public final AppCompatTextView textToolbar;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Stores the references in the order given. Several share a type (two ViewPager2, two
     * TabLayout), so swapped arguments still compile but bind the wrong views. bind is the path
     * that checks each one for null first.
     */
    public ActivityNewStoreBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout adsContainerBottom,
            @NonNull ViewPager2 viewPager,
            @NonNull TabLayout tabLayout,
            @NonNull TabLayout tbStore,
            @NonNull ViewPager2 vp2Store,
            @NonNull AppCompatTextView textToolbar,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.adsContainerBottom = adsContainerBottom;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
        this.tbStore = tbStore;
        this.vp2Store = vp2Store;
        this.textToolbar = textToolbar;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNewStoreBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout params from a parent and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNewStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so the inflater returns the
        // layout's own root and not parent, and bind searches under that root; a given parent only
        // supplies layout params. A true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_new_store, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNewStoreBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, named in the exception when it is missing.
        int id;
        // Each step sets id before it searches, so a break leaves id naming the first missing view
        // in this order, and views after it are never looked up.
        missingId: {
            id = R.id.adsContainerBottom;
            LinearLayout adsContainerBottom = ViewBindings.findChildViewById(rootView, id);
            if (adsContainerBottom == null) {
                break missingId;
            }
            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }
            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }
            id = R.id.tbStore;
            TabLayout tbStore = ViewBindings.findChildViewById(rootView, id);
            if (tbStore == null) {
                break missingId;
            }
            id = R.id.vp2Store;
            ViewPager2 vp2Store = ViewBindings.findChildViewById(rootView, id);
            if (vp2Store == null) {
                break missingId;
            }
            id = R.id.textToolbar;
            AppCompatTextView textToolbar = ViewBindings.findChildViewById(rootView, id);
            if (textToolbar == null) {
                break missingId;
            }
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The cast requires the given root itself to be a LinearLayout; any other class throws
            // ClassCastException here.
            return new ActivityNewStoreBinding((LinearLayout) rootView, adsContainerBottom, viewPager, tabLayout, tbStore, vp2Store, textToolbar, toolbar);
        }
        // Example: if tabLayout is absent, id holds R.id.tabLayout and the message ends with its
        // full name in package:type/entry form, such as <package>:id/tabLayout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
