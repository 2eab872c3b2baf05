/*
 * Inflates fragment_font2 and binds its LinearLayout root with five descendants: two
 * RecyclerViews, a ConstraintLayout, a plain ProgressBar and a material circular progress
 * indicator. Both inflate overloads funnel into bind, which requires all five ids. It checks them
 * in a fixed order and stops at the first absent one, so the exception names only that id even
 * when several are absent.
 */
package com.syneno.snapcial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.syneno.snapcial.R;

public final class FragmentFont2Binding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Two progress widgets are bound: this plain ProgressBar under the progressBar id, and a
     * CircularProgressIndicator under progressIndicator. Each is a separate view.
     */
    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final CircularProgressIndicator progressIndicator;

    /**
     * A second list, found by the rvFonts id. recyclerView and rvFonts are looked up separately,
     * so they are distinct views as long as the two ids differ.
     */
    @NonNull
    public final RecyclerView rvFonts;

    public FragmentFont2Binding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerView,
            @NonNull ConstraintLayout rootLayout,
            @NonNull ProgressBar progressBar,
            @NonNull CircularProgressIndicator progressIndicator,
            @NonNull RecyclerView rvFonts) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
        this.progressIndicator = progressIndicator;
        this.rvFonts = rvFonts;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFont2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFont2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_font2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFont2Binding bind(@NonNull View rootView) {
        // The id of the view being looked up, named in the exception when it is missing.
        int id;
        // The five lookups run in the order recyclerView, root_layout, progressBar,
        // progressIndicator, rvFonts. If, for example, only rvFonts is absent, the first four
        // succeed and the exception names rvFonts.
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.root_layout;
            ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
            if (rootLayout == null) {
                break missingId;
            }
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.progressIndicator;
            CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
            if (progressIndicator == null) {
                break missingId;
            }
            id = R.id.rvFonts;
            RecyclerView rvFonts = ViewBindings.findChildViewById(rootView, id);
            if (rvFonts == null) {
                break missingId;
            }
            // The LinearLayout cast must match the layout's root element. The arguments follow the
            // constructor's parameter order.
            return new FragmentFont2Binding((LinearLayout) rootView, recyclerView, rootLayout, progressBar, progressIndicator, rvFonts);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
