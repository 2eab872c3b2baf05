/*
 * Binds the activity_large_image layout, rooted in a LinearLayout, to seventeen typed child views:
 * a ViewPager, several LinearLayout containers, and image and text views. Callers get an instance
 * from inflate, which builds the view tree and hands its root to bind, or from bind directly with
 * a tree they already hold. bind searches for each view by id in field order. It either returns a
 * fully populated binding or throws a NullPointerException naming the first view it could not
 * find, so no field of a constructed instance is null when it comes from bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.syneno.snapcial.R;

public final class ActivityLargeImageBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView txtPageCount;

    @NonNull
    public final LinearLayout actionLayout;

    @NonNull
    public final LinearLayout proLayout;

    /**
     * Typed as androidx.viewpager ViewPager, while the my-photos binding holds a ViewPager2 under
     * the same R.id.viewPager; each layout decides which class carries that id.
     */
    @NonNull
    public final ViewPager viewPager;

    @NonNull
    public final LinearLayout layoutDelete;

    @NonNull
    public final LinearLayout nativeAdContainer;

    @NonNull
    public final LinearLayout rel;

    @NonNull
    public final LinearLayout layoutAds;

    @NonNull
    public final AppCompatImageView actionPro;

    @NonNull
    public final AppCompatImageView imgBack;

    @NonNull
    public final AppCompatTextView txtHome;

    @NonNull
    public final AppCompatTextView txtCurrentItem;

    @NonNull
    public final LinearLayout layoutMore;

    @NonNull
    public final LinearLayout layoutInsta;

    @NonNull
    public final LinearLayout layoutWa;

    @NonNull
    public final LinearLayout layoutFacebook;

    @NonNull
    public final LinearLayout layoutSnap;

    /**
     * Takes the root plus the seventeen views in the order bind passes them. Many parameters share
     * the LinearLayout type, so swapping two of them still compiles and quietly mixes up the
     * fields.
     */
    public ActivityLargeImageBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView txtPageCount,
            @NonNull LinearLayout actionLayout,
            @NonNull LinearLayout proLayout,
            @NonNull ViewPager viewPager,
            @NonNull LinearLayout layoutDelete,
            @NonNull LinearLayout nativeAdContainer,
            @NonNull LinearLayout rel,
            @NonNull LinearLayout layoutAds,
            @NonNull AppCompatImageView actionPro,
            @NonNull AppCompatImageView imgBack,
            @NonNull AppCompatTextView txtHome,
            @NonNull AppCompatTextView txtCurrentItem,
            @NonNull LinearLayout layoutMore,
            @NonNull LinearLayout layoutInsta,
            @NonNull LinearLayout layoutWa,
            @NonNull LinearLayout layoutFacebook,
            @NonNull LinearLayout layoutSnap) {
        this.rootView = rootView;
        this.txtPageCount = txtPageCount;
        this.actionLayout = actionLayout;
        this.proLayout = proLayout;
        this.viewPager = viewPager;
        this.layoutDelete = layoutDelete;
        this.nativeAdContainer = nativeAdContainer;
        this.rel = rel;
        this.layoutAds = layoutAds;
        this.actionPro = actionPro;
        this.imgBack = imgBack;
        this.txtHome = txtHome;
        this.txtCurrentItem = txtCurrentItem;
        this.layoutMore = layoutMore;
        this.layoutInsta = layoutInsta;
        this.layoutWa = layoutWa;
        this.layoutFacebook = layoutFacebook;
        this.layoutSnap = layoutSnap;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLargeImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLargeImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the parent for layout params only and returns the layout root;
        // attaching, if requested, happens through addView.
        View root = inflater.inflate(R.layout.activity_large_image, parent, false);
        // attachToParent true requires a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLargeImageBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, named in the exception when it is missing.
        int id;
        // Breaking out of this block jumps past the return to the throw, carrying the id of the
        // lookup that returned null.
        missingId: {
            id = R.id.txtPageCount;
            AppCompatTextView txtPageCount = ViewBindings.findChildViewById(rootView, id);
            if (txtPageCount == null) {
                break missingId;
            }
            id = R.id.actionLayout;
            LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
            if (actionLayout == null) {
                break missingId;
            }
            id = R.id.proLayout;
            LinearLayout proLayout = ViewBindings.findChildViewById(rootView, id);
            if (proLayout == null) {
                break missingId;
            }
            id = R.id.viewPager;
            // findChildViewById is generic, so this assignment casts the found view to ViewPager.
            // A view of another class with this id throws ClassCastException here instead of the
            // missing-view exception.
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }
            id = R.id.layoutDelete;
            LinearLayout layoutDelete = ViewBindings.findChildViewById(rootView, id);
            if (layoutDelete == null) {
                break missingId;
            }
            id = R.id.nativeAdContainer;
            LinearLayout nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdContainer == null) {
                break missingId;
            }
            id = R.id.rel;
            LinearLayout rel = ViewBindings.findChildViewById(rootView, id);
            if (rel == null) {
                break missingId;
            }
            id = R.id.layoutAds;
            LinearLayout layoutAds = ViewBindings.findChildViewById(rootView, id);
            if (layoutAds == null) {
                break missingId;
            }
            id = R.id.actionPro;
            AppCompatImageView actionPro = ViewBindings.findChildViewById(rootView, id);
            if (actionPro == null) {
                break missingId;
            }
            id = R.id.imgBack;
            AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }
            // The resource id is txt_home, not the field's camel-case name. Renaming either side
            // means updating this lookup, and a miss reports the txt_home entry.
            id = R.id.txt_home;
            AppCompatTextView txtHome = ViewBindings.findChildViewById(rootView, id);
            if (txtHome == null) {
                break missingId;
            }
            // Also uses a snake-case id, txt_current_item, unlike the field name.
            id = R.id.txt_current_item;
            AppCompatTextView txtCurrentItem = ViewBindings.findChildViewById(rootView, id);
            if (txtCurrentItem == null) {
                break missingId;
            }
            id = R.id.layoutMore;
            LinearLayout layoutMore = ViewBindings.findChildViewById(rootView, id);
            if (layoutMore == null) {
                break missingId;
            }
            id = R.id.layoutInsta;
            LinearLayout layoutInsta = ViewBindings.findChildViewById(rootView, id);
            if (layoutInsta == null) {
                break missingId;
            }
            id = R.id.layoutWa;
            LinearLayout layoutWa = ViewBindings.findChildViewById(rootView, id);
            if (layoutWa == null) {
                break missingId;
            }
            id = R.id.layoutFacebook;
            LinearLayout layoutFacebook = ViewBindings.findChildViewById(rootView, id);
            if (layoutFacebook == null) {
                break missingId;
            }
            id = R.id.layoutSnap;
            LinearLayout layoutSnap = ViewBindings.findChildViewById(rootView, id);
            if (layoutSnap == null) {
                break missingId;
            }
            // Casting rootView requires the layout root to be a LinearLayout; any other root type
            // throws ClassCastException.
            return new ActivityLargeImageBinding((LinearLayout) rootView, txtPageCount, actionLayout, proLayout, viewPager, layoutDelete, nativeAdContainer, rel, layoutAds, actionPro, imgBack, txtHome, txtCurrentItem, layoutMore, layoutInsta, layoutWa, layoutFacebook, layoutSnap);
        }
        // Only the first missing view appears in the message, because the lookups after it never
        // ran.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
