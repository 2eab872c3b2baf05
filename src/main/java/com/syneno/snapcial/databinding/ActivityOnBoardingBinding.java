/*
 * Inflates the onboarding layout and checks that its one required child, a RecyclerView, is
 * present before wrapping the root and the list in a binding. A missing child ends in a
 * NullPointerException naming the id.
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

import com.syneno.snapcial.R;

public final class ActivityOnBoardingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final RecyclerView onboardingList;

    public ActivityOnBoardingBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView onboardingList) {
        this.rootView = rootView;
        this.onboardingList = onboardingList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOnBoardingBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root's layout_ attributes are not turned into layout parameters
        // until the view joins a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_on_boarding, parent, false);
        // Passing attachToParent as true with a null parent throws a NullPointerException here.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ActivityOnBoardingBinding bind(@NonNull View rootView) {
        // The field is onboardingList, but the id looked up is vp2OnBoarding, so renaming that id
        // in the layout breaks this lookup.
        int id = R.id.vp2OnBoarding;
        RecyclerView onboardingList = ViewBindings.findChildViewById(rootView, id);
        if (onboardingList != null) {
            return new ActivityOnBoardingBinding((ConstraintLayout) rootView, onboardingList);
        }
        // Reached only when the lookup returned null; getResourceName puts the id's full resource
        // name into the message.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
