package com.syneno.snapcial.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.checkbox.MaterialCheckBox;

/**
 * Fields are final and set once in the constructor, so a binding always points at the same views.
 */
public final class FragmentPrivacyPolictAcceptBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialCheckBox checkBox;

    @NonNull
    public final AppCompatButton acceptButton;

    @NonNull
    public final AppCompatTextView policyText;

    @NonNull
    public final AppCompatTextView termsText;

    /**
     * Arguments are positional and three share the AppCompatTextView type, so swapping them still
     * compiles but wires the wrong views.
     */
    public FragmentPrivacyPolictAcceptBinding(@NonNull ConstraintLayout rootView,
                                               @NonNull MaterialCheckBox checkBox,
                                               @NonNull AppCompatButton acceptButton,
                                               @NonNull AppCompatTextView headerText,
                                               @NonNull AppCompatTextView policyText,
                                               @NonNull ConstraintLayout layoutTransparent,
                                               @NonNull AppCompatTextView subtitleText,
                                               @NonNull AppCompatTextView termsText) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.acceptButton = acceptButton;
        this.policyText = policyText;
        this.termsText = termsText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout passed first to the constructor.
        return rootView;
    }
}
