package com.syneno.snapcial.databinding;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Keeps the root, the close icon and the action button. The two controls share no type, so their
 * argument order cannot be swapped unnoticed.
 */
public final class DialogPurchaseSucessBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatImageView closeDialog;
    public final AppCompatButton actionButton;

    public DialogPurchaseSucessBinding(ConstraintLayout rootView, AppCompatImageView closeDialog,
            AppCompatButton actionButton) {
        this.rootView = rootView;
        this.closeDialog = closeDialog;
        this.actionButton = actionButton;
    }
}
