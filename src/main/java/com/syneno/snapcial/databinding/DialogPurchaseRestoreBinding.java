/*
 * Binds a ConstraintLayout root with four views below it: an image view, a button, a Lottie
 * animation view and a LinearLayout. bind looks them up in a fixed order, closeDialog first and
 * dialogTitRestore last, and throws a NullPointerException naming the first id it cannot find. The
 * three inflate overloads all end in bind.
 */
package com.syneno.snapcial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.syneno.snapcial.R;

public final class DialogPurchaseRestoreBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView closeDialog;

    @NonNull
    public final AppCompatButton dialogRestart;

    @NonNull
    public final LottieAnimationView dialogRestoreLottie;

    @NonNull
    public final LinearLayout dialogTitRestore;

    /**
     * Public and unchecked; only bind guarantees that the four views exist and sit under rootView.
     */
    public DialogPurchaseRestoreBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView closeDialog,
            @NonNull AppCompatButton dialogRestart,
            @NonNull LottieAnimationView dialogRestoreLottie,
            @NonNull LinearLayout dialogTitRestore) {
        this.rootView = rootView;
        this.closeDialog = closeDialog;
        this.dialogRestart = dialogRestart;
        this.dialogRestoreLottie = dialogRestoreLottie;
        this.dialogTitRestore = dialogTitRestore;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPurchaseRestoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPurchaseRestoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // Adds a parent for layout params but never attaches; same as the three-argument form with
        // false.
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static DialogPurchaseRestoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches, so the returned view is the ConstraintLayout root bind
        // expects, not parent.
        View root = inflater.inflate(R.layout.dialog_purchase_restore, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPurchaseRestoreBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, named in the exception when it is missing.
        int id;
        // A break skips the return and reaches the throw with id holding the id that failed; e.g.
        // a missing animation view leaves id at R.id.dialogRestoreLottie after closeDialog and
        // dialogRestart were found.
        missingId: {
            id = R.id.closeDialog;
            AppCompatImageView closeDialog = ViewBindings.findChildViewById(rootView, id);
            if (closeDialog == null) {
                break missingId;
            }
            id = R.id.dialogRestart;
            // The view under dialogRestart must be an AppCompatButton or a subclass, or this
            // assignment throws ClassCastException.
            AppCompatButton dialogRestart = ViewBindings.findChildViewById(rootView, id);
            if (dialogRestart == null) {
                break missingId;
            }
            id = R.id.dialogRestoreLottie;
            LottieAnimationView dialogRestoreLottie = ViewBindings.findChildViewById(rootView, id);
            if (dialogRestoreLottie == null) {
                break missingId;
            }
            id = R.id.dialogTitRestore;
            LinearLayout dialogTitRestore = ViewBindings.findChildViewById(rootView, id);
            if (dialogTitRestore == null) {
                break missingId;
            }
            // All four found; the root cast needs a ConstraintLayout.
            return new DialogPurchaseRestoreBinding((ConstraintLayout) rootView, closeDialog, dialogRestart, dialogRestoreLottie, dialogTitRestore);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
