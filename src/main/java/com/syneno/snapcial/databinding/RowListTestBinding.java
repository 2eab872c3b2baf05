/*
 * Binds row_list_test: a LinearLayout root with a thumbnail image, three text views titleText,
 * countText and actionText, and two LinearLayouts, lockIcon and itemLayout. bind resolves the six
 * ids in field order and throws a NullPointerException naming the first absent one. The inflate
 * overloads create the tree and defer to bind.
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

public final class RowListTestBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView thumbnail;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView countText;

    /**
     * A LinearLayout, not an image view; the view under lockIcon must be a LinearLayout or
     * subclass, or bind throws ClassCastException.
     */
    @NonNull
    public final LinearLayout lockIcon;

    @NonNull
    public final AppCompatTextView actionText;

    @NonNull
    public final LinearLayout itemLayout;

    /**
     * Stores the references unchecked. titleText, countText and actionText share a type, as do
     * lockIcon and itemLayout, so a swap among them compiles and binds the wrong view; bind passes
     * them in declared order.
     */
    public RowListTestBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView thumbnail,
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView countText,
            @NonNull LinearLayout lockIcon,
            @NonNull AppCompatTextView actionText,
            @NonNull LinearLayout itemLayout) {
        this.rootView = rootView;
        this.thumbnail = thumbnail;
        this.titleText = titleText;
        this.countText = countText;
        this.lockIcon = lockIcon;
        this.actionText = actionText;
        this.itemLayout = itemLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowListTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowListTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false returns the inflated root; attaching by hand needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.row_list_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowListTestBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, named in the exception when it is missing.
        int id;
        // Each failed lookup breaks here to the throw with id naming the missing view.
        missingId: {
            // With thumbnail and titleText present but countText and itemLayout missing, the
            // message names countText, the earlier of the two in this order.
            id = R.id.thumbnail;
            AppCompatImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
            if (thumbnail == null) {
                break missingId;
            }
            id = R.id.titleText;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.countText;
            AppCompatTextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }
            id = R.id.lockIcon;
            LinearLayout lockIcon = ViewBindings.findChildViewById(rootView, id);
            if (lockIcon == null) {
                break missingId;
            }
            id = R.id.actionText;
            AppCompatTextView actionText = ViewBindings.findChildViewById(rootView, id);
            if (actionText == null) {
                break missingId;
            }
            id = R.id.itemLayout;
            LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
            if (itemLayout == null) {
                break missingId;
            }
            // Casts the root to LinearLayout; any other top-level type throws ClassCastException.
            return new RowListTestBinding((LinearLayout) rootView, thumbnail, titleText, countText, lockIcon, actionText, itemLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
