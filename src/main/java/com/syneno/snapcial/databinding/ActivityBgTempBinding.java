/*
 * View binding for the activity_bg_temp layout, holding the root ConstraintLayout and two image
 * views, addImg and imageView. inflate builds the tree and calls bind. bind finds both children by
 * id and either builds the binding or throws a NullPointerException that names the first one
 * missing.
 */
package com.syneno.snapcial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneno.snapcial.R;

public final class ActivityBgTempBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView addImg;

    @NonNull
    public final AppCompatImageView imageView;

    /**
     * bind calls this with views it has already found; all three arguments are stored as given.
     */
    public ActivityBgTempBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView addImg,
            @NonNull AppCompatImageView imageView) {
        this.rootView = rootView;
        this.addImg = addImg;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBgTempBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBgTempBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false lets parent only supply layout params; the addView below attaches the root when
        // asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_bg_temp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBgTempBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, named in the exception when it is missing.
        int id;
        // Labeled block: a failed lookup breaks out with id still set to the id that failed, which
        // skips the return.
        missingId: {
            id = R.id.addImg;
            // findChildViewById searches beneath rootView; a view of another type under this id
            // fails the cast at assignment.
            AppCompatImageView addImg = ViewBindings.findChildViewById(rootView, id);
            if (addImg == null) {
                break missingId;
            }
            id = R.id.imageView;
            AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }
            // Reached only if both lookups succeed. addImg is checked first, so if both views are
            // missing, addImg is the one reported.
            return new ActivityBgTempBinding((ConstraintLayout) rootView, addImg, imageView);
        }
        // getResourceName gives the full name of the failing id, for use in the message below.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
