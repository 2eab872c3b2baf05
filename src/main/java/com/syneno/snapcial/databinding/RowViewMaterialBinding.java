package com.syneno.snapcial.databinding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Groups a root LinearLayout, an image, a circular progress indicator and an inner container; the
 * constructor stores each reference as passed, without null checks.
 */
public final class RowViewMaterialBinding implements ViewBinding {
    public final LinearLayout root;
    public final AppCompatImageView image;
    public final CircularProgressIndicator progress;
    public final RelativeLayout container;

    public RowViewMaterialBinding(LinearLayout root, AppCompatImageView image, CircularProgressIndicator progress, RelativeLayout container) {
        this.root = root;
        this.image = image;
        this.progress = progress;
        this.container = container;
    }
}
