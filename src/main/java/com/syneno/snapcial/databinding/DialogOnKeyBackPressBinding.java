/*
 * Inflates the dialog_on_key_back_press layout and gathers typed references to its LinearLayout
 * root and six child views into one immutable holder. Both inflate overloads end in bind. bind
 * looks up each child by id in a fixed order and either returns a fully populated binding or
 * throws, naming the first id it could not find. Callers then read the public final fields
 * directly and pass getRoot() wherever the whole view tree is needed.
 */
package com.syneno.snapcial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneno.snapcial.R;

/**
 * The leave-the-editor dialog: its question, save / discard / pro buttons, close and an ad slot.
 */
public final class DialogOnKeyBackPressBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final AppCompatTextView actionCancel;
    @NonNull
    public final AppCompatImageView actionClose;
    @NonNull
    public final AppCompatTextView actionProVersion;
    @NonNull
    public final AppCompatTextView actionSave;
    @NonNull
    public final LinearLayout layoutFooterAdsContainer;
    @NonNull
    public final AppCompatTextView txtDialog;

    /**
     * Only assigns the views it is given and does no lookup or checking of its own, so bind is the
     * normal way to build an instance and the annotations are the only guard against nulls.
     */
    public DialogOnKeyBackPressBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView actionCancel,
            @NonNull AppCompatImageView actionClose, @NonNull AppCompatTextView actionProVersion,
            @NonNull AppCompatTextView actionSave, @NonNull LinearLayout layoutFooterAdsContainer,
            @NonNull AppCompatTextView txtDialog) {
        this.rootView = rootView;
        this.actionCancel = actionCancel;
        this.actionClose = actionClose;
        this.actionProVersion = actionProVersion;
        this.actionSave = actionSave;
        this.layoutFooterAdsContainer = layoutFooterAdsContainer;
        this.txtDialog = txtDialog;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same LinearLayout that was passed in, the outermost view of the inflated
        // layout, so attaching it to a window or parent also shows every child held in the fields.
        return rootView;
    }

    @NonNull
    public static DialogOnKeyBackPressBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater cannot turn the root's layout attributes into LayoutParams,
        // so whoever later attaches the root has to supply them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogOnKeyBackPressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent with attachToRoot false lets the parent build matching LayoutParams
        // for the root without adding it. The explicit addView below then attaches it only when
        // asked, so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_on_key_back_press, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogOnKeyBackPressBinding bind(@NonNull View rootView) {
        // id always holds the id currently being looked up, so when a lookup returns null the
        // throw at the end reports exactly that view.
        int id = R.id.actionCancel;
        AppCompatTextView actionCancel = ViewBindings.findChildViewById(rootView, id);
        if (actionCancel != null) {
            id = R.id.actionClose;
            AppCompatImageView actionClose = ViewBindings.findChildViewById(rootView, id);
            if (actionClose != null) {
                id = R.id.actionProVersion;
                AppCompatTextView actionProVersion = ViewBindings.findChildViewById(rootView, id);
                if (actionProVersion != null) {
                    id = R.id.actionSave;
                    AppCompatTextView actionSave = ViewBindings.findChildViewById(rootView, id);
                    if (actionSave != null) {
                        id = R.id.layoutFooterAdsContainer;
                        LinearLayout layoutFooterAdsContainer = ViewBindings.findChildViewById(rootView, id);
                        if (layoutFooterAdsContainer != null) {
                            id = R.id.txtDialog;
                            AppCompatTextView txtDialog = ViewBindings.findChildViewById(rootView, id);
                            if (txtDialog != null) {
                                // Reached only when all six lookups succeed; the cast requires the
                                // view passed to bind to be a LinearLayout.
                                return new DialogOnKeyBackPressBinding((LinearLayout) rootView, actionCancel,
                                        actionClose, actionProVersion, actionSave, layoutFooterAdsContainer,
                                        txtDialog);
                            }
                        }
                    }
                }
            }
        }
        // Every failed lookup falls out of the nested ifs to here, and the checks stop at the
        // first missing view. If both actionSave and txtDialog were absent, the message would name
        // only actionSave's resource, and txtDialog would never have been looked up.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
