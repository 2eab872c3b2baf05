/*
 * Binds a ConstraintLayout root with a text view under id textView and a button under id button;
 * bind finds textView first and then button, and its single inflate takes parent and
 * attachToParent.
 */
package com.syneno.snapcial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneno.snapcial.R;

/**
 * Keeps one text view and one button.
 */
public final class FragmentDialogDeveloperOptionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final AppCompatTextView textView;
    @NonNull
    public final AppCompatButton button;

    public FragmentDialogDeveloperOptionBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView textView, @NonNull AppCompatButton button) {
        this.rootView = rootView;
        this.textView = textView;
        this.button = button;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDialogDeveloperOptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so bind gets the layout root; parent only lends layout params.
        View root = inflater.inflate(R.layout.fragment_dialog_developer_option, parent, false);
        // Needs a non-null parent when attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static FragmentDialogDeveloperOptionBinding bind(@NonNull View rootView) {
        // id is set before each lookup so that, when a lookup fails, the throw below names the id
        // that failed.
        int id = R.id.textView;
        AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
        if (textView != null) {
            // Only tried after textView was found; nested checks take the place of a labeled
            // block, and any failure falls through to the throw.
            id = R.id.button;
            AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
            if (button != null) {
                return new FragmentDialogDeveloperOptionBinding((ConstraintLayout) rootView, textView, button);
            }
        }
        // Example: if button is absent, id was already moved to R.id.button, so the message names
        // button, not textView.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
