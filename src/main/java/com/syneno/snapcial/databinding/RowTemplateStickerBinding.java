package com.syneno.snapcial.databinding;

import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/**
 * Groups a root layout, two image views and an inner container; the constructor stores each as
 * passed, without null checks.
 */
public final class RowTemplateStickerBinding implements ViewBinding {
    public final RelativeLayout root;
    public final AppCompatImageView image;
    public final AppCompatImageView icon;
    public final RelativeLayout container;

    public RowTemplateStickerBinding(RelativeLayout root, AppCompatImageView image, AppCompatImageView icon, RelativeLayout container) {
        this.root = root;
        this.image = image;
        this.icon = icon;
        this.container = container;
    }
}
