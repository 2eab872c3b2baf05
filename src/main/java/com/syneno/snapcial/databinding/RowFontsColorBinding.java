package com.syneno.snapcial.databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

public final class RowFontsColorBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView colorImage;

    @NonNull
    public final AppCompatImageView selectionImage;

    @NonNull
    public final RelativeLayout colorContainer;

    /**
     * colorImage is a plain ImageView, while selectionImage is an AppCompatImageView. rootView and
     * colorContainer are both RelativeLayout, so those two can be swapped unnoticed.
     */
    public RowFontsColorBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView colorImage,
            @NonNull AppCompatImageView selectionImage,
            @NonNull RelativeLayout colorContainer) {
        this.rootView = rootView;
        this.colorImage = colorImage;
        this.selectionImage = selectionImage;
        this.colorContainer = colorContainer;
    }
}
