/*
 * Wraps item_fullscreen_native_ad, whose top-level view is a NativeAdView from the Google Mobile
 * Ads SDK; no child views are resolved, so only the root is exposed.
 */
package com.syneno.snapcial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.syneno.snapcial.R;

public final class ItemFullscreenNativeAdBinding implements ViewBinding {
    @NonNull
    public final NativeAdView rootView;

    public ItemFullscreenNativeAdBinding(@NonNull NativeAdView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public NativeAdView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFullscreenNativeAdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // This is the only inflate overload, so callers pass parent and attachToParent explicitly;
        // false keeps the result the inflated root.
        View root = inflater.inflate(R.layout.item_fullscreen_native_ad, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ItemFullscreenNativeAdBinding bind(@NonNull View rootView) {
        // No ids are checked, so the only failure is a ClassCastException when rootView is not a
        // NativeAdView.
        return new ItemFullscreenNativeAdBinding((NativeAdView) rootView);
    }
}
