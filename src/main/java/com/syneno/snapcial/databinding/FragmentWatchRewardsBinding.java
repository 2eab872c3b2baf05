/*
 * Wraps an inflated fragment_watch_rewards layout, with a LinearLayout root, in an object exposing
 * its seven required children: LinearLayout containers, image views, a text view and a progress
 * bar. inflate builds the tree and calls bind, which walks the ids in a fixed order and throws
 * NullPointerException for the first one that cannot be found. The constructor only stores what
 * bind found.
 */
package com.syneno.snapcial.databinding;

import androidx.appcompat.widget.AppCompatTextView;
import android.widget.ProgressBar;
import androidx.appcompat.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneno.snapcial.R;

public final class FragmentWatchRewardsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout dialogPro;

    @NonNull
    public final AppCompatImageView actionClose;

    @NonNull
    public final AppCompatTextView txtUnlock;

    @NonNull
    public final LinearLayout layoutWatch;

    @NonNull
    public final AppCompatImageView videoAdsIcon;

    @NonNull
    public final ProgressBar progressAds;

    @NonNull
    public final AppCompatImageView imgPreview;

    /**
     * Takes the views in the same order bind finds them, with no null checks of its own.
     */
    public FragmentWatchRewardsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout dialogPro, @NonNull AppCompatImageView actionClose, @NonNull AppCompatTextView txtUnlock, @NonNull LinearLayout layoutWatch, @NonNull AppCompatImageView videoAdsIcon, @NonNull ProgressBar progressAds, @NonNull AppCompatImageView imgPreview) {
        this.rootView = rootView;
        this.dialogPro = dialogPro;
        this.actionClose = actionClose;
        this.txtUnlock = txtUnlock;
        this.layoutWatch = layoutWatch;
        this.videoAdsIcon = videoAdsIcon;
        this.progressAds = progressAds;
        this.imgPreview = imgPreview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWatchRewardsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the view is not attached and its root gets no parent-derived
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWatchRewardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the inflater returns this layout's root, which bind needs;
        // attachToParent true with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.fragment_watch_rewards, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWatchRewardsBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so the throw below can name the view that was
        // absent.
        int id;
        // A null result breaks out of this labelled block and skips the return; for example, if
        // txtUnlock is missing, id is R.id.txtUnlock and the four later lookups never run.
        missingId: {
            id = R.id.dialogPro;
            LinearLayout dialogPro = ViewBindings.findChildViewById(rootView, id);
            if (dialogPro == null) {
                break missingId;
            }
            id = R.id.actionClose;
            AppCompatImageView actionClose = ViewBindings.findChildViewById(rootView, id);
            if (actionClose == null) {
                break missingId;
            }
            id = R.id.txtUnlock;
            AppCompatTextView txtUnlock = ViewBindings.findChildViewById(rootView, id);
            if (txtUnlock == null) {
                break missingId;
            }
            id = R.id.layoutWatch;
            LinearLayout layoutWatch = ViewBindings.findChildViewById(rootView, id);
            if (layoutWatch == null) {
                break missingId;
            }
            id = R.id.videoAdsIcon;
            AppCompatImageView videoAdsIcon = ViewBindings.findChildViewById(rootView, id);
            if (videoAdsIcon == null) {
                break missingId;
            }
            id = R.id.progressAds;
            ProgressBar progressAds = ViewBindings.findChildViewById(rootView, id);
            if (progressAds == null) {
                break missingId;
            }
            id = R.id.imgPreview;
            AppCompatImageView imgPreview = ViewBindings.findChildViewById(rootView, id);
            if (imgPreview == null) {
                break missingId;
            }
            // The root must be a LinearLayout, or the cast throws ClassCastException even though
            // every child was found.
            return new FragmentWatchRewardsBinding((LinearLayout) rootView, dialogPro, actionClose, txtUnlock, layoutWatch, videoAdsIcon, progressAds, imgPreview);
        }
        // Reached only through a break; the resource name turns the numeric id into a readable one
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
