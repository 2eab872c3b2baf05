/*
 * Binds row_glass_text: a RelativeLayout root with one required text view, rowPreviewText. inflate
 * creates the tree and bind throws a NullPointerException naming rowPreviewText when the layout
 * lacks it.
 */
package com.syneno.snapcial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneno.snapcial.R;

public final class RowGlassTextBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final AppCompatTextView rowPreviewText;

    public RowGlassTextBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatTextView rowPreviewText) {
        this.rootView = rootView;
        this.rowPreviewText = rowPreviewText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowGlassTextBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating without a parent means the root's layout_ attributes produce no LayoutParams
        // yet.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowGlassTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false keeps the result the layout root for bind; attaching by hand needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.row_glass_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowGlassTextBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, named in the exception when it is missing.
        int id;
        missingId: {
            // The single lookup; its typed local requires an AppCompatTextView or subclass under
            // this id, else ClassCastException.
            id = R.id.rowPreviewText;
            AppCompatTextView rowPreviewText = ViewBindings.findChildViewById(rootView, id);
            if (rowPreviewText == null) {
                break missingId;
            }
            // The root must be a RelativeLayout for this cast to succeed.
            return new RowGlassTextBinding((RelativeLayout) rootView, rowPreviewText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
