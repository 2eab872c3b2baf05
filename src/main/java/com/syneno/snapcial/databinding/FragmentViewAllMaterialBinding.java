/*
 * Binds R.layout.fragment_view_all_material: a ConstraintLayout root holding a ProgressBar and a
 * FrameLayout, both looked up by id in bind. inflate creates the tree, attaches it on request and
 * ends in bind, which either returns a full binding or throws naming the first id it could not
 * find.
 */
package com.syneno.snapcial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneno.snapcial.R;

public final class FragmentViewAllMaterialBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final FrameLayout layoutContainer;

    public FragmentViewAllMaterialBinding(@NonNull ConstraintLayout rootView,
            @NonNull ProgressBar progress,
            @NonNull FrameLayout layoutContainer) {
        this.rootView = rootView;
        this.progress = progress;
        this.layoutContainer = layoutContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentViewAllMaterialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentViewAllMaterialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent lends the root layout params while the inflater stays detached; the addView below
        // attaches and requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_view_all_material, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentViewAllMaterialBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, named in the exception when it is missing.
        int id;
        // A break from this block skips the return and falls to the throw, with id left at the
        // lookup that failed.
        missingId: {
            id = R.id.progress;
            // Each result is cast to its declared type at the assignment, so a view of the wrong
            // type under an id raises ClassCastException instead of the missing-view error.
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }
            // Looked up after progress, so if both are missing the message names progress.
            id = R.id.layoutContainer;
            FrameLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
            if (layoutContainer == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout or this cast throws.
            return new FragmentViewAllMaterialBinding((ConstraintLayout) rootView, progress, layoutContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
