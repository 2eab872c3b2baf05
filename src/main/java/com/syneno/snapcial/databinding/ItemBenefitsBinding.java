package com.syneno.snapcial.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Pairs an icon image with a title text inside a ConstraintLayout root.
 */
public final class ItemBenefitsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * The arguments follow field order. Image and text have different types, so a swap fails to
     * compile.
     */
    public ItemBenefitsBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView iconImage,
            @NonNull AppCompatTextView titleText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.titleText = titleText;
    }
}
