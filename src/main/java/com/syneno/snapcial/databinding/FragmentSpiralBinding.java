/*
 * Binds the fragment_spiral layout to typed fields. inflate builds the tree and passes its root to
 * bind, which checks fifteen ids in a fixed order and throws, naming the first one not found under
 * the root. Seven of the found views go to the constructor as arguments. The constructor then
 * searches the root again to fill seven more fields. The root must be a ConstraintLayout.
 */
package com.syneno.snapcial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.syneno.snapcial.R;

/**
 * Fields fall into two groups: seven views handed in by bind, and seven the constructor finds
 * itself. All are final and point into one inflated tree.
 */
public final class FragmentSpiralBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView actionNext;

    @NonNull
    public final AppCompatImageView actionPrevies;

    @NonNull
    public final ConstraintLayout clView;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final RecyclerView rvSpiral;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final ViewPager2 vp2Store;

    @NonNull
    public final LinearLayout value;

    @NonNull
    public final ViewPager2 pagerLayout;

    @NonNull
    public final LinearLayout categoryLayout;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final LinearLayout prevButton;

    @NonNull
    public final LinearLayout hideLayout;

    @NonNull
    public final LinearLayout showLayout;

    /**
     * Only the seven parameters arrive already found; the remaining fields depend on the root
     * containing their ids, which bind confirms before calling here.
     */
    public FragmentSpiralBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView actionNext,
            @NonNull AppCompatImageView actionPrevies,
            @NonNull ConstraintLayout clView,
            @NonNull AppCompatImageView ivBack,
            @NonNull RecyclerView rvSpiral,
            @NonNull AppCompatTextView tvTitle,
            @NonNull ViewPager2 vp2Store) {
        this.rootView = rootView;
        this.actionNext = actionNext;
        this.actionPrevies = actionPrevies;
        this.clView = clView;
        this.ivBack = ivBack;
        this.rvSpiral = rvSpiral;
        this.tvTitle = tvTitle;
        this.vp2Store = vp2Store;
        // findChildViewById returns null when no view under rootView has the id, so these seven
        // fields rely on bind having confirmed each id under the same root. Each assignment also
        // casts to the field's type, so a view of another class fails here with a
        // ClassCastException.
        this.value = ViewBindings.findChildViewById(rootView, R.id.value);
        this.pagerLayout = ViewBindings.findChildViewById(rootView, R.id.pagerLayout);
        this.categoryLayout = ViewBindings.findChildViewById(rootView, R.id.categoryLayout);
        this.viewPager = ViewBindings.findChildViewById(rootView, R.id.viewPager);
        this.prevButton = ViewBindings.findChildViewById(rootView, R.id.prevButton);
        this.hideLayout = ViewBindings.findChildViewById(rootView, R.id.hideLayout);
        this.showLayout = ViewBindings.findChildViewById(rootView, R.id.showLayout);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same root the binding was built from, which is the view a fragment hands
        // back as its content.
        return rootView;
    }

    @NonNull
    public static FragmentSpiralBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is inflated without container layout params and left
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSpiralBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, when given, only supplies layout params here; attaching is done separately
        // below.
        View root = inflater.inflate(R.layout.fragment_spiral, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSpiralBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, named in the exception when it is missing.
        int id;
        // Each step writes id before its lookup, so a break leaves id naming the first absent
        // view. For example, if value is present but pagerLayout is not, the message names
        // pagerLayout.
        missingId: {
            // These first seven checks only test presence and drop the result, because the
            // constructor looks the same ids up again.
            id = R.id.value;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.pagerLayout;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.categoryLayout;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.viewPager;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.prevButton;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.hideLayout;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.showLayout;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            // clToolbar must exist for binding to succeed, although no field keeps it.
            id = R.id.clToolbar;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            // From here each found view is kept in a local and passed to the constructor in its
            // parameter order.
            id = R.id.actionNext;
            AppCompatImageView actionNext = ViewBindings.findChildViewById(rootView, id);
            if (actionNext == null) {
                break missingId;
            }
            id = R.id.actionPrevies;
            AppCompatImageView actionPrevies = ViewBindings.findChildViewById(rootView, id);
            if (actionPrevies == null) {
                break missingId;
            }
            id = R.id.clView;
            ConstraintLayout clView = ViewBindings.findChildViewById(rootView, id);
            if (clView == null) {
                break missingId;
            }
            id = R.id.ivBack;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.rvSpiral;
            RecyclerView rvSpiral = ViewBindings.findChildViewById(rootView, id);
            if (rvSpiral == null) {
                break missingId;
            }
            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.vp2Store;
            ViewPager2 vp2Store = ViewBindings.findChildViewById(rootView, id);
            if (vp2Store == null) {
                break missingId;
            }
            // The cast assumes the layout's root is a ConstraintLayout; any other root type fails
            // here with a ClassCastException.
            return new FragmentSpiralBinding((ConstraintLayout) rootView, actionNext, actionPrevies, clView, ivBack, rvSpiral, tvTitle, vp2Store);
        }
        // Reached only through a break; getResourceName gives a name of the form package:id/entry
        // for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
