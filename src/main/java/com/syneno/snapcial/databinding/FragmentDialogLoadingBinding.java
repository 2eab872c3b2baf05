/*
 * Only the three-argument inflate and bind can create an instance, because the constructor is
 * private. Both paths finish in bind, which either returns a complete binding or throws.
 */
package com.syneno.snapcial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneno.snapcial.R;

/**
 * Binds fragment_dialog_loading: the root and its progress spinner.
 */
public final class FragmentDialogLoadingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ProgressBar progressBar;

    private FragmentDialogLoadingBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_dialog_loading, parent, false);
        // A true attachToParent with a null parent fails here with a NullPointerException. The
        // inflation above passes false so that the returned root is the layout's own root, sized
        // with parent's layout params.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static FragmentDialogLoadingBinding bind(@NonNull View rootView) {
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);
        // The thrown message carries the full resource name of the id, in the package:type/entry
        // form that getResourceName returns, for example ending in id/progressBar.
        if (progressBar == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.progressBar)));
        }
        return new FragmentDialogLoadingBinding((ConstraintLayout) rootView, progressBar);
    }
}
