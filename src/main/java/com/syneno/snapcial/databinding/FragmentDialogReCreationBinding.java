/*
 * Inflates fragment_dialog_re_creation and binds its ConstraintLayout root with four action views:
 * three LinearLayouts and one image view. Both inflate overloads hand the inflated root to bind.
 * bind looks the actions up in order and throws a NullPointerException naming the first id it does
 * not find, so a returned binding never holds a null field.
 */
package com.syneno.snapcial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneno.snapcial.R;

public final class FragmentDialogReCreationBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final android.widget.LinearLayout actionReCreate;

    @NonNull
    public final android.widget.LinearLayout actionDelete;

    @NonNull
    public final android.widget.LinearLayout actionShare;

    /**
     * Unlike the other three actions, this one is an image view rather than a LinearLayout. The
     * layout must declare it with a compatible type, or the cast implied by the typed assignment
     * in bind fails.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView actionClose;

    public FragmentDialogReCreationBinding(@NonNull ConstraintLayout rootView,
            @NonNull android.widget.LinearLayout actionReCreate,
            @NonNull android.widget.LinearLayout actionDelete,
            @NonNull android.widget.LinearLayout actionShare,
            @NonNull androidx.appcompat.widget.AppCompatImageView actionClose) {
        this.rootView = rootView;
        this.actionReCreate = actionReCreate;
        this.actionDelete = actionDelete;
        this.actionShare = actionShare;
        this.actionClose = actionClose;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDialogReCreationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDialogReCreationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToParent false keeps the returned view as the layout root.
        // Attaching, when asked for, happens on the next lines and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_dialog_re_creation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDialogReCreationBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress. Once control leaves the labelled block through a
        // break, it names the view that was not found, and getResourceName turns it into text for
        // the exception.
        int id;
        missingId: {
            id = R.id.actionReCreate;
            android.widget.LinearLayout actionReCreate = ViewBindings.findChildViewById(rootView, id);
            if (actionReCreate == null) {
                break missingId;
            }
            id = R.id.actionDelete;
            android.widget.LinearLayout actionDelete = ViewBindings.findChildViewById(rootView, id);
            if (actionDelete == null) {
                break missingId;
            }
            id = R.id.actionShare;
            android.widget.LinearLayout actionShare = ViewBindings.findChildViewById(rootView, id);
            if (actionShare == null) {
                break missingId;
            }
            id = R.id.actionClose;
            androidx.appcompat.widget.AppCompatImageView actionClose = ViewBindings.findChildViewById(rootView, id);
            if (actionClose == null) {
                break missingId;
            }
            // Reached only when all four lookups succeed. The root is cast to ConstraintLayout,
            // matching the type that getRoot returns.
            return new FragmentDialogReCreationBinding((ConstraintLayout) rootView, actionReCreate, actionDelete, actionShare, actionClose);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
