/*
 * Inflates fragment_post_notifications_dialog and binds its LinearLayout root with two plain
 * buttons, one under actionAllow and one under actionCancel. Both inflate overloads lead to bind.
 * bind needs both ids present beneath the root and otherwise throws before any binding is created.
 */
package com.syneno.snapcial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneno.snapcial.R;

public final class FragmentPostNotificationsDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Typed as android.widget.Button, so the element under this id may be any Button subclass.
     */
    @NonNull
    public final Button actionAllow;

    @NonNull
    public final Button actionCancel;

    public FragmentPostNotificationsDialogBinding(@NonNull LinearLayout rootView, @NonNull Button actionAllow,
            @NonNull Button actionCancel) {
        this.rootView = rootView;
        this.actionAllow = actionAllow;
        this.actionCancel = actionCancel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPostNotificationsDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPostNotificationsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_post_notifications_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPostNotificationsDialogBinding bind(@NonNull View rootView) {
        // Set to each id just before its lookup, so when a break leaves the block it names the
        // button that was not found. actionAllow is checked before actionCancel.
        int id;
        missingId: {
            id = R.id.actionAllow;
            Button actionAllow = ViewBindings.findChildViewById(rootView, id);
            if (actionAllow == null) {
                break missingId;
            }
            id = R.id.actionCancel;
            Button actionCancel = ViewBindings.findChildViewById(rootView, id);
            if (actionCancel == null) {
                break missingId;
            }
            // Reached only after both lookups succeed. The root must be a LinearLayout for the
            // cast.
            return new FragmentPostNotificationsDialogBinding((LinearLayout) rootView, actionAllow, actionCancel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
