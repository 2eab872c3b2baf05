/*
 * Binds R.layout.fragment_start, a ConstraintLayout root with one MaterialButton that bind finds
 * by id; inflate creates the tree, attaches it on request and ends in bind, which throws if the
 * button is absent rather than returning a partial binding.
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

import com.google.android.material.button.MaterialButton;
import com.syneno.snapcial.R;

public final class FragmentStartBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton startButton;

    public FragmentStartBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton startButton) {
        this.rootView = rootView;
        this.startButton = startButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentStartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent supplies layout params only; the addView below attaches and requires parent
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_start, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentStartBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, named in the exception when it is missing.
        int id;
        // Breaking out of this block skips the return and reaches the throw with id still set to
        // the failed lookup.
        missingId: {
            id = R.id.startButton;
            // The cast to MaterialButton happens at this assignment, so a view of another type
            // under this id raises ClassCastException, not the missing-view error.
            MaterialButton startButton = ViewBindings.findChildViewById(rootView, id);
            if (startButton == null) {
                break missingId;
            }
            // The root cast requires a ConstraintLayout.
            return new FragmentStartBinding((ConstraintLayout) rootView, startButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
