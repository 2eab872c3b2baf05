/*
 * Holds the root LinearLayout of layout ad_unified_native_banner; inflate creates the view tree
 * and passes it to bind, which looks up no child views and only casts the root.
 */
package com.syneno.snapcial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneno.snapcial.R;

public final class AdUnifiedNativeBannerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public AdUnifiedNativeBannerBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdUnifiedNativeBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdUnifiedNativeBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root itself rather than parent,
        // which only lends layout params; attachToParent true then needs a non-null parent.
        View root = inflater.inflate(R.layout.ad_unified_native_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdUnifiedNativeBannerBinding bind(@NonNull View rootView) {
        // A root that is not a LinearLayout throws ClassCastException here.
        return new AdUnifiedNativeBannerBinding((LinearLayout) rootView);
    }
}
