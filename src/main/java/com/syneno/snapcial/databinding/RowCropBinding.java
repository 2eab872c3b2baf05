/*
 * Binds the row_crop layout, whose only required child is a LinearLayout with id rowView. inflate
 * builds the layout, and bind looks that id up, throwing with its resource name if it is absent.
 */
package com.syneno.snapcial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneno.snapcial.R;

public final class RowCropBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout rowView;

    /**
     * Public, so a binding can also be built from views already at hand without the lookup in
     * bind.
     */
    public RowCropBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout rowView) {
        this.rootView = rootView;
        this.rowView = rowView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowCropBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowCropBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so the parent only provides layout parameters. A true
        // attachToParent then needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.row_crop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowCropBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, named in the exception when it is missing.
        int id;
        // With a single lookup, the block can break only for rowView, so the message always names
        // that id.
        missingId: {
            id = R.id.rowView;
            LinearLayout rowView = ViewBindings.findChildViewById(rootView, id);
            if (rowView == null) {
                break missingId;
            }
            // The root must be a LinearLayout; a root of any other type throws ClassCastException
            // here.
            return new RowCropBinding((LinearLayout) rootView, rowView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
