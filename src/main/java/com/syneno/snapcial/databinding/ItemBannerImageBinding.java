package com.syneno.snapcial.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the ConstraintLayout root and its banner image. Both references are final and are set only
 * by the constructor.
 */
public final class ItemBannerImageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView bannerImage;

    public ItemBannerImageBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView bannerImage) {
        this.rootView = rootView;
        this.bannerImage = bannerImage;
    }
}
