/*
 * Binds layout ads_native_small, whose root is a Mobile Ads NativeAdView rather than a plain
 * layout; bind casts the root to that type and looks up no children.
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

public final class AdsNativeSmallBinding implements ViewBinding {
    @NonNull
    public final NativeAdView rootView;

    public AdsNativeSmallBinding(@NonNull NativeAdView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public NativeAdView getRoot() {
        return rootView;
    }

    @NonNull
    public static AdsNativeSmallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdsNativeSmallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching so the returned view is the NativeAdView itself, not parent;
        // attaching happens via addView when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.ads_native_small, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdsNativeSmallBinding bind(@NonNull View rootView) {
        // Fails with ClassCastException if the layout root is not a NativeAdView.
        return new AdsNativeSmallBinding((NativeAdView) rootView);
    }
}
