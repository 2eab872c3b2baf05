/*
 * View binding for the activity_drip_activity layout that holds just its root ConstraintLayout.
 * Both inflate forms hand the root to bind, which casts and wraps it without looking up any child
 * views.
 */
package com.syneno.snapcial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneno.snapcial.R;

public final class ActivityDripActivityBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public ActivityDripActivityBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDripActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDripActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater receives false, so the root is not attached there; addView below attaches
        // it on request, and fails if parent is null.
        View root = inflater.inflate(R.layout.activity_drip_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDripActivityBinding bind(@NonNull View rootView) {
        // A root of another type throws ClassCastException at this cast.
        return new ActivityDripActivityBinding((ConstraintLayout) rootView);
    }
}
