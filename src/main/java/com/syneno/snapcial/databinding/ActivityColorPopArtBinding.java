package com.syneno.snapcial.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds direct references to the views of one inflated layout.
 */
public final class ActivityColorPopArtBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final LinearLayout toolLayout;

    @NonNull
    public final AppCompatImageView firstIcon;

    @NonNull
    public final AppCompatImageView secondIcon;

    @NonNull
    public final ImageView thirdImage;

    @NonNull
    public final AppCompatTextView captionText;

    @NonNull
    public final CardView previewCard;

    /**
     * Separate from rootView; getRoot returns rootView, not this field.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final RelativeLayout controlLayout;

    @NonNull
    public final AppCompatImageView leftIcon;

    @NonNull
    public final AppCompatImageView rightIcon;

    /**
     * Five seek bars share one type and are kept apart only by parameter position.
     */
    @NonNull
    public final AppCompatSeekBar contrastSeekBar;

    @NonNull
    public final AppCompatSeekBar brightnessSeekBar;

    @NonNull
    public final AppCompatSeekBar saturationSeekBar;

    @NonNull
    public final AppCompatSeekBar intensitySeekBar;

    @NonNull
    public final AppCompatSeekBar alphaSeekBar;

    /**
     * Five labels share one type, so their constructor order must match their fields.
     */
    @NonNull
    public final AppCompatTextView contrastLabel;

    @NonNull
    public final AppCompatTextView brightnessLabel;

    @NonNull
    public final AppCompatTextView saturationLabel;

    @NonNull
    public final AppCompatTextView intensityLabel;

    @NonNull
    public final AppCompatTextView alphaLabel;

    /**
     * Arguments are taken by position. The five seek bars, five labels, four image views and two
     * plain ImageViews each share a type, so swapping any two compiles and silently binds the
     * wrong view.
     */
    public ActivityColorPopArtBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull ImageView coverImage,
                                      @NonNull LinearLayout toolLayout,
                                      @NonNull AppCompatImageView firstIcon,
                                      @NonNull AppCompatImageView secondIcon,
                                      @NonNull ImageView thirdImage,
                                      @NonNull AppCompatTextView captionText,
                                      @NonNull CardView previewCard,
                                      @NonNull ConstraintLayout rootLayout,
                                      @NonNull RelativeLayout controlLayout,
                                      @NonNull AppCompatImageView leftIcon,
                                      @NonNull AppCompatImageView rightIcon,
                                      @NonNull AppCompatSeekBar contrastSeekBar,
                                      @NonNull AppCompatSeekBar brightnessSeekBar,
                                      @NonNull AppCompatSeekBar saturationSeekBar,
                                      @NonNull AppCompatSeekBar intensitySeekBar,
                                      @NonNull AppCompatSeekBar alphaSeekBar,
                                      @NonNull AppCompatTextView contrastLabel,
                                      @NonNull AppCompatTextView brightnessLabel,
                                      @NonNull AppCompatTextView saturationLabel,
                                      @NonNull AppCompatTextView intensityLabel,
                                      @NonNull AppCompatTextView alphaLabel) {
        // Only stores references. @NonNull is not enforced at runtime, so a null argument is kept.
        this.rootView = rootView;
        this.coverImage = coverImage;
        this.toolLayout = toolLayout;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdImage = thirdImage;
        this.captionText = captionText;
        this.previewCard = previewCard;
        this.rootLayout = rootLayout;
        this.controlLayout = controlLayout;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.contrastSeekBar = contrastSeekBar;
        this.brightnessSeekBar = brightnessSeekBar;
        this.saturationSeekBar = saturationSeekBar;
        this.intensitySeekBar = intensitySeekBar;
        this.alphaSeekBar = alphaSeekBar;
        this.contrastLabel = contrastLabel;
        this.brightnessLabel = brightnessLabel;
        this.saturationLabel = saturationLabel;
        this.intensityLabel = intensityLabel;
        this.alphaLabel = alphaLabel;
    }

    /**
     * Returns rootView, the top of this layout's view tree.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
