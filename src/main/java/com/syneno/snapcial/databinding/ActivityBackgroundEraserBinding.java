package com.syneno.snapcial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneno.snapcial.R;

public final class ActivityBackgroundEraserBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout bannerAdLayout;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ConstraintLayout constraintLayout2;

    @NonNull
    public final AppCompatTextView textView2;

    @NonNull
    public final LinearLayout relativeLayout5;

    @NonNull
    public final LinearLayout relativeLayout4;

    @NonNull
    public final RecyclerView recyclerView9;

    @NonNull
    public final FrameLayout adsContainer;

    public ActivityBackgroundEraserBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout bannerAdLayout,
            @NonNull FrameLayout frameLayout,
            @NonNull ConstraintLayout constraintLayout2,
            @NonNull AppCompatTextView textView2,
            @NonNull LinearLayout relativeLayout5,
            @NonNull LinearLayout relativeLayout4,
            @NonNull RecyclerView recyclerView9,
            @NonNull FrameLayout adsContainer) {
        this.rootView = rootView;
        this.bannerAdLayout = bannerAdLayout;
        this.frameLayout = frameLayout;
        this.constraintLayout2 = constraintLayout2;
        this.textView2 = textView2;
        this.relativeLayout5 = relativeLayout5;
        this.relativeLayout4 = relativeLayout4;
        this.recyclerView9 = recyclerView9;
        this.adsContainer = adsContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBackgroundEraserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBackgroundEraserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_background_eraser, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBackgroundEraserBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, named in the exception when it is missing.
        int id;
        missingId: {
            id = R.id.bannerAdLayout;
            LinearLayout bannerAdLayout = ViewBindings.findChildViewById(rootView, id);
            if (bannerAdLayout == null) {
                break missingId;
            }
            id = R.id.frameLayout;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }
            id = R.id.constraintLayout2;
            ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout2 == null) {
                break missingId;
            }
            id = R.id.textView2;
            AppCompatTextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }
            id = R.id.relativeLayout5;
            LinearLayout relativeLayout5 = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout5 == null) {
                break missingId;
            }
            id = R.id.relativeLayout4;
            LinearLayout relativeLayout4 = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout4 == null) {
                break missingId;
            }
            id = R.id.recyclerView9;
            RecyclerView recyclerView9 = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView9 == null) {
                break missingId;
            }
            id = R.id.adsContainer;
            FrameLayout adsContainer = ViewBindings.findChildViewById(rootView, id);
            if (adsContainer == null) {
                break missingId;
            }
            return new ActivityBackgroundEraserBinding((LinearLayout) rootView, bannerAdLayout, frameLayout, constraintLayout2, textView2, relativeLayout5, relativeLayout4, recyclerView9, adsContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
