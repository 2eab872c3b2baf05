package com.syneno.snapcial.databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Footer item with two image views. img and img2 share a type, so their argument order decides
 * which view each field refers to.
 */
public final class FooterItemBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final ImageView img;
    public final ImageView img2;

    public FooterItemBinding(RelativeLayout rootView, ImageView img, ImageView img2) {
        this.rootView = rootView;
        this.img = img;
        this.img2 = img2;
    }
}
