/*
 * Inflates fragment_view_list and binds its LinearLayout root with a RecyclerView and a
 * ConstraintLayout. Both inflate overloads pass the root to bind. bind finds the recyclerView and
 * root_layout ids in that order and returns a binding only if both exist, otherwise it throws a
 * NullPointerException naming the first one it lacks.
 */
package com.syneno.snapcial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneno.snapcial.R;

public final class FragmentViewListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The descendant under root_layout, not the root itself. getRoot and rootView give the outer
     * LinearLayout.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    public FragmentViewListBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerView,
            @NonNull ConstraintLayout rootLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentViewListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentViewListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent, when non-null, only provides layout params to the inflated root. It is attached
        // below only when asked for.
        View root = inflater.inflate(R.layout.fragment_view_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentViewListBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, named in the exception when it is missing.
        int id;
        // If recyclerView is present but root_layout is not, the second break fires and the
        // message names root_layout.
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
            // The root cast requires a LinearLayout; any other root type throws
            // ClassCastException.
            return new FragmentViewListBinding((LinearLayout) rootView, recyclerView, rootLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
