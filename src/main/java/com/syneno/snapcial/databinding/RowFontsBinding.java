package com.syneno.snapcial.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class RowFontsBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final AppCompatImageView fontImage;

    @NonNull
    public final AppCompatTextView fontText;

    /**
     * The order matches the fields: root, image, text. Each type is distinct, so a misordered call
     * fails at compile time.
     */
    public RowFontsBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView fontImage,
            @NonNull AppCompatTextView fontText) {
        this.rootView = rootView;
        this.fontImage = fontImage;
        this.fontText = fontText;
    }
}
