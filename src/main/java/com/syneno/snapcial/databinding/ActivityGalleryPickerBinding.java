/*
 * Inflates R.layout.activity_gallery_picker, or wraps a root that is already inflated, and exposes
 * eight required child views plus the root as final fields. bind checks the children in
 * declaration order and throws NullPointerException naming the first missing id; the root must be
 * a LinearLayout.
 */
package com.syneno.snapcial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.syneno.snapcial.R;

public final class ActivityGalleryPickerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * The first view bind checks, so a root lacking it is rejected before the other lookups.
     */
    @NonNull
    public final NestedScrollView scrollView;

    /**
     * tabPager and viewPager are both ViewPager2. Constructor arguments are positional, so
     * swapping them still compiles but binds each to the other's view.
     */
    @NonNull
    public final ViewPager2 tabPager;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final AppCompatImageView actionClose;

    @NonNull
    public final LinearLayout galleryViewPager;

    /**
     * Found by R.id.root_layout and distinct from rootView: this is a ConstraintLayout found
     * beneath the root, while rootView is the LinearLayout bind receives.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final TabLayout tabLayout;

    /**
     * Stores the eight children and the root without checks; bind is the path that guarantees they
     * are non-null.
     */
    public ActivityGalleryPickerBinding(@NonNull LinearLayout rootView,
            @NonNull NestedScrollView scrollView,
            @NonNull ViewPager2 tabPager,
            @NonNull ViewPager2 viewPager,
            @NonNull AppCompatImageView actionClose,
            @NonNull LinearLayout galleryViewPager,
            @NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatImageView imageView,
            @NonNull TabLayout tabLayout) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.tabPager = tabPager;
        this.viewPager = viewPager;
        this.actionClose = actionClose;
        this.galleryViewPager = galleryViewPager;
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.tabLayout = tabLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGalleryPickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGalleryPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false makes inflate return the layout root itself. When attachToParent is
        // set, addView attaches it, and a null parent then throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_gallery_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGalleryPickerBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, named in the exception when it is missing.
        int id;
        // A failed check breaks out here to the throw, with id already naming the missing view;
        // for example, it is R.id.tabPager if only that view is absent.
        missingId: {
            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }
            id = R.id.tabPager;
            ViewPager2 tabPager = ViewBindings.findChildViewById(rootView, id);
            if (tabPager == null) {
                break missingId;
            }
            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }
            id = R.id.actionClose;
            AppCompatImageView actionClose = ViewBindings.findChildViewById(rootView, id);
            if (actionClose == null) {
                break missingId;
            }
            id = R.id.galleryViewPager;
            LinearLayout galleryViewPager = ViewBindings.findChildViewById(rootView, id);
            if (galleryViewPager == null) {
                break missingId;
            }
            // root_layout is the only snake_case id in this bind, even though the field is named
            // rootLayout.
            id = R.id.root_layout;
            ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
            if (rootLayout == null) {
                break missingId;
            }
            id = R.id.imageView;
            AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }
            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }
            // rootView is cast to LinearLayout, so a root of another type throws
            // ClassCastException even after every child is found.
            return new ActivityGalleryPickerBinding((LinearLayout) rootView, scrollView, tabPager, viewPager, actionClose, galleryViewPager, rootLayout, imageView, tabLayout);
        }
        // getResourceName gives the package:type/entry form of the failing id, for example a name
        // ending in id/tabPager.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
