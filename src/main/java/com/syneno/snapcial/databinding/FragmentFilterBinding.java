/*
 * Binds the views of the filter layout to typed fields and fails fast when one is missing. inflate
 * builds the tree from R.layout.fragment_filter and hands it to bind, which looks up nine child
 * views in order and throws with the name of the first id whose search returns null. detailLayout
 * and listLayout are filled from the same ids as filterLayout and categoryLayout, so each of those
 * pairs holds one and the same view object.
 */
package com.syneno.snapcial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneno.snapcial.R;

public final class FragmentFilterBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout filterLayout;

    @NonNull
    public final LinearLayout categoryLayout;

    @NonNull
    public final AppCompatTextView categoryName;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final AppCompatTextView filterCount;

    @NonNull
    public final RecyclerView filterList;

    @NonNull
    public final RecyclerView rvFilter;

    /**
     * Declared with the full android.widget.LinearLayout name, which is the same class as the
     * imported LinearLayout used by the other fields.
     */
    @NonNull
    public final android.widget.LinearLayout detailLayout;

    @NonNull
    public final android.widget.LinearLayout listLayout;

    /**
     * Takes each pair as separate arguments; bind passes matching objects, but a direct caller
     * could pass different views and the pairs would then refer to different views.
     */
    public FragmentFilterBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout filterLayout,
            @NonNull LinearLayout categoryLayout,
            @NonNull AppCompatTextView categoryName,
            @NonNull LinearLayout headerLayout,
            @NonNull AppCompatTextView filterCount,
            @NonNull RecyclerView filterList,
            @NonNull RecyclerView rvFilter,
            @NonNull android.widget.LinearLayout detailLayout,
            @NonNull android.widget.LinearLayout listLayout) {
        this.rootView = rootView;
        this.filterLayout = filterLayout;
        this.categoryLayout = categoryLayout;
        this.categoryName = categoryName;
        this.headerLayout = headerLayout;
        this.filterCount = filterCount;
        this.filterList = filterList;
        this.rvFilter = rvFilter;
        this.detailLayout = detailLayout;
        this.listLayout = listLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only for layout params here; attaching happens in the branch below,
        // which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFilterBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, named in the exception when it is missing.
        int id;
        // Lookup order decides which id the exception names: filterLayout is searched first, so a
        // layout missing both filterLayout and categoryName reports filterLayout.
        missingId: {
            id = R.id.filterLayout;
            LinearLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
            if (filterLayout == null) {
                break missingId;
            }
            id = R.id.categoryLayout;
            LinearLayout categoryLayout = ViewBindings.findChildViewById(rootView, id);
            if (categoryLayout == null) {
                break missingId;
            }
            id = R.id.categoryName;
            AppCompatTextView categoryName = ViewBindings.findChildViewById(rootView, id);
            if (categoryName == null) {
                break missingId;
            }
            id = R.id.headerLayout;
            LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }
            id = R.id.filterCount;
            AppCompatTextView filterCount = ViewBindings.findChildViewById(rootView, id);
            if (filterCount == null) {
                break missingId;
            }
            id = R.id.filterList;
            RecyclerView filterList = ViewBindings.findChildViewById(rootView, id);
            if (filterList == null) {
                break missingId;
            }
            id = R.id.rvFilter;
            RecyclerView rvFilter = ViewBindings.findChildViewById(rootView, id);
            if (rvFilter == null) {
                break missingId;
            }
            // The category's filters and the category list stand under two names each (the store's back reads detail/list).
            id = R.id.filterLayout;
            // Repeats the filterLayout search on the same tree, so it returns the view already
            // found above rather than a second view.
            android.widget.LinearLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
            if (detailLayout == null) {
                break missingId;
            }
            id = R.id.categoryLayout;
            android.widget.LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
            if (listLayout == null) {
                break missingId;
            }
            // Ten arguments: the cast root, the seven distinct views and the two repeated ones; a
            // root that is not a LinearLayout throws ClassCastException here.
            return new FragmentFilterBinding((LinearLayout) rootView, filterLayout, categoryLayout, categoryName, headerLayout, filterCount, filterList, rvFilter, detailLayout, listLayout);
        }
        // Reached only via break, with id holding the first id whose search returned null, e.g.
        // id/rvFilter when only that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
