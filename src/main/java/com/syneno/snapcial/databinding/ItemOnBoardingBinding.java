/*
 * Wraps the item_on_boarding layout in a binding with six child views under a ConstraintLayout
 * root. inflate creates the tree and bind collects the views through nested checks, where each
 * lookup runs only if the previous one found its view. Failing any lookup throws an exception that
 * names the id that was not found.
 */
package com.syneno.snapcial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.syneno.snapcial.R;

/**
 * One onboarding page: picture, title, ad slot, animation, page dots and the next button.
 */
public final class ItemOnBoardingBinding implements ViewBinding {
    /**
     * The page's top-level ConstraintLayout, returned by getRoot.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final LinearLayout dotIndicator;
    @NonNull
    public final FrameLayout flAds;
    @NonNull
    public final AppCompatImageView ivOnBoarding;
    @NonNull
    public final AppCompatTextView tvButtonText;
    @NonNull
    public final AppCompatTextView tvTitle;
    @NonNull
    public final LottieAnimationView uiLottie;

    /**
     * Stores the given views without checking them. bind is the path that ensures each one was
     * found.
     */
    public ItemOnBoardingBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout dotIndicator,
            @NonNull FrameLayout flAds, @NonNull AppCompatImageView ivOnBoarding,
            @NonNull AppCompatTextView tvButtonText, @NonNull AppCompatTextView tvTitle,
            @NonNull LottieAnimationView uiLottie) {
        this.rootView = rootView;
        this.dotIndicator = dotIndicator;
        this.flAds = flAds;
        this.ivOnBoarding = ivOnBoarding;
        this.tvButtonText = tvButtonText;
        this.tvTitle = tvTitle;
        this.uiLottie = uiLottie;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * When attachToParent is true, parent must not be null, since the root is added to it.
     */
    @NonNull
    public static ItemOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching keeps the item root as the returned view
        // while giving it layout params suited to that parent.
        View root = inflater.inflate(R.layout.item_on_boarding, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ItemOnBoardingBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup, so when a check fails the throw below names the
        // view that was missing, not an earlier one.
        int id = R.id.dotIndicator;
        LinearLayout dotIndicator = ViewBindings.findChildViewById(rootView, id);
        if (dotIndicator != null) {
            id = R.id.flAds;
            FrameLayout flAds = ViewBindings.findChildViewById(rootView, id);
            if (flAds != null) {
                id = R.id.ivOnBoarding;
                AppCompatImageView ivOnBoarding = ViewBindings.findChildViewById(rootView, id);
                if (ivOnBoarding != null) {
                    id = R.id.tvButtonText;
                    AppCompatTextView tvButtonText = ViewBindings.findChildViewById(rootView, id);
                    if (tvButtonText != null) {
                        id = R.id.tvTitle;
                        AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                        if (tvTitle != null) {
                            id = R.id.uiLottie;
                            LottieAnimationView uiLottie = ViewBindings.findChildViewById(rootView, id);
                            if (uiLottie != null) {
                                // Reached only if all six lookups succeeded. The cast requires the
                                // layout root to be a ConstraintLayout.
                                return new ItemOnBoardingBinding((ConstraintLayout) rootView, dotIndicator, flAds,
                                        ivOnBoarding, tvButtonText, tvTitle, uiLottie);
                            }
                        }
                    }
                }
            }
        }
        // Example: if dotIndicator, flAds and ivOnBoarding are found but tvButtonText is not, id
        // still holds R.id.tvButtonText, and its resource name ends the message.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
