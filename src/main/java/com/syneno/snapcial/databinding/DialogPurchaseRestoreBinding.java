package com.syneno.snapcial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.syneno.snapcial.R;

/**
 * Only the close icon and restart button are kept. The lottie and title views are checked during
 * inflate but not stored.
 */
public final class DialogPurchaseRestoreBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatImageView closeDialog;
    public final AppCompatButton dialogRestart;

    public DialogPurchaseRestoreBinding(ConstraintLayout rootView, AppCompatImageView closeDialog,
            AppCompatButton dialogRestart) {
        this.rootView = rootView;
        this.closeDialog = closeDialog;
        this.dialogRestart = dialogRestart;
    }

    /**
     * Inflates without attaching to group, so the caller must add the returned root view. Every
     * checked view must be present, or this throws.
     */
    public static DialogPurchaseRestoreBinding inflate(LayoutInflater inflater, ViewGroup group) {
        View view = inflater.inflate(R.layout.dialog_purchase_restore, group, false);
        // id is reassigned before each lookup, so a null result reports the view that was being
        // checked.
        int id = R.id.closeDialog;
        AppCompatImageView closeDialog = (AppCompatImageView) ViewBindings.a(id, view);
        if (closeDialog != null) {
            id = R.id.dialogRestart;
            AppCompatButton dialogRestart = (AppCompatButton) ViewBindings.a(id, view);
            if (dialogRestart != null) {
                id = R.id.dialogRestoreLottie;
                if ((LottieAnimationView) ViewBindings.a(id, view) != null) {
                    id = R.id.dialogTitRestore;
                    if ((AppCompatTextView) ViewBindings.a(id, view) != null) {
                        // The cast assumes the layout's top element is a ConstraintLayout. Any
                        // other root type throws ClassCastException.
                        return new DialogPurchaseRestoreBinding((ConstraintLayout) view, closeDialog, dialogRestart);
                    }
                }
            }
        }
        // Reached when any check fails. id still holds the first missing view's ID, and its
        // resource name goes into the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
