/*
 * Gives typed access to the row_template_list layout: a LinearLayout root with two image views, a
 * template image, a FrameLayout and a ProgressBar. The two inflate overloads build the view and
 * pass its root to bind. bind looks up every child by id in a fixed order and constructs the
 * binding only when all are found. The first absent child stops the lookups and is reported by
 * resource name in a NullPointerException, so callers never receive a binding with a null field.
 */
package com.syneno.snapcial.databinding;

import androidx.appcompat.widget.AppCompatImageView;
import android.widget.FrameLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneno.snapcial.R;

public final class RowTemplateListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView rowFreemium;

    @NonNull
    public final AppCompatImageView rowPro;

    @NonNull
    public final AppCompatImageView rowTemplateImg;

    @NonNull
    public final FrameLayout rowTemplateLayout;

    @NonNull
    public final ProgressBar downloadProgress;

    public RowTemplateListBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView rowFreemium, @NonNull AppCompatImageView rowPro, @NonNull AppCompatImageView rowTemplateImg, @NonNull FrameLayout rowTemplateLayout,
            @NonNull ProgressBar downloadProgress) {
        this.rootView = rootView;
        this.rowFreemium = rowFreemium;
        this.rowPro = rowPro;
        this.rowTemplateImg = rowTemplateImg;
        this.rowTemplateLayout = rowTemplateLayout;
        this.downloadProgress = downloadProgress;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowTemplateListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowTemplateListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The attachToParent flag never reaches the inflater; passing false keeps the returned
        // view as the row root that bind needs, and the addView below does the attaching.
        View root = inflater.inflate(R.layout.row_template_list, parent, false);
        // Attaching needs a non-null parent; the no-parent overload always passes false, so only
        // direct callers can reach this with a null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowTemplateListBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, named in the exception when it is missing.
        int id;
        // A break skips the return and lands on the exception below; for example, if rowFreemium
        // was found but rowPro was not, id still holds rowPro's id there.
        missingId: {
            id = R.id.rowFreemium;
            AppCompatImageView rowFreemium = ViewBindings.findChildViewById(rootView, id);
            if (rowFreemium == null) {
                break missingId;
            }

            id = R.id.rowPro;
            AppCompatImageView rowPro = ViewBindings.findChildViewById(rootView, id);
            if (rowPro == null) {
                break missingId;
            }

            id = R.id.rowTemplateImg;
            AppCompatImageView rowTemplateImg = ViewBindings.findChildViewById(rootView, id);
            if (rowTemplateImg == null) {
                break missingId;
            }

            id = R.id.rowTemplateLayout;
            FrameLayout rowTemplateLayout = ViewBindings.findChildViewById(rootView, id);
            if (rowTemplateLayout == null) {
                break missingId;
            }

            id = R.id.downloadProgress;
            ProgressBar downloadProgress = ViewBindings.findChildViewById(rootView, id);
            if (downloadProgress == null) {
                break missingId;
            }
            // This line is reached only after every lookup succeeds; the cast throws
            // ClassCastException if bind was given a root that is not a LinearLayout.
            return new RowTemplateListBinding((LinearLayout) rootView, rowFreemium, rowPro, rowTemplateImg, rowTemplateLayout, downloadProgress);
        }
        // getResourceName turns the numeric id into its package:type/name text for the message; it
        // throws Resources.NotFoundException if the id is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
