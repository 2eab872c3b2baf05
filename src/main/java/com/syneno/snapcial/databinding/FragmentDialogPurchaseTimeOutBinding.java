/*
 * Inflates fragment_dialog_purchase_time_out and binds its LinearLayout root plus four
 * descendants: two ConstraintLayouts, a LinearLayout and an image view. Both inflate overloads end
 * in bind. It looks the four ids up in a fixed order and either builds the binding from all of
 * them or throws for the first one it cannot find.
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

public final class FragmentDialogPurchaseTimeOutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout closeDialog;

    @NonNull
    public final LinearLayout dialogRestart;

    @NonNull
    public final AppCompatImageView imageView;

    /**
     * A descendant found by the root_layout id, separate from rootView. The field name drops the
     * underscore that the resource id keeps.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    public FragmentDialogPurchaseTimeOutBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout closeDialog,
            @NonNull LinearLayout dialogRestart,
            @NonNull AppCompatImageView imageView,
            @NonNull ConstraintLayout rootLayout) {
        this.rootView = rootView;
        this.closeDialog = closeDialog;
        this.dialogRestart = dialogRestart;
        this.imageView = imageView;
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDialogPurchaseTimeOutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is never
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDialogPurchaseTimeOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_dialog_purchase_time_out, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDialogPurchaseTimeOutBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, named in the exception when it is missing.
        int id;
        // Each lookup stores its id in id before searching, and a failed search breaks out of this
        // block, so the statement after the block names the view that was absent. Example: if
        // closeDialog and dialogRestart are found but imageView is not, id holds the imageView id
        // and the root_layout lookup never runs.
        missingId: {
            id = R.id.closeDialog;
            ConstraintLayout closeDialog = ViewBindings.findChildViewById(rootView, id);
            if (closeDialog == null) {
                break missingId;
            }
            id = R.id.dialogRestart;
            LinearLayout dialogRestart = ViewBindings.findChildViewById(rootView, id);
            if (dialogRestart == null) {
                break missingId;
            }
            id = R.id.imageView;
            AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }
            id = R.id.root_layout;
            ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
            if (rootLayout == null) {
                break missingId;
            }
            // Casting the root to LinearLayout throws ClassCastException when the layout root is
            // of another type. The found views are passed in the constructor's parameter order.
            return new FragmentDialogPurchaseTimeOutBinding((LinearLayout) rootView, closeDialog, dialogRestart, imageView, rootLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
