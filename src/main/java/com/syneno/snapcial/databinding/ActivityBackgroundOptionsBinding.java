package com.syneno.snapcial.databinding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds direct references to the views of one inflated layout.
 */
public final class ActivityBackgroundOptionsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    public final AppCompatSeekBar seekBar;

    public final AppCompatImageView previewImage;

    public final AppCompatTextView titleText;

    public final AppCompatTextView labelText;

    public final AppCompatTextView valueText;

    public final LinearLayout colorLayout;

    public final LinearLayout gradientLayout;

    public final LinearLayout solidLayout;

    public final LinearLayout imageLayout;

    public final LinearLayout patternLayout;

    public final AppCompatImageView patternIcon;

    public final LinearLayout blurLayout;

    public final AppCompatImageView blurIcon;

    public final RelativeLayout toolbarLayout;

    public final LinearLayout bottomLayout;

    public final RelativeLayout topPanel;

    public final RelativeLayout bottomPanel;

    public final AppCompatImageView doneIcon;

    public final AppCompatImageView cancelIcon;

    public final RecyclerView optionList;

    public final RecyclerView thumbnailList;

    public final AppCompatImageView backIcon;

    /**
     * Arguments are taken by position. There are seven LinearLayouts, six image views, three
     * RelativeLayouts, three text views and two RecyclerViews of identical types, so a swapped
     * pair compiles and silently binds the wrong view.
     */
    public ActivityBackgroundOptionsBinding(@NonNull ConstraintLayout rootView,
                                            @NonNull AppCompatSeekBar seekBar,
                                            @NonNull AppCompatImageView previewImage,
                                            @NonNull AppCompatTextView titleText,
                                            @NonNull AppCompatTextView labelText,
                                            @NonNull AppCompatTextView valueText,
                                            @NonNull LinearLayout colorLayout,
                                            @NonNull LinearLayout gradientLayout,
                                            @NonNull LinearLayout solidLayout,
                                            @NonNull LinearLayout imageLayout,
                                            @NonNull LinearLayout patternLayout,
                                            @NonNull AppCompatImageView patternIcon,
                                            @NonNull LinearLayout blurLayout,
                                            @NonNull AppCompatImageView blurIcon,
                                            @NonNull RelativeLayout toolbarLayout,
                                            @NonNull LinearLayout bottomLayout,
                                            @NonNull RelativeLayout topPanel,
                                            @NonNull RelativeLayout bottomPanel,
                                            @NonNull AppCompatImageView doneIcon,
                                            @NonNull AppCompatImageView cancelIcon,
                                            @NonNull RecyclerView optionList,
                                            @NonNull RecyclerView thumbnailList,
                                            @NonNull AppCompatImageView backIcon) {
        // Only stores references. The @NonNull annotations are not enforced at runtime, so a null
        // argument would be kept.
        this.rootView = rootView;
        this.seekBar = seekBar;
        this.previewImage = previewImage;
        this.titleText = titleText;
        this.labelText = labelText;
        this.valueText = valueText;
        this.colorLayout = colorLayout;
        this.gradientLayout = gradientLayout;
        this.solidLayout = solidLayout;
        this.imageLayout = imageLayout;
        this.patternLayout = patternLayout;
        this.patternIcon = patternIcon;
        this.blurLayout = blurLayout;
        this.blurIcon = blurIcon;
        this.toolbarLayout = toolbarLayout;
        this.bottomLayout = bottomLayout;
        this.topPanel = topPanel;
        this.bottomPanel = bottomPanel;
        this.doneIcon = doneIcon;
        this.cancelIcon = cancelIcon;
        this.optionList = optionList;
        this.thumbnailList = thumbnailList;
        this.backIcon = backIcon;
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
