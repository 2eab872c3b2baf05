/*
 * Inflates the fragment_discover layout and binds its LinearLayout root together with a
 * ProgressBar, a TabLayout and a ViewPager2. Both inflate overloads end in bind. bind resolves the
 * three children by id in order and throws at the first one that is missing, so a returned binding
 * always has all three.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import com.syneno.snapcial.R;

public final class FragmentDiscoverBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TabLayout tabLayoutDisCover;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Only assigns fields; bind is what finds the views.
     */
    public FragmentDiscoverBinding(@NonNull LinearLayout rootView,
            @NonNull ProgressBar progressBar, @NonNull TabLayout tabLayoutDisCover,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.tabLayoutDisCover = tabLayoutDisCover;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no LayoutParams from its layout attributes until something
        // attaches it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies LayoutParams here; the addView below attaches the root when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_discover, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDiscoverBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, named in the exception when it is missing.
        int id;
        // A null lookup breaks out of this block to the throw, with id left at the failed view. If
        // tabLayoutDisCover is missing, viewPager is never looked up.
        missingId: {
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.tabLayoutDisCover;
            TabLayout tabLayoutDisCover = ViewBindings.findChildViewById(rootView, id);
            if (tabLayoutDisCover == null) {
                break missingId;
            }
            // R.id.viewPager is the same id constant other layouts use. The lookup searches only
            // under this rootView, so it finds this layout's pager.
            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }
            // The root must be a LinearLayout or this cast fails.
            return new FragmentDiscoverBinding((LinearLayout) rootView, progressBar, tabLayoutDisCover, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
