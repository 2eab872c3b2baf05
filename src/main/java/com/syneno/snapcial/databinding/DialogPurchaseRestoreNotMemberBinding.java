/*
 * Inflates the dialog_purchase_restore_not_member layout and binds its LinearLayout root plus
 * three children, two image views and a ConstraintLayout, into public final fields. Both inflate
 * overloads end in bind, which resolves the children by id in order and throws on the first one
 * that is absent, so a returned instance never holds a missing view.
 */
package com.syneno.snapcial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneno.snapcial.R;

public final class DialogPurchaseRestoreNotMemberBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView actionOk;

    @NonNull
    public final ConstraintLayout closeDialog;

    @NonNull
    public final AppCompatImageView actionGetPro;

    /**
     * Only assigns fields; bind supplies views it has already found.
     */
    public DialogPurchaseRestoreNotMemberBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView actionOk,
            @NonNull ConstraintLayout closeDialog,
            @NonNull AppCompatImageView actionGetPro) {
        this.rootView = rootView;
        this.actionOk = actionOk;
        this.closeDialog = closeDialog;
        this.actionGetPro = actionGetPro;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // The root returned here is the view to attach or show, and all three child fields live
        // inside it.
        return rootView;
    }

    @NonNull
    public static DialogPurchaseRestoreNotMemberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPurchaseRestoreNotMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only shapes the root's LayoutParams here. Attaching happens on the next line
        // when attachToParent is true, and that step needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_purchase_restore_not_member, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPurchaseRestoreNotMemberBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, named in the exception when it is missing.
        int id;
        // Each failed lookup breaks out of this labelled block, skipping the return and landing at
        // the throw with id still set to the view that was not found. For example, a missing
        // closeDialog leaves id at R.id.closeDialog, and actionGetPro is never checked.
        missingId: {
            id = R.id.actionOk;
            AppCompatImageView actionOk = ViewBindings.findChildViewById(rootView, id);
            if (actionOk == null) {
                break missingId;
            }
            id = R.id.closeDialog;
            ConstraintLayout closeDialog = ViewBindings.findChildViewById(rootView, id);
            if (closeDialog == null) {
                break missingId;
            }
            id = R.id.actionGetPro;
            AppCompatImageView actionGetPro = ViewBindings.findChildViewById(rootView, id);
            if (actionGetPro == null) {
                break missingId;
            }
            // The root must be a LinearLayout or this cast fails.
            return new DialogPurchaseRestoreNotMemberBinding((LinearLayout) rootView, actionOk, closeDialog, actionGetPro);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
