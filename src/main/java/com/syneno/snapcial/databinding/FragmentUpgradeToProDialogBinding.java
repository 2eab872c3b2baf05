/*
 * Gives typed access to the ConstraintLayout root of fragment_upgrade_to_pro_dialog, its preview
 * image and its two buttons. Instances come only from bind, which the three-argument inflate also
 * calls, because the constructor is private and bind checks all three children before building
 * one.
 */
package com.syneno.snapcial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneno.snapcial.R;

/**
 * Binds fragment_upgrade_to_pro_dialog: the saved picture's preview and the two choices.
 */
public final class FragmentUpgradeToProDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final AppCompatImageView imgPreview;
    @NonNull
    public final AppCompatButton actionUpgrade;
    @NonNull
    public final AppCompatButton actionWatermark;

    /**
     * Private, so bind is the only caller, and every argument has already been checked for null.
     */
    private FragmentUpgradeToProDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView imgPreview, @NonNull AppCompatButton actionUpgrade,
            @NonNull AppCompatButton actionWatermark) {
        this.rootView = rootView;
        this.imgPreview = imgPreview;
        this.actionUpgrade = actionUpgrade;
        this.actionWatermark = actionWatermark;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentUpgradeToProDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_upgrade_to_pro_dialog, parent, false);
        // The inflater never attaches, so root stays the layout's own top view for bind;
        // attachToParent true needs a non-null parent.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static FragmentUpgradeToProDialogBinding bind(@NonNull View rootView) {
        // Nested checks replace a labelled block, but id is still updated before each lookup, so a
        // failure at any depth leaves the right id for the throw; for example, a missing
        // action_upgrade leaves id at R.id.action_upgrade.
        int id = R.id.img_preview;
        AppCompatImageView imgPreview = ViewBindings.findChildViewById(rootView, id);
        if (imgPreview != null) {
            id = R.id.action_upgrade;
            AppCompatButton actionUpgrade = ViewBindings.findChildViewById(rootView, id);
            if (actionUpgrade != null) {
                id = R.id.action_watermark;
                AppCompatButton actionWatermark = ViewBindings.findChildViewById(rootView, id);
                if (actionWatermark != null) {
                    // The root must be a ConstraintLayout, or the cast throws ClassCastException.
                    return new FragmentUpgradeToProDialogBinding((ConstraintLayout) rootView,
                            imgPreview, actionUpgrade, actionWatermark);
                }
            }
        }
        // Reached only when one of the three lookups returned null; the message carries that
        // view's resource name.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
