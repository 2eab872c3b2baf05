/*
 * Binds a layout whose root is itself a RecyclerView; no lookup happens, and both fields end up
 * referring to that one root view.
 */
package com.syneno.snapcial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneno.snapcial.R;

public final class FragmentColorBinding implements ViewBinding {
    @NonNull
    public final RecyclerView rootView;

    @NonNull
    public final RecyclerView secondRecyclerView;

    public FragmentColorBinding(@NonNull RecyclerView rootView,
            @NonNull RecyclerView secondRecyclerView) {
        this.rootView = rootView;
        this.secondRecyclerView = secondRecyclerView;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentColorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // Uses parent only for layout params; never attaches.
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static FragmentColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached so the result is the RecyclerView root, not parent.
        View root = inflater.inflate(R.layout.fragment_color, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentColorBinding bind(@NonNull View rootView) {
        // The same object as rootView, not a child found by id, so secondRecyclerView and rootView
        // are one view; a non-RecyclerView root throws ClassCastException here.
        RecyclerView secondRecyclerView = (RecyclerView) rootView;
        return new FragmentColorBinding((RecyclerView) rootView, secondRecyclerView);
    }
}
