package com.syneno.snapcial.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * The root view is the NativeAdView itself. This binding holds no child references.
 */
public final class ItemFullscreenNativeAdBinding implements ViewBinding {
    @NonNull
    public final NativeAdView rootView;

    public ItemFullscreenNativeAdBinding(@NonNull NativeAdView rootView) {
        this.rootView = rootView;
    }
}
