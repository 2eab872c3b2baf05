/*
 * Inflates fragment_tab_color and binds its CoordinatorLayout root with four RecyclerViews. Unlike
 * the other bindings, bind calls findViewById directly and passes each result straight to the
 * constructor, so the four fields hold whatever those calls return.
 */
package com.syneno.snapcial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syneno.snapcial.R;

public final class FragmentTabColorBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final RecyclerView firstList;

    @NonNull
    public final RecyclerView secondList;

    @NonNull
    public final RecyclerView thirdList;

    @NonNull
    public final RecyclerView fourthList;

    public FragmentTabColorBinding(@NonNull CoordinatorLayout rootView, @NonNull RecyclerView firstList,
            @NonNull RecyclerView secondList, @NonNull RecyclerView thirdList, @NonNull RecyclerView fourthList) {
        this.rootView = rootView;
        this.firstList = firstList;
        this.secondList = secondList;
        this.thirdList = thirdList;
        this.fourthList = fourthList;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTabColorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTabColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent supplies layout params only. When attachToParent is true, the root is added below
        // and parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_tab_color, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTabColorBinding bind(@NonNull View rootView) {
        // The arguments follow the constructor's order: first, second, third, fourth. The root is
        // cast to CoordinatorLayout, which throws ClassCastException for any other root type.
        return new FragmentTabColorBinding((CoordinatorLayout) rootView,
                rootView.findViewById(R.id.firstList), rootView.findViewById(R.id.secondList),
                rootView.findViewById(R.id.thirdList), rootView.findViewById(R.id.fourthList));
    }
}
