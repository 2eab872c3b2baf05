/*
 * View binding for the activity_background_options layout. It holds the root ConstraintLayout and
 * twelve child views looked up by id. inflate builds the view tree and hands its root to bind.
 * bind checks each child in a fixed order and either returns a complete binding or throws a
 * NullPointerException that names the first id it could not find. No field is ever null in a
 * binding that bind returns.
 */
package com.syneno.snapcial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneno.snapcial.R;

public final class ActivityBackgroundOptionsBinding implements ViewBinding {
    /**
     * The root view that getRoot returns; bind casts the inflated root to ConstraintLayout to fill
     * it.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * An image view under the previewOriginal id. Like every field here, it is final and assigned
     * once by the constructor.
     */
    @NonNull
    public final AppCompatImageView previewOriginal;

    /**
     * The only seek bar in this layout; bind finds it second, right after previewOriginal.
     */
    @NonNull
    public final AppCompatSeekBar actionBitmapSeek;

    /**
     * layoutPreview and layoutColorOptions are both LinearLayouts, told apart only by their ids.
     */
    @NonNull
    public final LinearLayout layoutPreview;

    @NonNull
    public final LinearLayout layoutColorOptions;

    /**
     * Two text views, under the actionColorOptions and actionGradiantColorOptions ids; the field
     * names follow those ids, including the Gradiant spelling.
     */
    @NonNull
    public final AppCompatTextView actionColorOptions;

    @NonNull
    public final AppCompatTextView actionGradiantColorOptions;

    /**
     * Two RecyclerViews, rcvColorList and rcvGradiantColorList, found in that order by bind.
     */
    @NonNull
    public final RecyclerView rcvColorList;

    @NonNull
    public final RecyclerView rcvGradiantColorList;

    /**
     * actionColor and scanImg are image views; actionColorGradientTxt, between them, is a text
     * view.
     */
    @NonNull
    public final AppCompatImageView actionColor;

    @NonNull
    public final AppCompatTextView actionColorGradientTxt;

    @NonNull
    public final AppCompatImageView scanImg;

    /**
     * A LinearLayout under adsContainerBanner, the last of the twelve views that bind looks up.
     */
    @NonNull
    public final LinearLayout adsContainerBanner;

    /**
     * bind passes the cast root plus the twelve checked views in exactly this parameter order; a
     * caller building the binding directly must supply non-null views itself.
     */
    public ActivityBackgroundOptionsBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView previewOriginal,
            @NonNull AppCompatSeekBar actionBitmapSeek,
            @NonNull LinearLayout layoutPreview,
            @NonNull LinearLayout layoutColorOptions,
            @NonNull AppCompatTextView actionColorOptions,
            @NonNull AppCompatTextView actionGradiantColorOptions,
            @NonNull RecyclerView rcvColorList,
            @NonNull RecyclerView rcvGradiantColorList,
            @NonNull AppCompatImageView actionColor,
            @NonNull AppCompatTextView actionColorGradientTxt,
            @NonNull AppCompatImageView scanImg,
            @NonNull LinearLayout adsContainerBanner) {
        this.rootView = rootView;
        this.previewOriginal = previewOriginal;
        this.actionBitmapSeek = actionBitmapSeek;
        this.layoutPreview = layoutPreview;
        this.layoutColorOptions = layoutColorOptions;
        this.actionColorOptions = actionColorOptions;
        this.actionGradiantColorOptions = actionGradiantColorOptions;
        this.rcvColorList = rcvColorList;
        this.rcvGradiantColorList = rcvGradiantColorList;
        this.actionColor = actionColor;
        this.actionColorGradientTxt = actionColorGradientTxt;
        this.scanImg = scanImg;
        this.adsContainerBanner = adsContainerBanner;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBackgroundOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBackgroundOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false keeps the inflater from attaching the root while still letting parent supply
        // layout params; the addView below attaches it when asked, and throws if parent is null.
        View root = inflater.inflate(R.layout.activity_background_options, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBackgroundOptionsBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, named in the exception when it is missing.
        int id;
        // Labeled block: each failed lookup breaks out with id still set to the id that failed,
        // which skips the return and falls through to the exception.
        missingId: {
            // id is assigned before every lookup, so it always names the view that was searched
            // for last.
            id = R.id.previewOriginal;
            // findChildViewById searches the views beneath rootView, not rootView itself. A view
            // of another type under this id fails the cast at assignment.
            AppCompatImageView previewOriginal = ViewBindings.findChildViewById(rootView, id);
            if (previewOriginal == null) {
                break missingId;
            }
            id = R.id.actionBitmapSeek;
            AppCompatSeekBar actionBitmapSeek = ViewBindings.findChildViewById(rootView, id);
            if (actionBitmapSeek == null) {
                break missingId;
            }
            id = R.id.layoutPreview;
            LinearLayout layoutPreview = ViewBindings.findChildViewById(rootView, id);
            if (layoutPreview == null) {
                break missingId;
            }
            id = R.id.layoutColorOptions;
            LinearLayout layoutColorOptions = ViewBindings.findChildViewById(rootView, id);
            if (layoutColorOptions == null) {
                break missingId;
            }
            id = R.id.actionColorOptions;
            AppCompatTextView actionColorOptions = ViewBindings.findChildViewById(rootView, id);
            if (actionColorOptions == null) {
                break missingId;
            }
            id = R.id.actionGradiantColorOptions;
            AppCompatTextView actionGradiantColorOptions = ViewBindings.findChildViewById(rootView, id);
            if (actionGradiantColorOptions == null) {
                break missingId;
            }
            id = R.id.rcvColorList;
            RecyclerView rcvColorList = ViewBindings.findChildViewById(rootView, id);
            if (rcvColorList == null) {
                break missingId;
            }
            id = R.id.rcvGradiantColorList;
            RecyclerView rcvGradiantColorList = ViewBindings.findChildViewById(rootView, id);
            if (rcvGradiantColorList == null) {
                break missingId;
            }
            id = R.id.actionColor;
            AppCompatImageView actionColor = ViewBindings.findChildViewById(rootView, id);
            if (actionColor == null) {
                break missingId;
            }
            id = R.id.actionColorGradientTxt;
            AppCompatTextView actionColorGradientTxt = ViewBindings.findChildViewById(rootView, id);
            if (actionColorGradientTxt == null) {
                break missingId;
            }
            id = R.id.scanImg;
            AppCompatImageView scanImg = ViewBindings.findChildViewById(rootView, id);
            if (scanImg == null) {
                break missingId;
            }
            id = R.id.adsContainerBanner;
            LinearLayout adsContainerBanner = ViewBindings.findChildViewById(rootView, id);
            if (adsContainerBanner == null) {
                break missingId;
            }
            // Reached only when all twelve lookups succeed. The cast throws ClassCastException if
            // the layout's root is not a ConstraintLayout.
            return new ActivityBackgroundOptionsBinding((ConstraintLayout) rootView, previewOriginal, actionBitmapSeek, layoutPreview, layoutColorOptions, actionColorOptions, actionGradiantColorOptions, rcvColorList, rcvGradiantColorList, actionColor, actionColorGradientTxt, scanImg, adsContainerBanner);
        }
        // getResourceName expands the int id into its full resource name; for example, a missing
        // scanImg gives a name ending in id/scanImg.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing id in lookup order is named. For example, if both rcvColorList
        // and scanImg are absent, the message names rcvColorList and scanImg is never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
