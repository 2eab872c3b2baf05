package com.syneno.snapcial.databinding;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Exposes a single image view, taken from the constructor's first argument.
 */
public final class SnapcialCustomLayoutBinding implements ViewBinding {
    public final AppCompatImageView image;

    public SnapcialCustomLayoutBinding(AppCompatImageView image, AppCompatImageView icon, AppCompatTextView titleText, AppCompatButton actionButton, AppCompatTextView descriptionText, AppCompatImageView closeIcon) {
        this.image = image;
    }
}
