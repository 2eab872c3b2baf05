/*
 * Inflates the fragment_dialog_is_emulator layout and holds typed references to its
 * ConstraintLayout root and its one button. Callers use either inflate overload, or pass a root
 * they inflated themselves to bind. Both routes end in bind, which looks the button up and throws
 * when it is absent, so a returned binding always carries a non-null button.
 */
package com.syneno.snapcial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneno.snapcial.R;

public final class FragmentDialogIsEmulatorBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final AppCompatButton button;

    public FragmentDialogIsEmulatorBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton button) {
        this.rootView = rootView;
        this.button = button;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDialogIsEmulatorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDialogIsEmulatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates against parent so the root gets layout params from it, but does not attach it
        // here, so the returned view is the layout's own root and not parent. When attachToParent
        // is true, parent must be non-null for the next lines.
        View root = inflater.inflate(R.layout.fragment_dialog_is_emulator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDialogIsEmulatorBinding bind(@NonNull View rootView) {
        int id = R.id.button;
        AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
        if (button != null) {
            return new FragmentDialogIsEmulatorBinding((ConstraintLayout) rootView, button);
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
