/*
 * Binds a ConstraintLayout root with two AppCompatButtons, btnNo from id btn_no and btnYes from id
 * btn_yes; bind tries btn_no first and throws a NullPointerException naming the first id it cannot
 * find.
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

/**
 * The update dialog: its update and later buttons.
 */
public final class FragmentDialogForcefullyUpdateBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final AppCompatButton btnNo;
    @NonNull
    public final AppCompatButton btnYes;

    /**
     * Assigns both buttons without checks; bind guarantees they were found.
     */
    public FragmentDialogForcefullyUpdateBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnNo,
            @NonNull AppCompatButton btnYes) {
        this.rootView = rootView;
        this.btnNo = btnNo;
        this.btnYes = btnYes;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDialogForcefullyUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDialogForcefullyUpdateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so bind searches the layout root; attaching with a null parent throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.fragment_dialog_forcefully_update, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDialogForcefullyUpdateBinding bind(@NonNull View rootView) {
        // id tracks the current lookup, so the throw below names whichever id failed.
        int id = R.id.btn_no;
        AppCompatButton btnNo = ViewBindings.findChildViewById(rootView, id);
        if (btnNo != null) {
            // Reached only when btn_no exists; if both are absent the message names btn_no, since
            // the nested checks stop at the first failure.
            id = R.id.btn_yes;
            AppCompatButton btnYes = ViewBindings.findChildViewById(rootView, id);
            if (btnYes != null) {
                // ClassCastException if the root is not a ConstraintLayout.
                return new FragmentDialogForcefullyUpdateBinding((ConstraintLayout) rootView, btnNo, btnYes);
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
