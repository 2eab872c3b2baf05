/*
 * Inflates the privacy-policy layout and binds its toolbar, title text and WebView, looking each
 * one up beneath the root in a fixed order. The first view not found stops the lookups, and its
 * resource name goes into a NullPointerException. A binding is therefore only built with all three
 * views present.
 */
package com.syneno.snapcial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneno.snapcial.R;

public final class ActivityPrivacyPolicyBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final AppCompatTextView ppTitle;

    @NonNull
    public final WebView webView;

    public ActivityPrivacyPolicyBinding(@NonNull ConstraintLayout rootView,
            @NonNull Toolbar toolbar,
            @NonNull AppCompatTextView ppTitle,
            @NonNull WebView webView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.ppTitle = ppTitle;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false and attaching by hand afterwards keeps the returned
        // view as the layout's own root, which bind needs to cast to ConstraintLayout.
        View root = inflater.inflate(R.layout.activity_privacy_policy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPrivacyPolicyBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, named in the exception when it is missing.
        int id;
        // Every failed lookup breaks out of this labelled block, skipping the return and falling
        // through to the throw, with id still holding the id that failed.
        missingId: {
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.ppTitle;
            AppCompatTextView ppTitle = ViewBindings.findChildViewById(rootView, id);
            if (ppTitle == null) {
                break missingId;
            }
            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }
            // Reached only when all three lookups succeeded; the root cast throws
            // ClassCastException if the layout's top view is not a ConstraintLayout.
            return new ActivityPrivacyPolicyBinding((ConstraintLayout) rootView, toolbar, ppTitle, webView);
        }
        // The label and this local share the name missingId, which Java allows because labels live
        // in their own namespace.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
