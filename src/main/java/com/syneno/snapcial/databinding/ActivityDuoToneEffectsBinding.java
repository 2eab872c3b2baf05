package com.syneno.snapcial.databinding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds direct references to the views of one inflated layout. Its root is a RelativeLayout.
 */
public final class ActivityDuoToneEffectsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatImageView firstImage;

    @NonNull
    public final AppCompatTextView firstLabel;

    @NonNull
    public final AppCompatImageView secondImage;

    @NonNull
    public final AppCompatTextView secondLabel;

    @NonNull
    public final LinearLayout effectsLayout;

    @NonNull
    public final AppCompatImageView effectIcon;

    /**
     * The numbered colorLayout fields are told apart only by the order of their constructor
     * arguments.
     */
    @NonNull
    public final RelativeLayout colorLayout1;

    @NonNull
    public final RelativeLayout colorLayout2;

    @NonNull
    public final RelativeLayout colorLayout3;

    @NonNull
    public final LinearLayout sliderLayout;

    @NonNull
    public final RelativeLayout panelLayout;

    /**
     * toneIcon1 through toneIcon5 share one type, so their argument order must follow the
     * numbering.
     */
    @NonNull
    public final AppCompatImageView toneIcon1;

    @NonNull
    public final AppCompatImageView toneIcon2;

    @NonNull
    public final AppCompatImageView toneIcon3;

    @NonNull
    public final AppCompatImageView toneIcon4;

    @NonNull
    public final AppCompatImageView toneIcon5;

    @NonNull
    public final RecyclerView effectList;

    @NonNull
    public final AppCompatImageView closeIcon;

    /**
     * Arguments are taken by position. Four RelativeLayouts besides the root, seven image views
     * and two text views share types, so a swapped pair compiles and silently binds the wrong
     * view.
     */
    public ActivityDuoToneEffectsBinding(@NonNull RelativeLayout rootView,
                                         @NonNull AppCompatImageView firstImage,
                                         @NonNull AppCompatTextView firstLabel,
                                         @NonNull AppCompatImageView secondImage,
                                         @NonNull AppCompatTextView secondLabel,
                                         @NonNull LinearLayout effectsLayout,
                                         @NonNull AppCompatImageView effectIcon,
                                         @NonNull RelativeLayout colorLayout1,
                                         @NonNull RelativeLayout colorLayout2,
                                         @NonNull RelativeLayout colorLayout3,
                                         @NonNull LinearLayout sliderLayout,
                                         @NonNull RelativeLayout panelLayout,
                                         @NonNull AppCompatImageView toneIcon1,
                                         @NonNull AppCompatImageView toneIcon2,
                                         @NonNull AppCompatImageView toneIcon3,
                                         @NonNull AppCompatImageView toneIcon4,
                                         @NonNull AppCompatImageView toneIcon5,
                                         @NonNull RecyclerView effectList,
                                         @NonNull AppCompatImageView closeIcon) {
        // Only stores references. @NonNull is not checked at runtime, so a null argument would be
        // kept.
        this.rootView = rootView;
        this.firstImage = firstImage;
        this.firstLabel = firstLabel;
        this.secondImage = secondImage;
        this.secondLabel = secondLabel;
        this.effectsLayout = effectsLayout;
        this.effectIcon = effectIcon;
        this.colorLayout1 = colorLayout1;
        this.colorLayout2 = colorLayout2;
        this.colorLayout3 = colorLayout3;
        this.sliderLayout = sliderLayout;
        this.panelLayout = panelLayout;
        this.toneIcon1 = toneIcon1;
        this.toneIcon2 = toneIcon2;
        this.toneIcon3 = toneIcon3;
        this.toneIcon4 = toneIcon4;
        this.toneIcon5 = toneIcon5;
        this.effectList = effectList;
        this.closeIcon = closeIcon;
    }

    /**
     * The covariant return type gives callers a RelativeLayout without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
