package com.syneno.snapcial.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

public final class RowBlurListBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ShapeableImageView blurImage;

    /**
     * Both references are final. blurImage is a ShapeableImageView, unlike the AppCompat images in
     * neighbouring bindings.
     */
    public RowBlurListBinding(@NonNull RelativeLayout rootView, @NonNull ShapeableImageView blurImage) {
        this.rootView = rootView;
        this.blurImage = blurImage;
    }
}
