package com.syneno.snapcial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneno.snapcial.R;

public final class RowFilterImgBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final NestedScrollView scrollTarget;

    @NonNull
    public final AppCompatTextView tvLock;

    public RowFilterImgBinding(@NonNull LinearLayout rootView,
            @NonNull NestedScrollView scrollView,
            @NonNull NestedScrollView scrollTarget,
            @NonNull AppCompatTextView tvLock) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.scrollTarget = scrollTarget;
        this.tvLock = tvLock;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowFilterImgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowFilterImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.row_filter_img, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowFilterImgBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, named in the exception when it is missing.
        int id;
        missingId: {
            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }
            id = R.id.scrollTarget;
            NestedScrollView scrollTarget = ViewBindings.findChildViewById(rootView, id);
            if (scrollTarget == null) {
                break missingId;
            }
            id = R.id.tvLock;
            AppCompatTextView tvLock = ViewBindings.findChildViewById(rootView, id);
            if (tvLock == null) {
                break missingId;
            }
            return new RowFilterImgBinding((LinearLayout) rootView, scrollView, scrollTarget, tvLock);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
