package com.syneno.snapcial.databinding;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/**
 * Keeps only the close control and the action button. No root view is stored.
 */
public final class DialogPurchaseRenewBinding implements ViewBinding {
    public final AppCompatImageView closeDialog;
    public final AppCompatButton actionButton;

    public DialogPurchaseRenewBinding(AppCompatImageView closeDialog, AppCompatButton actionButton) {
        this.closeDialog = closeDialog;
        this.actionButton = actionButton;
    }
}
