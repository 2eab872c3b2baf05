/*
 * View binding for the activity_cartoonify layout that holds just the root ConstraintLayout.
 * inflate creates the view tree and bind wraps its root, with no child views looked up or checked.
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

public final class ActivityCartoonifyBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public ActivityCartoonifyBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCartoonifyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCartoonifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false means the inflater never attaches the root; the addView below attaches it
        // when attachToParent is true, and needs parent to be non-null.
        View root = inflater.inflate(R.layout.activity_cartoonify, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCartoonifyBinding bind(@NonNull View rootView) {
        // The cast throws ClassCastException if the layout's root has another type.
        return new ActivityCartoonifyBinding((ConstraintLayout) rootView);
    }
}
