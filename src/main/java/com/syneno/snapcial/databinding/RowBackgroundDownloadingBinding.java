package com.syneno.snapcial.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

public final class RowBackgroundDownloadingBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final AppCompatImageView downloadImage;

    /**
     * Holds only the RelativeLayout root and one image. Both are final and assigned once here.
     */
    public RowBackgroundDownloadingBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatImageView downloadImage) {
        this.rootView = rootView;
        this.downloadImage = downloadImage;
    }
}
