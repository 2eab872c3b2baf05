/*
 * Binds a LinearLayout root and one AppCompatImageView with id closeDialog; bind looks up that
 * single id and throws a NullPointerException naming it when it is absent, otherwise builds the
 * binding.
 */
package com.syneno.snapcial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneno.snapcial.R;

public final class DialogPurchaseRenewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView closeDialog;

    /**
     * Stores the given views without checks; bind is what ensures closeDialog was found.
     */
    public DialogPurchaseRenewBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView closeDialog) {
        this.rootView = rootView;
        this.closeDialog = closeDialog;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPurchaseRenewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPurchaseRenewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached so bind searches the layout root; attaching with a null parent throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.dialog_purchase_renew, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPurchaseRenewBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, named in the exception when it is missing.
        int id;
        // With one lookup, a break here always leaves id equal to R.id.closeDialog, so the message
        // can only name that view.
        missingId: {
            id = R.id.closeDialog;
            AppCompatImageView closeDialog = ViewBindings.findChildViewById(rootView, id);
            if (closeDialog == null) {
                break missingId;
            }
            // The root cast throws ClassCastException if the layout root is not a LinearLayout.
            return new DialogPurchaseRenewBinding((LinearLayout) rootView, closeDialog);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
