/*
 * Inflates the splash layout and binds its progress container, progress text switcher, header
 * layout and linear progress indicator. bind looks them up beneath the root in that order and
 * stops at the first one missing, throwing a NullPointerException with its resource name.
 * Otherwise it casts the root to ConstraintLayout and builds the holder.
 */
package com.syneno.snapcial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import com.syneno.snapcial.R;

public final class ActivitySplashBinding implements ViewBinding {
    /**
     * The top view; bind casts the inflated root to this type.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout layoutProgress;

    /**
     * Typed as TextSwitcher rather than TextView, so callers set text through the switcher's own
     * methods.
     */
    @NonNull
    public final TextSwitcher tvProgressText;

    /**
     * A ConstraintLayout found beneath the root, so it is a separate view from rootView even
     * though both share the type.
     */
    @NonNull
    public final ConstraintLayout clToolbar;

    /**
     * A Material LinearProgressIndicator, distinct from layoutProgress, which is a LinearLayout
     * with its own id.
     */
    @NonNull
    public final LinearProgressIndicator progressView;

    public ActivitySplashBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout layoutProgress,
            @NonNull TextSwitcher tvProgressText,
            @NonNull ConstraintLayout clToolbar,
            @NonNull LinearProgressIndicator progressView) {
        this.rootView = rootView;
        this.layoutProgress = layoutProgress;
        this.tvProgressText = tvProgressText;
        this.clToolbar = clToolbar;
        this.progressView = progressView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false, the inflater returns the layout's own root, which bind needs
        // for its cast; the parent only shapes layout parameters.
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySplashBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, named in the exception when it is missing.
        int id;
        // A failed lookup breaks out of this block and lands on the throw, with id naming the view
        // that was not found.
        missingId: {
            id = R.id.layoutProgress;
            LinearLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
            if (layoutProgress == null) {
                break missingId;
            }
            id = R.id.tvProgressText;
            TextSwitcher tvProgressText = ViewBindings.findChildViewById(rootView, id);
            if (tvProgressText == null) {
                break missingId;
            }
            id = R.id.clToolbar;
            ConstraintLayout clToolbar = ViewBindings.findChildViewById(rootView, id);
            if (clToolbar == null) {
                break missingId;
            }
            id = R.id.progressView;
            LinearProgressIndicator progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) {
                break missingId;
            }
            // Reached only after all four lookups succeeded; the root cast throws
            // ClassCastException if the top view is not a ConstraintLayout.
            return new ActivitySplashBinding((ConstraintLayout) rootView, layoutProgress, tvProgressText, clToolbar, progressView);
        }
        // Converts the numeric id into its resource name for the message; an id unknown to these
        // resources makes this call throw Resources.NotFoundException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
