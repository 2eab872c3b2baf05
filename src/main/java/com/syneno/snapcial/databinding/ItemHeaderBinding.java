package com.syneno.snapcial.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemHeaderBinding implements ViewBinding {
    @NonNull
    public final android.widget.TextView rootView;

    @NonNull
    public final android.widget.TextView primaryText;

    /**
     * Both parameters are TextViews, so swapping them still compiles. Keep rootView first.
     */
    public ItemHeaderBinding(@NonNull android.widget.TextView rootView, @NonNull android.widget.TextView primaryText) {
        this.rootView = rootView;
        this.primaryText = primaryText;
    }
}
