/*
 * Binds a ConstraintLayout root plus two children, a text view with id dialogRestart and an image
 * view with id closeDialog; bind finds dialogRestart first, then closeDialog, and throws naming
 * whichever is missing first.
 */
package com.syneno.snapcial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneno.snapcial.R;

public final class DialogPurchaseSucessBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView dialogRestart;

    @NonNull
    public final AppCompatImageView closeDialog;

    /**
     * Does no checking of its own; use bind to get views that were actually found.
     */
    public DialogPurchaseSucessBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView dialogRestart,
            @NonNull AppCompatImageView closeDialog) {
        this.rootView = rootView;
        this.dialogRestart = dialogRestart;
        this.closeDialog = closeDialog;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPurchaseSucessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPurchaseSucessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Detached inflation returns the layout root; parent only supplies layout params, and
        // attachToParent true needs it non-null.
        View root = inflater.inflate(R.layout.dialog_purchase_sucess, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPurchaseSucessBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, named in the exception when it is missing.
        int id;
        missingId: {
            // Here dialogRestart is typed AppCompatTextView, so the view under that id must be
            // one, or the assignment throws ClassCastException.
            id = R.id.dialogRestart;
            AppCompatTextView dialogRestart = ViewBindings.findChildViewById(rootView, id);
            if (dialogRestart == null) {
                break missingId;
            }
            // Reached only if dialogRestart was found; if both ids are missing, the message names
            // dialogRestart, as it is tried first.
            id = R.id.closeDialog;
            AppCompatImageView closeDialog = ViewBindings.findChildViewById(rootView, id);
            if (closeDialog == null) {
                break missingId;
            }
            // ClassCastException if the root is not a ConstraintLayout.
            return new DialogPurchaseSucessBinding((ConstraintLayout) rootView, dialogRestart, closeDialog);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
