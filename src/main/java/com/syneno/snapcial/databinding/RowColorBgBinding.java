package com.syneno.snapcial.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

public final class RowColorBgBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final AppCompatImageView colorImage;

    @NonNull
    public final RelativeLayout colorLayout;

    /**
     * colorLayout precedes colorImage here, the reverse of field order. rootView and colorLayout
     * are both RelativeLayout, so swapping them compiles.
     */
    public RowColorBgBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout colorLayout,
            @NonNull AppCompatImageView colorImage) {
        this.rootView = rootView;
        this.colorImage = colorImage;
        this.colorLayout = colorLayout;
    }
}
