/*
 * Inflates game_banner and binds its LinearLayout root with two image views, one under
 * actionBanner and one under bannerIcon. The inflate overloads and bind share one path: the root
 * is inflated, then bind looks up both ids and either builds the binding or throws for the first
 * absent one.
 */
package com.syneno.snapcial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneno.snapcial.R;

public final class GameBannerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * actionBanner and bannerIcon share a type but come from different ids, so they are separate
     * views.
     */
    @NonNull
    public final AppCompatImageView actionBanner;

    @NonNull
    public final AppCompatImageView bannerIcon;

    public GameBannerBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView actionBanner,
            @NonNull AppCompatImageView bannerIcon) {
        this.rootView = rootView;
        this.actionBanner = actionBanner;
        this.bannerIcon = bannerIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GameBannerBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so no parent layout params apply and the root is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GameBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.game_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GameBannerBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, named in the exception when it is missing.
        int id;
        // actionBanner is searched first. If it and bannerIcon are both absent, only actionBanner
        // appears in the message.
        missingId: {
            id = R.id.actionBanner;
            AppCompatImageView actionBanner = ViewBindings.findChildViewById(rootView, id);
            if (actionBanner == null) {
                break missingId;
            }
            id = R.id.bannerIcon;
            AppCompatImageView bannerIcon = ViewBindings.findChildViewById(rootView, id);
            if (bannerIcon == null) {
                break missingId;
            }
            return new GameBannerBinding((LinearLayout) rootView, actionBanner, bannerIcon);
        }
        // getResourceName converts the stored id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
