/*
 * View binding for the activity_duo_tone_effects layout, whose root is a RelativeLayout with one
 * bound child, saveButton. bind casts the root and looks up saveButton by id in a single step,
 * with no labeled missing-view check.
 */
package com.syneno.snapcial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneno.snapcial.R;

public final class ActivityDuoToneEffectsBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final AppCompatImageView saveButton;

    public ActivityDuoToneEffectsBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView saveButton) {
        this.rootView = rootView;
        this.saveButton = saveButton;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDuoToneEffectsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDuoToneEffectsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false lets parent only supply layout params; addView below attaches the root when asked,
        // which requires parent to be non-null.
        View root = inflater.inflate(R.layout.activity_duo_tone_effects, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDuoToneEffectsBinding bind(@NonNull View rootView) {
        // Whatever findChildViewById returns for R.id.saveButton is stored as is, including null
        // when no such child exists. A root that is not a RelativeLayout throws
        // ClassCastException.
        return new ActivityDuoToneEffectsBinding((RelativeLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.saveButton));
    }
}
