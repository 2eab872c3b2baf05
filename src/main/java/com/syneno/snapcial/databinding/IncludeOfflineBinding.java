package com.syneno.snapcial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneno.snapcial.R;

public final class IncludeOfflineBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView btnRetry;

    @NonNull
    public final ConstraintLayout layoutIncludeOffline;

    @NonNull
    public final AppCompatImageView ivNoInterNet;

    @NonNull
    public final AppCompatTextView txtContent;

    @NonNull
    public final AppCompatTextView txtTitle;

    public IncludeOfflineBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView btnRetry,
            @NonNull ConstraintLayout layoutIncludeOffline,
            @NonNull AppCompatImageView ivNoInterNet,
            @NonNull AppCompatTextView txtContent,
            @NonNull AppCompatTextView txtTitle) {
        this.rootView = rootView;
        this.btnRetry = btnRetry;
        this.layoutIncludeOffline = layoutIncludeOffline;
        this.ivNoInterNet = ivNoInterNet;
        this.txtContent = txtContent;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeOfflineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeOfflineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.include_offline, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeOfflineBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, named in the exception when it is missing.
        int id;
        missingId: {
            id = R.id.btnRetry;
            AppCompatTextView btnRetry = ViewBindings.findChildViewById(rootView, id);
            if (btnRetry == null) {
                break missingId;
            }
            id = R.id.layoutIncludeOffline;
            ConstraintLayout layoutIncludeOffline = ViewBindings.findChildViewById(rootView, id);
            if (layoutIncludeOffline == null) {
                break missingId;
            }
            id = R.id.ivNoInterNet;
            AppCompatImageView ivNoInterNet = ViewBindings.findChildViewById(rootView, id);
            if (ivNoInterNet == null) {
                break missingId;
            }
            id = R.id.txtContent;
            AppCompatTextView txtContent = ViewBindings.findChildViewById(rootView, id);
            if (txtContent == null) {
                break missingId;
            }
            id = R.id.txtTitle;
            AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }
            return new IncludeOfflineBinding((LinearLayout) rootView, btnRetry, layoutIncludeOffline, ivNoInterNet, txtContent, txtTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
