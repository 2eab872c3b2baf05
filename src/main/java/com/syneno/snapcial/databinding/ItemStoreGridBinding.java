package com.syneno.snapcial.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

public final class ItemStoreGridBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final AppCompatImageView gridImage;

    @NonNull
    public final RelativeLayout gridItemLayout;

    /**
     * gridItemLayout comes before gridImage here, the reverse of field order. rootView and
     * gridItemLayout are both RelativeLayout, so mixing those two compiles.
     */
    public ItemStoreGridBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout gridItemLayout,
            @NonNull AppCompatImageView gridImage) {
        this.rootView = rootView;
        this.gridImage = gridImage;
        this.gridItemLayout = gridItemLayout;
    }
}
