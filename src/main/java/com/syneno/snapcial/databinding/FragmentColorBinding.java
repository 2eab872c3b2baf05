package com.syneno.snapcial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syneno.snapcial.R;

/**
 * The layout's root is the RecyclerView itself, so rootView and imageList always refer to the same
 * object.
 */
public final class FragmentColorBinding implements ViewBinding {
    public final RecyclerView rootView;
    public final RecyclerView imageList;

    public FragmentColorBinding(RecyclerView rootView, RecyclerView imageList) {
        this.rootView = rootView;
        this.imageList = imageList;
    }

    public static FragmentColorBinding inflate(LayoutInflater inflater, ViewGroup group) {
        View view = inflater.inflate(R.layout.fragment_color, group, false);
        // A null inflation result is reported as a missing rootView instead of failing later on
        // the cast.
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        // Requires the layout's top element to be a RecyclerView. Any other type throws
        // ClassCastException.
        RecyclerView recyclerView = (RecyclerView) view;
        return new FragmentColorBinding(recyclerView, recyclerView);
    }
}
