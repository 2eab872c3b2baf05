package com.syneno.snapcial.databinding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Only rootView is stored as a field. Any child view has to be reached through rootView.
 */
public final class RowHomeMaterialDataListBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    public RowHomeMaterialDataListBinding(@NonNull RelativeLayout rootView,
            @NonNull CircularProgressIndicator materialProgress,
            @NonNull MaterialButton shareButton,
            @NonNull LinearLayout rowFreemium,
            @NonNull LinearLayout rowPro,
            @NonNull CardView cardView,
            @NonNull AppCompatImageView imageView) {
        this.rootView = rootView;
    }
}
