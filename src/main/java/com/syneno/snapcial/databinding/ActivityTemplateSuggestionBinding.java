/*
 * Gives typed access to the views of the activity_template_suggestion layout, which carries
 * twenty-two required children: layout rows, image views, a toolbar and two ad containers. Control
 * runs one way: an inflate overload builds the tree, optionally adds it to a parent, and passes
 * its root to bind. bind looks up each child by id in declaration order and calls the constructor
 * once, after all lookups succeed, so every binding it returns has every field set. A missing
 * child ends bind with an exception naming the first id it could not find; getRoot returns the top
 * LinearLayout.
 */
package com.syneno.snapcial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneno.snapcial.R;

public final class ActivityTemplateSuggestionBinding implements ViewBinding {
    /**
     * Set from the view passed to bind, which the cast there requires to be a LinearLayout.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout topBar;

    @NonNull
    public final LinearLayout contentView;

    @NonNull
    public final AppCompatImageView imgFacebook;

    @NonNull
    public final AppCompatImageView imgInsta;

    @NonNull
    public final AppCompatImageView imgSnap;

    @NonNull
    public final AppCompatImageView imgShare;

    @NonNull
    public final LinearLayout adContainer;

    /**
     * Looked up after adContainer and before toolbar, so if several views are missing, the error
     * names whichever comes first in bind's order, not in this field list.
     */
    @NonNull
    public final AppCompatImageView imgWhatsapp;

    /**
     * A Toolbar, not an image or layout like the views around it; bind's lookup assigns to this
     * type, so a view of another class under this id throws ClassCastException.
     */
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final AppCompatImageView imageFinal;

    @NonNull
    public final AppCompatImageView imageFinalPreview;

    @NonNull
    public final AppCompatImageView actionPremium;

    @NonNull
    public final LinearLayout nativeAdContainer;

    @NonNull
    public final LinearLayout layoutPreview;

    @NonNull
    public final LinearLayout actionClosePreview;

    @NonNull
    public final AppCompatImageView actionCreateNew;

    @NonNull
    public final AppCompatImageView ivHome;

    @NonNull
    public final LinearLayout layoutWa;

    @NonNull
    public final LinearLayout layoutFacebook;

    @NonNull
    public final LinearLayout layoutInsta;

    @NonNull
    public final LinearLayout layoutSnap;

    @NonNull
    public final LinearLayout layoutMore;

    /**
     * Twenty-three positional parameters with many repeated types (ten LinearLayout besides the
     * root, eleven AppCompatImageView); the order must match bind's call exactly, since a swap of
     * two same-typed arguments compiles and binds the wrong view.
     */
    public ActivityTemplateSuggestionBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout topBar,
            @NonNull LinearLayout contentView,
            @NonNull AppCompatImageView imgFacebook,
            @NonNull AppCompatImageView imgInsta,
            @NonNull AppCompatImageView imgSnap,
            @NonNull AppCompatImageView imgShare,
            @NonNull LinearLayout adContainer,
            @NonNull AppCompatImageView imgWhatsapp,
            @NonNull Toolbar toolbar,
            @NonNull AppCompatImageView imageFinal,
            @NonNull AppCompatImageView imageFinalPreview,
            @NonNull AppCompatImageView actionPremium,
            @NonNull LinearLayout nativeAdContainer,
            @NonNull LinearLayout layoutPreview,
            @NonNull LinearLayout actionClosePreview,
            @NonNull AppCompatImageView actionCreateNew,
            @NonNull AppCompatImageView ivHome,
            @NonNull LinearLayout layoutWa,
            @NonNull LinearLayout layoutFacebook,
            @NonNull LinearLayout layoutInsta,
            @NonNull LinearLayout layoutSnap,
            @NonNull LinearLayout layoutMore) {
        this.rootView = rootView;
        this.topBar = topBar;
        this.contentView = contentView;
        this.imgFacebook = imgFacebook;
        this.imgInsta = imgInsta;
        this.imgSnap = imgSnap;
        this.imgShare = imgShare;
        this.adContainer = adContainer;
        this.imgWhatsapp = imgWhatsapp;
        this.toolbar = toolbar;
        this.imageFinal = imageFinal;
        this.imageFinalPreview = imageFinalPreview;
        this.actionPremium = actionPremium;
        this.nativeAdContainer = nativeAdContainer;
        this.layoutPreview = layoutPreview;
        this.actionClosePreview = actionClosePreview;
        this.actionCreateNew = actionCreateNew;
        this.ivHome = ivHome;
        this.layoutWa = layoutWa;
        this.layoutFacebook = layoutFacebook;
        this.layoutInsta = layoutInsta;
        this.layoutSnap = layoutSnap;
        this.layoutMore = layoutMore;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // The returned LinearLayout is the top of the tree from inflate or the view handed to
        // bind, never a parent it was added to.
        return rootView;
    }

    @NonNull
    public static ActivityTemplateSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent, so the root is neither attached nor given layout params
        // from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTemplateSuggestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout's root and not the parent;
        // that root is what bind searches. Attaching is done below by addView, which only works
        // with a non-null parent.
        View root = inflater.inflate(R.layout.activity_template_suggestion, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTemplateSuggestionBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, named in the exception when it is missing.
        int id;
        // Labeled block: each lookup stores its id first, and a break jumps past the return to the
        // throw, carrying that id. Example: with topBar and contentView found but imgFacebook
        // missing, the third lookup breaks and the remaining nineteen ids are never searched.
        missingId: {
            id = R.id.topBar;
            // findChildViewById searches below rootView and returns null when no view has the id,
            // which the check that follows turns into a break.
            LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }
            id = R.id.contentView;
            LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }
            id = R.id.imgFacebook;
            AppCompatImageView imgFacebook = ViewBindings.findChildViewById(rootView, id);
            if (imgFacebook == null) {
                break missingId;
            }
            id = R.id.imgInsta;
            AppCompatImageView imgInsta = ViewBindings.findChildViewById(rootView, id);
            if (imgInsta == null) {
                break missingId;
            }
            id = R.id.imgSnap;
            AppCompatImageView imgSnap = ViewBindings.findChildViewById(rootView, id);
            if (imgSnap == null) {
                break missingId;
            }
            id = R.id.imgShare;
            AppCompatImageView imgShare = ViewBindings.findChildViewById(rootView, id);
            if (imgShare == null) {
                break missingId;
            }
            id = R.id.adContainer;
            LinearLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }
            id = R.id.imgWhatsapp;
            AppCompatImageView imgWhatsapp = ViewBindings.findChildViewById(rootView, id);
            if (imgWhatsapp == null) {
                break missingId;
            }
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // imageFinal and imageFinalPreview are two separate ids and both are required; if
            // either is missing, bind fails.
            id = R.id.imageFinal;
            AppCompatImageView imageFinal = ViewBindings.findChildViewById(rootView, id);
            if (imageFinal == null) {
                break missingId;
            }
            id = R.id.imageFinalPreview;
            AppCompatImageView imageFinalPreview = ViewBindings.findChildViewById(rootView, id);
            if (imageFinalPreview == null) {
                break missingId;
            }
            id = R.id.actionPremium;
            AppCompatImageView actionPremium = ViewBindings.findChildViewById(rootView, id);
            if (actionPremium == null) {
                break missingId;
            }
            // nativeAdContainer and adContainer are separate required lookups; dropping either id
            // from the layout makes bind throw.
            id = R.id.nativeAdContainer;
            LinearLayout nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdContainer == null) {
                break missingId;
            }
            id = R.id.layoutPreview;
            LinearLayout layoutPreview = ViewBindings.findChildViewById(rootView, id);
            if (layoutPreview == null) {
                break missingId;
            }
            id = R.id.actionClosePreview;
            LinearLayout actionClosePreview = ViewBindings.findChildViewById(rootView, id);
            if (actionClosePreview == null) {
                break missingId;
            }
            id = R.id.actionCreateNew;
            AppCompatImageView actionCreateNew = ViewBindings.findChildViewById(rootView, id);
            if (actionCreateNew == null) {
                break missingId;
            }
            id = R.id.ivHome;
            AppCompatImageView ivHome = ViewBindings.findChildViewById(rootView, id);
            if (ivHome == null) {
                break missingId;
            }
            // The five layout rows from here to the end are all required, so none of them can be
            // left out of the layout without bind throwing.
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
            id = R.id.layoutInsta;
            LinearLayout layoutInsta = ViewBindings.findChildViewById(rootView, id);
            if (layoutInsta == null) {
                break missingId;
            }
            id = R.id.layoutSnap;
            LinearLayout layoutSnap = ViewBindings.findChildViewById(rootView, id);
            if (layoutSnap == null) {
                break missingId;
            }
            id = R.id.layoutMore;
            LinearLayout layoutMore = ViewBindings.findChildViewById(rootView, id);
            if (layoutMore == null) {
                break missingId;
            }
            // Reached only after all twenty-two lookups returned a view; the arguments follow the
            // constructor's order one for one.
            return new ActivityTemplateSuggestionBinding((LinearLayout) rootView, topBar, contentView, imgFacebook, imgInsta, imgSnap, imgShare, adContainer, imgWhatsapp, toolbar, imageFinal, imageFinalPreview, actionPremium, nativeAdContainer, layoutPreview, actionClosePreview, actionCreateNew, ivHome, layoutWa, layoutFacebook, layoutInsta, layoutSnap, layoutMore);
        }
        // id still holds the failed id; getResourceName gives a name like <package>:id/layoutMore,
        // so the message names the missing view rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
