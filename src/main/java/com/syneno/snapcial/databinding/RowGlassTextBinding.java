package com.syneno.snapcial.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class RowGlassTextBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final AppCompatTextView glassText;

    /**
     * Holds the RelativeLayout root and its single text view. Neither reference changes after
     * construction.
     */
    public RowGlassTextBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatTextView glassText) {
        this.rootView = rootView;
        this.glassText = glassText;
    }
}
