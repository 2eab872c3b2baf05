/*
 * Wraps the root LinearLayout of R.layout.image_save_screen with no children bound; both inflate
 * overloads end in bind, which casts the root and constructs the holder.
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

public final class ImageSaveScreenBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public ImageSaveScreenBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageSaveScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent: the root comes back detached without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageSaveScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is manual, so attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.image_save_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageSaveScreenBinding bind(@NonNull View rootView) {
        // ClassCastException if the root is not a LinearLayout.
        return new ImageSaveScreenBinding((LinearLayout) rootView);
    }
}
