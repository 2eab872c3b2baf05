/*
 * Inflates fragment_full_screen_game and binds its ConstraintLayout root, an image view and a
 * close control. Callers get a binding from either inflate overload, or from bind on a view they
 * inflated themselves. bind looks up the two ids and returns only when both are present.
 */
package com.syneno.snapcial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneno.snapcial.R;

public final class FragmentFullScreenGameBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView imageView;

    /**
     * The close control is typed as a ConstraintLayout, not a button. The element under the
     * closeButton id must therefore be a ConstraintLayout, or the assignment in bind throws
     * ClassCastException.
     */
    @NonNull
    public final ConstraintLayout closeButton;

    public FragmentFullScreenGameBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView imageView,
            @NonNull ConstraintLayout closeButton) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.closeButton = closeButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFullScreenGameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFullScreenGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_full_screen_game, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFullScreenGameBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, named in the exception when it is missing.
        int id;
        // imageView is searched first, then closeButton. If both are absent, the exception names
        // imageView only, because the first failed search breaks out of the block.
        missingId: {
            id = R.id.imageView;
            AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }
            id = R.id.closeButton;
            ConstraintLayout closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            return new FragmentFullScreenGameBinding((ConstraintLayout) rootView, imageView, closeButton);
        }
        // getResourceName resolves the stored id against the root's resources, producing the text
        // appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
