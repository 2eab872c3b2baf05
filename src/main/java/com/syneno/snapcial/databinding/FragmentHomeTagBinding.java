/*
 * Wraps the inflated fragment_home_tag layout so its child views can be reached through typed
 * final fields instead of repeated id lookups. Callers either use one of the two inflate
 * overloads, which both end in bind, or call bind on a view they already hold. bind looks up each
 * required child by id in a fixed order and stops at the first absent one, throwing with that id's
 * resource name. The object is built only when all eighteen children are found. Three of the
 * children are included sub-layouts, each wrapped in its own IncludeOfflineBinding during the same
 * pass.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneno.snapcial.R;

/**
 * Holds the layout's root and every required child. None of the references change after
 * construction, so an instance stays tied to the view tree it was bound from.
 */
public final class FragmentHomeTagBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout bigB;

    @NonNull
    public final LinearLayout bigG;

    @NonNull
    public final LinearLayout centerView1;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatImageView actionButton;

    /**
     * includedLayout, offlineLayout and layoutOffline share the IncludeOfflineBinding type, but
     * each is bound from its own view, so each gives access to its own included copy.
     */
    @NonNull
    public final IncludeOfflineBinding includedLayout;

    @NonNull
    public final LinearLayout loadingLayout;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final LinearLayout tagsList;

    @NonNull
    public final IncludeOfflineBinding offlineLayout;

    @NonNull
    public final LinearLayout loadingView;

    @NonNull
    public final LinearLayout noDataView;

    @NonNull
    public final RecyclerView homeRowTagRcv;

    @NonNull
    public final ProgressBar progressTag;

    @NonNull
    public final ProgressBar progressLinear;

    @NonNull
    public final IncludeOfflineBinding layoutOffline;

    @NonNull
    public final LinearLayout discoverMoreData;

    @NonNull
    public final LinearLayout value;

    /**
     * Only stores the references and checks nothing; bind is the path that has verified each view
     * exists. Many parameters share the LinearLayout type, so swapping two arguments still
     * compiles and silently points fields at the wrong views.
     */
    public FragmentHomeTagBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout bigB,
            @NonNull LinearLayout bigG,
            @NonNull LinearLayout centerView1,
            @NonNull RecyclerView recyclerView,
            @NonNull AppCompatImageView actionButton,
            @NonNull IncludeOfflineBinding includedLayout,
            @NonNull LinearLayout loadingLayout,
            @NonNull LinearLayout contentLayout,
            @NonNull LinearLayout tagsList,
            @NonNull IncludeOfflineBinding offlineLayout,
            @NonNull LinearLayout loadingView,
            @NonNull LinearLayout noDataView,
            @NonNull RecyclerView homeRowTagRcv,
            @NonNull ProgressBar progressTag,
            @NonNull ProgressBar progressLinear,
            @NonNull IncludeOfflineBinding layoutOffline,
            @NonNull LinearLayout discoverMoreData,
            @NonNull LinearLayout value) {
        this.rootView = rootView;
        this.bigB = bigB;
        this.bigG = bigG;
        this.centerView1 = centerView1;
        this.recyclerView = recyclerView;
        this.actionButton = actionButton;
        this.includedLayout = includedLayout;
        this.loadingLayout = loadingLayout;
        this.contentLayout = contentLayout;
        this.tagsList = tagsList;
        this.offlineLayout = offlineLayout;
        this.loadingView = loadingView;
        this.noDataView = noDataView;
        this.homeRowTagRcv = homeRowTagRcv;
        this.progressTag = progressTag;
        this.progressLinear = progressLinear;
        this.layoutOffline = layoutOffline;
        this.discoverMoreData = discoverMoreData;
        this.value = value;
    }

    /**
     * Returns the same view bind received, typed as LinearLayout, so callers can attach or return
     * it without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static FragmentHomeTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false because with true LayoutInflater.inflate returns the parent
        // rather than the new root, and bind needs the root. Passing the parent still lets it
        // supply layout params.
        View root = inflater.inflate(R.layout.fragment_home_tag, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeTagBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, named in the exception when it is missing.
        int id;
        // Every failed lookup breaks out of this block, skipping the return and landing on the
        // throw with id still set to the id just tried. For example, if bigB and bigG are found
        // but centerView1 is not, the message names centerView1.
        missingId: {
            id = R.id.bigB;
            // The assignment to a typed local adds a cast, so a view found under this id but of
            // another class throws ClassCastException instead of breaking out.
            LinearLayout bigB = ViewBindings.findChildViewById(rootView, id);
            if (bigB == null) {
                break missingId;
            }
            id = R.id.bigG;
            LinearLayout bigG = ViewBindings.findChildViewById(rootView, id);
            if (bigG == null) {
                break missingId;
            }
            id = R.id.centerView1;
            LinearLayout centerView1 = ViewBindings.findChildViewById(rootView, id);
            if (centerView1 == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.actionButton;
            AppCompatImageView actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }
            id = R.id.includedLayout;
            View includedLayout = ViewBindings.findChildViewById(rootView, id);
            if (includedLayout == null) {
                break missingId;
            }
            // Wrapped right after its presence check, so any failure from the inner bind surfaces
            // before the ids after it are examined.
            IncludeOfflineBinding binding_includedLayout = IncludeOfflineBinding.bind(includedLayout);
            id = R.id.loadingLayout;
            LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
            if (loadingLayout == null) {
                break missingId;
            }
            id = R.id.contentLayout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.tagsList;
            LinearLayout tagsList = ViewBindings.findChildViewById(rootView, id);
            if (tagsList == null) {
                break missingId;
            }
            id = R.id.offlineLayout;
            View offlineLayout = ViewBindings.findChildViewById(rootView, id);
            if (offlineLayout == null) {
                break missingId;
            }
            IncludeOfflineBinding binding_offlineLayout = IncludeOfflineBinding.bind(offlineLayout);
            id = R.id.loadingView;
            LinearLayout loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }
            id = R.id.noDataView;
            LinearLayout noDataView = ViewBindings.findChildViewById(rootView, id);
            if (noDataView == null) {
                break missingId;
            }
            id = R.id.homeRowTagRcv;
            RecyclerView homeRowTagRcv = ViewBindings.findChildViewById(rootView, id);
            if (homeRowTagRcv == null) {
                break missingId;
            }
            id = R.id.progressTag;
            ProgressBar progressTag = ViewBindings.findChildViewById(rootView, id);
            if (progressTag == null) {
                break missingId;
            }
            id = R.id.progressLinear;
            ProgressBar progressLinear = ViewBindings.findChildViewById(rootView, id);
            if (progressLinear == null) {
                break missingId;
            }
            id = R.id.layoutOffline;
            View layoutOffline = ViewBindings.findChildViewById(rootView, id);
            if (layoutOffline == null) {
                break missingId;
            }
            IncludeOfflineBinding binding_layoutOffline = IncludeOfflineBinding.bind(layoutOffline);
            id = R.id.discoverMoreData;
            LinearLayout discoverMoreData = ViewBindings.findChildViewById(rootView, id);
            if (discoverMoreData == null) {
                break missingId;
            }
            id = R.id.value;
            LinearLayout value = ViewBindings.findChildViewById(rootView, id);
            if (value == null) {
                break missingId;
            }
            // The cast assumes the root is a LinearLayout; any other type throws
            // ClassCastException here, after all lookups have succeeded.
            return new FragmentHomeTagBinding((LinearLayout) rootView, bigB, bigG, centerView1, recyclerView, actionButton, binding_includedLayout, loadingLayout, contentLayout, tagsList, binding_offlineLayout, loadingView, noDataView, homeRowTagRcv, progressTag, progressLinear, binding_layoutOffline, discoverMoreData, value);
        }
        // getResourceName gives the full package:type/entry form of the id, so the message points
        // to the exact view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
