/*
 * Wraps the root LinearLayout of R.layout.activity_glass_collage; inflate builds the tree from
 * that layout and passes it to bind, which performs the cast and is the one place an instance is
 * made from a view.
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

public final class ActivityGlassCollageBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public ActivityGlassCollageBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGlassCollageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGlassCollageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false keeps the inflater from attaching; if attachToParent is set, the manual addView
        // below does it, so a null parent then throws.
        View root = inflater.inflate(R.layout.activity_glass_collage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGlassCollageBinding bind(@NonNull View rootView) {
        // No child lookups happen, so bind never fails on missing ids.
        return new ActivityGlassCollageBinding((LinearLayout) rootView);
    }
}
