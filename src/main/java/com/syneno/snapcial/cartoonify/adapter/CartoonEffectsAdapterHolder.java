/*
 * Holds one cartoon effect row's views: the effect image, a Lottie download animation and a
 * selected marker, looked up once in the constructor.
 */
package com.syneno.snapcial.cartoonify.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.syneno.snapcial.R;

import org.jetbrains.annotations.NotNull;

public final class CartoonEffectsAdapterHolder extends RecyclerView.ViewHolder {
    public final AppCompatImageView effectImage;
    public final LottieAnimationView downloadingAnimation;
    public final AppCompatImageView selectedMark;

    public CartoonEffectsAdapterHolder(@NotNull View itemView) {
        super(itemView);
        // Each lookup is scoped to itemView and yields null if that id is absent from the row
        // layout.
        effectImage = itemView.findViewById(R.id.rowImgCartoon);
        downloadingAnimation = itemView.findViewById(R.id.rowDownloadingAnim);
        selectedMark = itemView.findViewById(R.id.selectedRow);
    }
}
