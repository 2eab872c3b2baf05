package com.syneno.snapcial.databinding;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Exposes a single image view from its layout.
 */
public final class CustomSnapcialNativeRectengle2Binding implements ViewBinding {
    public final AppCompatImageView imageView;

    /**
     * Three arguments share the AppCompatImageView type; imageView is the one right after the
     * TextView, and swapping them compiles but binds the wrong view.
     */
    public CustomSnapcialNativeRectengle2Binding(AppCompatTextView appCompatTextView, AppCompatButton appCompatButton,
            TextView textView, AppCompatImageView imageView, AppCompatImageView imageViewTwo,
            AppCompatImageView imageViewThree) {
        this.imageView = imageView;
    }
}
