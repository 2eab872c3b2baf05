package com.syneno.snapcial.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * A banner image and its LinearLayout, both inside a ConstraintLayout root.
 */
public final class ItemHomeBannerImageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout bannerLayout;

    @NonNull
    public final AppCompatImageView bannerImage;

    /**
     * The order matches the fields: root, layout, image. All three types differ, so a misordered
     * call does not compile.
     */
    public ItemHomeBannerImageBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout bannerLayout,
            @NonNull AppCompatImageView bannerImage) {
        this.rootView = rootView;
        this.bannerLayout = bannerLayout;
        this.bannerImage = bannerImage;
    }
}
