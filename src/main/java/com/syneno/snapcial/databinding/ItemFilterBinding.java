package com.syneno.snapcial.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemFilterBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView filterImage;

    @NonNull
    public final AppCompatTextView nameText;

    @NonNull
    public final AppCompatTextView detailText;

    /**
     * nameText and detailText share a type, so swapping these two arguments still compiles and
     * silently crosses the two labels.
     */
    public ItemFilterBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView filterImage,
            @NonNull AppCompatTextView nameText, @NonNull AppCompatTextView detailText) {
        this.rootView = rootView;
        this.filterImage = filterImage;
        this.nameText = nameText;
        this.detailText = detailText;
    }
}
