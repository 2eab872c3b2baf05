/*
 * Inflates the terms-of-use layout and binds a Lottie animation view, a WebView and a toolbar,
 * each required. bind checks them beneath the root in that order and throws a NullPointerException
 * naming the first one missing. Otherwise it casts the root to ConstraintLayout and builds the
 * holder.
 */
package com.syneno.snapcial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.syneno.snapcial.R;

public final class ActivityTermOfUseBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * LottieAnimationView comes from the Lottie library; the view under this id must be that class
     * for the cast in bind to pass.
     */
    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final WebView webView;

    @NonNull
    public final Toolbar toolbar;

    public ActivityTermOfUseBinding(@NonNull ConstraintLayout rootView,
            @NonNull LottieAnimationView animationView,
            @NonNull WebView webView,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.animationView = animationView;
        this.webView = webView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTermOfUseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTermOfUseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false keeps the returned view as the layout's root, which bind then casts;
        // with true, the inflater would return the parent.
        View root = inflater.inflate(R.layout.activity_term_of_use, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTermOfUseBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, named in the exception when it is missing.
        int id;
        // A failed lookup breaks out here and reaches the throw, with id still naming the view
        // that was not found.
        missingId: {
            id = R.id.animationView;
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }
            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // Built only when all three views were found; the root cast throws ClassCastException
            // if the top view is not a ConstraintLayout.
            return new ActivityTermOfUseBinding((ConstraintLayout) rootView, animationView, webView, toolbar);
        }
        // The resource name, not the raw number, goes into the message; an id unknown to these
        // resources makes this call throw Resources.NotFoundException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
