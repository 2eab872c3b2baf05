/*
 * Gives typed access to the activity_sticker layout's LinearLayout root: inflate builds the tree,
 * bind wraps it, and getRoot keeps returning that instance.
 */
package com.syneno.snapcial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneno.snapcial.R;

public final class ActivityStickerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public ActivityStickerBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Detached inflate: no parent container and no attaching; the root is returned for the caller
     * to place.
     */
    @NonNull
    public static ActivityStickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityStickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach false and adding manually keeps a single bind call after either
        // path.
        View root = inflater.inflate(R.layout.activity_sticker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityStickerBinding bind(@NonNull View rootView) {
        // The cast assumes the layout file declares a LinearLayout root.
        return new ActivityStickerBinding((LinearLayout) rootView);
    }
}
