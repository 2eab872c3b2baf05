package com.syneno.snapcial.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

public final class RowColorBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout colorContainer;

    @NonNull
    public final AppCompatImageView colorSelection;

    @NonNull
    public final AppCompatImageView colorTint;

    /**
     * colorSelection and colorTint are both AppCompatImageView. Passing them swapped compiles but
     * binds selection and tint to the wrong views. colorContainer comes last.
     */
    public RowColorBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatImageView colorSelection,
            @NonNull AppCompatImageView colorTint,
            @NonNull RelativeLayout colorContainer) {
        this.rootView = rootView;
        this.colorContainer = colorContainer;
        this.colorSelection = colorSelection;
        this.colorTint = colorTint;
    }
}
