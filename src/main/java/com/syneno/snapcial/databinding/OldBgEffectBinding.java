/*
 * Wraps old_bg_effect's LinearLayout root: inflate creates and optionally attaches the view tree,
 * and bind stores the root that getRoot returns.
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

public final class OldBgEffectBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public OldBgEffectBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so nothing is attached and no container params apply.
     */
    @NonNull
    public static OldBgEffectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OldBgEffectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflate with attach false returns the root itself, which is then bound.
        View root = inflater.inflate(R.layout.old_bg_effect, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OldBgEffectBinding bind(@NonNull View rootView) {
        // Only the root is captured; the layout must use a LinearLayout root.
        return new OldBgEffectBinding((LinearLayout) rootView);
    }
}
