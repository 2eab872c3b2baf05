/*
 * Binds row_color: a RelativeLayout root with the image rowColorTint, a RelativeLayout
 * rowSelection and a second image ivRight. The inflate overloads create the tree and defer to
 * bind, which checks the three ids in that order and throws a NullPointerException naming the
 * first absent one.
 */
package com.syneno.snapcial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneno.snapcial.R;

public final class RowColorBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * RowColorCircleBinding binds the ids rowColorTint and rowSelection with these same types;
     * ivRight is specific to this layout.
     */
    @NonNull
    public final AppCompatImageView rowColorTint;

    @NonNull
    public final RelativeLayout rowSelection;

    @NonNull
    public final AppCompatImageView ivRight;

    /**
     * rowColorTint and ivRight are both AppCompatImageView, so exchanging them compiles and binds
     * each field to the other image; bind passes them in declared order.
     */
    public RowColorBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatImageView rowColorTint,
            @NonNull RelativeLayout rowSelection,
            @NonNull AppCompatImageView ivRight) {
        this.rootView = rootView;
        this.rowColorTint = rowColorTint;
        this.rowSelection = rowSelection;
        this.ivRight = ivRight;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowColorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false returns the inflated root for bind; attaching follows and needs a non-null parent.
        View root = inflater.inflate(R.layout.row_color, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowColorBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, named in the exception when it is missing.
        int id;
        missingId: {
            // If rowSelection and ivRight are both missing, the message names rowSelection.
            id = R.id.rowColorTint;
            AppCompatImageView rowColorTint = ViewBindings.findChildViewById(rootView, id);
            if (rowColorTint == null) {
                break missingId;
            }
            id = R.id.rowSelection;
            RelativeLayout rowSelection = ViewBindings.findChildViewById(rootView, id);
            if (rowSelection == null) {
                break missingId;
            }
            id = R.id.ivRight;
            AppCompatImageView ivRight = ViewBindings.findChildViewById(rootView, id);
            if (ivRight == null) {
                break missingId;
            }
            // The root must be a RelativeLayout or this cast throws ClassCastException.
            return new RowColorBinding((RelativeLayout) rootView, rowColorTint, rowSelection, ivRight);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
