/*
 * Inflates fragment_ratio_wise_frames and binds its RelativeLayout root with a list, a Lottie
 * animation view and an included offline section. bind finds the list and the animation view, then
 * finds the included section's root and hands it to IncludeOfflineSmallBinding.bind. The outer
 * binding therefore carries a nested binding instead of a plain view.
 */
package com.syneno.snapcial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.syneno.snapcial.R;

public final class FragmentRatioWiseFramesBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LottieAnimationView animationView;

    /**
     * A nested binding over the view under the offlineLayout id, giving access to the included
     * section's own children.
     */
    @NonNull
    public final IncludeOfflineSmallBinding offlineLayout;

    public FragmentRatioWiseFramesBinding(@NonNull RelativeLayout rootView,
            @NonNull RecyclerView recyclerView,
            @NonNull LottieAnimationView animationView,
            @NonNull IncludeOfflineSmallBinding offlineLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.animationView = animationView;
        this.offlineLayout = offlineLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRatioWiseFramesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRatioWiseFramesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_ratio_wise_frames, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRatioWiseFramesBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, named in the exception when it is missing.
        int id;
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.animationView;
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }
            id = R.id.offlineLayout;
            // Looked up as a plain View because it is only passed on to the nested bind, which
            // does its own cast.
            View offlineLayout = ViewBindings.findChildViewById(rootView, id);
            if (offlineLayout == null) {
                break missingId;
            }
            // The nested bind runs its own checks. If the included section lacks, say, its
            // btnRetry child, the exception thrown there names btnRetry rather than offlineLayout,
            // and this method's own message code is never reached.
            IncludeOfflineSmallBinding binding_offlineLayout = IncludeOfflineSmallBinding.bind(offlineLayout);
            return new FragmentRatioWiseFramesBinding((RelativeLayout) rootView, recyclerView, animationView, binding_offlineLayout);
        }
        // Reached only through a break from the three outer lookups, so id is one of recyclerView,
        // animationView or offlineLayout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
