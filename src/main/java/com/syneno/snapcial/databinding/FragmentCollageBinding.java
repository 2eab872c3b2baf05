package com.syneno.snapcial.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

/**
 * Keeps the root, the list and the tab bar. Each has a distinct type, so the argument order is
 * enforced by the compiler.
 */
public final class FragmentCollageBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final RecyclerView recyclerView;
    public final TabLayout tabLayout;

    public FragmentCollageBinding(ConstraintLayout rootView, RecyclerView recyclerView, TabLayout tabLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.tabLayout = tabLayout;
    }
}
