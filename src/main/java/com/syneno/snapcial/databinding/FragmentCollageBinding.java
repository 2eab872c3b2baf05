/*
 * Binds a ConstraintLayout root with two RecyclerViews and two TabLayouts found under it. bind
 * looks them up in the order rvCollage, tbCollage, recyclerView, tabLayout and throws a
 * NullPointerException naming the first id not found; inflate creates the tree and hands it to
 * bind.
 */
package com.syneno.snapcial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.syneno.snapcial.R;

public final class FragmentCollageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvCollage;

    @NonNull
    public final TabLayout tbCollage;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TabLayout tabLayout;

    /**
     * Assigns the four views without checking them; bind is the checked way in.
     */
    public FragmentCollageBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView rvCollage,
            @NonNull TabLayout tbCollage,
            @NonNull RecyclerView recyclerView,
            @NonNull TabLayout tabLayout) {
        this.rootView = rootView;
        this.rvCollage = rvCollage;
        this.tbCollage = tbCollage;
        this.recyclerView = recyclerView;
        this.tabLayout = tabLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCollageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCollageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached so bind gets the ConstraintLayout root rather than parent; parent,
        // when given, only sets layout params.
        View root = inflater.inflate(R.layout.fragment_collage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCollageBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, named in the exception when it is missing.
        int id;
        // A break here skips the return and leaves id at the failed lookup; e.g. with tbCollage
        // missing, rvCollage was found, id is R.id.tbCollage and the exception names it.
        missingId: {
            id = R.id.rvCollage;
            RecyclerView rvCollage = ViewBindings.findChildViewById(rootView, id);
            if (rvCollage == null) {
                break missingId;
            }
            id = R.id.tbCollage;
            // TabLayout is the Material Components tab view; a view of another class under this id
            // throws ClassCastException on assignment.
            TabLayout tbCollage = ViewBindings.findChildViewById(rootView, id);
            if (tbCollage == null) {
                break missingId;
            }
            // The second RecyclerView and TabLayout pair uses the plain ids recyclerView and
            // tabLayout; both pairs are required.
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }
            // Reached only with all four found; the root cast requires a ConstraintLayout.
            return new FragmentCollageBinding((ConstraintLayout) rootView, rvCollage, tbCollage, recyclerView, tabLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
