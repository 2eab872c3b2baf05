/*
 * Wraps R.layout.full_fragment_effect by its LinearLayout root only; inflate produces the tree,
 * attaches it on request and hands it to bind, which casts and constructs the holder.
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

public final class FullFragmentEffectBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public FullFragmentEffectBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FullFragmentEffectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FullFragmentEffectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent gives the root its layout params but false stops the inflater attaching; the
        // addView below attaches and needs a non-null parent.
        View root = inflater.inflate(R.layout.full_fragment_effect, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FullFragmentEffectBinding bind(@NonNull View rootView) {
        // ClassCastException if the root is not a LinearLayout.
        return new FullFragmentEffectBinding((LinearLayout) rootView);
    }
}
