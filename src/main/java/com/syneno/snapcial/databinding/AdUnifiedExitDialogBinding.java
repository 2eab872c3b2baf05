/*
 * Wraps the root of the exit-dialog ad layout, which must be a NativeAdView from the Google Mobile
 * Ads library. No child views are looked up, so any ad asset views must be found through getRoot.
 */
package com.syneno.snapcial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.google.android.gms.ads.nativead.NativeAdView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneno.snapcial.R;

public final class AdUnifiedExitDialogBinding implements ViewBinding {
    @NonNull
    public final NativeAdView rootView;

    public AdUnifiedExitDialogBinding(@NonNull NativeAdView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public NativeAdView getRoot() {
        return rootView;
    }

    @NonNull
    public static AdUnifiedExitDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent; the root's layout_ attributes are ignored until it joins a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdUnifiedExitDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.ad_unified_exit_dialog, parent, false);
        // Throws NullPointerException when attachToParent is true and parent is null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdUnifiedExitDialogBinding bind(@NonNull View rootView) {
        // Fails with ClassCastException if the inflated root is not a NativeAdView.
        return new AdUnifiedExitDialogBinding((NativeAdView) rootView);
    }
}
