/*
 * Inflates fragment_my_creation and binds its LinearLayout root with a circular progress
 * indicator, a text view, a list and a FrameLayout. bind resolves four ids but fills five view
 * fields, because the list is stored under two names. A binding is returned only when all four ids
 * are found; otherwise a NullPointerException names the first absent one.
 */
package com.syneno.snapcial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.syneno.snapcial.R;

public final class FragmentMyCreationBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CircularProgressIndicator progressIndicator;

    @NonNull
    public final AppCompatTextView textView;

    @NonNull
    public final RecyclerView recyclerView;

    /** The screen code's name for recyclerView (the scroll listener's list): one view. */
    @NonNull
    public final RecyclerView rcvListPhotos;

    /**
     * Found by the root_layout id. Here it is typed as a FrameLayout, while several other bindings
     * read the same id name as a ConstraintLayout.
     */
    @NonNull
    public final FrameLayout rootLayout;

    /**
     * The constructor stores what it is given and does not compare the two list arguments. Only
     * the call in bind makes them the same object.
     */
    public FragmentMyCreationBinding(@NonNull LinearLayout rootView,
            @NonNull CircularProgressIndicator progressIndicator,
            @NonNull AppCompatTextView textView,
            @NonNull RecyclerView recyclerView,
            @NonNull RecyclerView rcvListPhotos,
            @NonNull FrameLayout rootLayout) {
        this.rootView = rootView;
        this.progressIndicator = progressIndicator;
        this.textView = textView;
        this.recyclerView = recyclerView;
        this.rcvListPhotos = rcvListPhotos;
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMyCreationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyCreationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_my_creation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMyCreationBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, named in the exception when it is missing.
        int id;
        missingId: {
            id = R.id.progressIndicator;
            CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
            if (progressIndicator == null) {
                break missingId;
            }
            id = R.id.textView;
            AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            // root_layout is the last of four lookups, after progressIndicator, textView and
            // recyclerView. For example, a layout without both textView and root_layout fails
            // naming textView.
            id = R.id.root_layout;
            FrameLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
            if (rootLayout == null) {
                break missingId;
            }
            // recyclerView appears twice in the argument list, filling the fourth and fifth
            // parameters.
            return new FragmentMyCreationBinding((LinearLayout) rootView, progressIndicator, textView, recyclerView, recyclerView, rootLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
