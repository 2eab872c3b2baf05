/*
 * Binds the activity_language layout, whose root is a ConstraintLayout, to four typed child views.
 * Both inflate overloads end in bind, which looks the views up in a fixed order and returns a
 * binding only when all four are found.
 */
package com.syneno.snapcial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneno.snapcial.R;

/**
 * The language screen: title, done button, language list and an ad container.
 */
public final class ActivityLanguageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final AppCompatTextView actionDone;
    @NonNull
    public final LinearLayout adsContainer;
    @NonNull
    public final RecyclerView rvLan;
    @NonNull
    public final AppCompatTextView txtTitle;

    public ActivityLanguageBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView actionDone,
            @NonNull LinearLayout adsContainer, @NonNull RecyclerView rvLan, @NonNull AppCompatTextView txtTitle) {
        this.rootView = rootView;
        this.actionDone = actionDone;
        this.adsContainer = adsContainer;
        this.rvLan = rvLan;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root. When attachToParent is
        // true, parent must be non-null for the addView call.
        View root = inflater.inflate(R.layout.activity_language, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ActivityLanguageBinding bind(@NonNull View rootView) {
        // Nested checks stand in for the labeled block used by the other bindings, with the same
        // result. Any null falls through to the throw, and id then holds the first id that failed,
        // because later ids are assigned only after the earlier views are found.
        int id = R.id.actionDone;
        AppCompatTextView actionDone = ViewBindings.findChildViewById(rootView, id);
        if (actionDone != null) {
            id = R.id.adsContainer;
            LinearLayout adsContainer = ViewBindings.findChildViewById(rootView, id);
            if (adsContainer != null) {
                id = R.id.rvLan;
                RecyclerView rvLan = ViewBindings.findChildViewById(rootView, id);
                if (rvLan != null) {
                    id = R.id.txtTitle;
                    AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
                    if (txtTitle != null) {
                        // The cast requires the layout root to be a ConstraintLayout, or a
                        // ClassCastException is thrown.
                        return new ActivityLanguageBinding((ConstraintLayout) rootView, actionDone, adsContainer,
                                rvLan, txtTitle);
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message names that view's resource, e.g.
        // the rvLan entry when the list view is missing.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
