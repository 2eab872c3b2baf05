/*
 * Binds item_benefits, resolving tvContantText and ivTick under a ConstraintLayout root. Both
 * inflate overloads end in bind, which looks the two ids up in that order and throws a
 * NullPointerException naming the first one missing, so no instance is built with an absent view.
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

/** One benefit row of the paywall (BenefitsAdapter): a tick and its text. */
public final class ItemBenefitsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView tvContantText;

    @NonNull
    public final AppCompatImageView ivTick;

    /**
     * Stores the references as given; the two children have unrelated types, so passing them in
     * the wrong order fails to compile.
     */
    public ItemBenefitsBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView tvContantText,
            @NonNull AppCompatImageView ivTick) {
        this.rootView = rootView;
        this.tvContantText = tvContantText;
        this.ivTick = ivTick;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's LayoutParams are not taken from its XML until it
        // is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBenefitsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false returns the inflated root instead of parent; the following line attaches
        // it by hand and dereferences parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_benefits, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBenefitsBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, named in the exception when it is missing.
        int id;
        missingId: {
            // Checked first: if both ids are absent, the message names tvContantText.
            id = R.id.tvContantText;
            AppCompatTextView tvContantText = ViewBindings.findChildViewById(rootView, id);
            if (tvContantText == null) {
                break missingId;
            }
            id = R.id.ivTick;
            AppCompatImageView ivTick = ViewBindings.findChildViewById(rootView, id);
            if (ivTick == null) {
                break missingId;
            }
            return new ItemBenefitsBinding((ConstraintLayout) rootView, tvContantText, ivTick);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
