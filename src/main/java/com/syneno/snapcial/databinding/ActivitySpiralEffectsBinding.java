package com.syneno.snapcial.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;

/**
 * References to every view of the spiral effects screen, one final field each, set only by the
 * constructor.
 */
public final class ActivitySpiralEffectsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView labelText;

    @NonNull
    public final RelativeLayout actionLayout;

    @NonNull
    public final RelativeLayout actionLayoutMore;

    /**
     * A text view named apply, separate from the btnApply button; the two are distinct fields.
     */
    @NonNull
    public final AppCompatTextView apply;

    @NonNull
    public final MaterialButton btnApply;

    @NonNull
    public final AppCompatImageView btnBack;

    @NonNull
    public final AppCompatImageView btnRedo;

    /**
     * btnSave is a MaterialButton here, while ActivityTemplateBinding uses the same name for a
     * text view.
     */
    @NonNull
    public final MaterialButton btnSave;

    @NonNull
    public final AppCompatImageView btnZoomIn;

    @NonNull
    public final AppCompatImageView btnZoomOut;

    /**
     * btnundo and btnundo2 are two distinct image views with near-identical names.
     */
    @NonNull
    public final AppCompatImageView btnundo;

    @NonNull
    public final AppCompatImageView btnundo2;

    @NonNull
    public final LinearLayout buttonLayout;

    @NonNull
    public final AppBarLayout containerTop;

    @NonNull
    public final AppCompatTextView counterText;

    @NonNull
    public final RelativeLayout effectPanel;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final FrameLayout imgContainer;

    @NonNull
    public final ImageView imgView;

    @NonNull
    public final LinearLayout layoutSeekBar;

    @NonNull
    public final LinearLayout layoutWithView;

    /**
     * A second ConstraintLayout besides rootView. The two are separate fields, so code must use
     * the one it means.
     */
    @NonNull
    public final ConstraintLayout main;

    /**
     * A nested binding object, not a View, so it cannot be added, hidden or measured directly like
     * the other fields.
     */
    @NonNull
    public final IncludeOfflineBinding offlineMain;

    @NonNull
    public final LinearLayout rightSection;

    @NonNull
    public final LinearLayout rightSection1;

    @NonNull
    public final RelativeLayout rlSpiral;

    @NonNull
    public final AppCompatImageView spiral;

    @NonNull
    public final AppCompatImageView spiral2;

    @NonNull
    public final AppCompatImageView spiral3;

    @NonNull
    public final ConstraintLayout toolIntensity;

    @NonNull
    public final ConstraintLayout toolIntensityAD;

    /**
     * MotionLayout is a ConstraintLayout subclass, so transitions apply to it as well as plain
     * constraints.
     */
    @NonNull
    public final MotionLayout toolIntensityMotion;

    @NonNull
    public final CircularProgressIndicator toolIntensityProgress;

    @NonNull
    public final CircularProgressIndicator toolIntensityProgressAD;

    @NonNull
    public final RelativeLayout toolRedius;

    @NonNull
    public final RelativeLayout toolStrength;

    @NonNull
    public final AppCompatSeekBar toolrediusSeekBar;

    @NonNull
    public final FrameLayout txtContainer;

    @NonNull
    public final TabLayout typeTabLayout;

    @NonNull
    public final TabLayout viewTabLayout;

    @NonNull
    public final RelativeLayout viewToolIntensity;

    /**
     * viewToolS1 and viewToolS3 are text views, while viewToolS2 between them is a RelativeLayout,
     * so the three cannot be handled as one type.
     */
    @NonNull
    public final AppCompatTextView viewToolS1;

    @NonNull
    public final RelativeLayout viewToolS2;

    @NonNull
    public final AppCompatTextView viewToolS3;

    /**
     * Two independent ViewPager2 fields; viewViewPager2 is a separate view, not part of
     * viewViewPager.
     */
    @NonNull
    public final ViewPager2 viewViewPager;

    @NonNull
    public final ViewPager2 viewViewPager2;

    public ActivitySpiralEffectsBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull AppCompatTextView labelText,
                                         @NonNull RelativeLayout actionLayout,
                                         @NonNull RelativeLayout actionLayoutMore,
                                         @NonNull AppCompatTextView apply,
                                         @NonNull MaterialButton btnApply,
                                         @NonNull AppCompatImageView btnBack,
                                         @NonNull AppCompatImageView btnRedo,
                                         @NonNull MaterialButton btnSave,
                                         @NonNull AppCompatImageView btnZoomIn,
                                         @NonNull AppCompatImageView btnZoomOut,
                                         @NonNull AppCompatImageView btnundo,
                                         @NonNull AppCompatImageView btnundo2,
                                         @NonNull LinearLayout buttonLayout,
                                         @NonNull AppBarLayout containerTop,
                                         @NonNull AppCompatTextView counterText,
                                         @NonNull RelativeLayout effectPanel,
                                         @NonNull FrameLayout frameLayout,
                                         @NonNull FrameLayout imgContainer,
                                         @NonNull ImageView imgView,
                                         @NonNull LinearLayout layoutSeekBar,
                                         @NonNull LinearLayout layoutWithView,
                                         @NonNull ConstraintLayout main,
                                         @NonNull IncludeOfflineBinding offlineMain,
                                         @NonNull LinearLayout rightSection,
                                         @NonNull LinearLayout rightSection1,
                                         @NonNull RelativeLayout rlSpiral,
                                         @NonNull AppCompatImageView spiral,
                                         @NonNull AppCompatImageView spiral2,
                                         @NonNull AppCompatImageView spiral3,
                                         @NonNull ConstraintLayout toolIntensity,
                                         @NonNull ConstraintLayout toolIntensityAD,
                                         @NonNull MotionLayout toolIntensityMotion,
                                         @NonNull CircularProgressIndicator toolIntensityProgress,
                                         @NonNull CircularProgressIndicator toolIntensityProgressAD,
                                         @NonNull RelativeLayout toolRedius,
                                         @NonNull RelativeLayout toolStrength,
                                         @NonNull AppCompatSeekBar toolrediusSeekBar,
                                         @NonNull FrameLayout txtContainer,
                                         @NonNull TabLayout typeTabLayout,
                                         @NonNull TabLayout viewTabLayout,
                                         @NonNull RelativeLayout viewToolIntensity,
                                         @NonNull AppCompatTextView viewToolS1,
                                         @NonNull RelativeLayout viewToolS2,
                                         @NonNull AppCompatTextView viewToolS3,
                                         @NonNull ViewPager2 viewViewPager,
                                         @NonNull ViewPager2 viewViewPager2) {
        // Reference assignment only. Since the fields are final, this is the one place each view
        // can be set.
        this.rootView = rootView;
        this.labelText = labelText;
        this.actionLayout = actionLayout;
        this.actionLayoutMore = actionLayoutMore;
        this.apply = apply;
        this.btnApply = btnApply;
        this.btnBack = btnBack;
        this.btnRedo = btnRedo;
        this.btnSave = btnSave;
        this.btnZoomIn = btnZoomIn;
        this.btnZoomOut = btnZoomOut;
        this.btnundo = btnundo;
        this.btnundo2 = btnundo2;
        this.buttonLayout = buttonLayout;
        this.containerTop = containerTop;
        this.counterText = counterText;
        this.effectPanel = effectPanel;
        this.frameLayout = frameLayout;
        this.imgContainer = imgContainer;
        this.imgView = imgView;
        this.layoutSeekBar = layoutSeekBar;
        this.layoutWithView = layoutWithView;
        this.main = main;
        this.offlineMain = offlineMain;
        this.rightSection = rightSection;
        this.rightSection1 = rightSection1;
        this.rlSpiral = rlSpiral;
        this.spiral = spiral;
        this.spiral2 = spiral2;
        this.spiral3 = spiral3;
        this.toolIntensity = toolIntensity;
        this.toolIntensityAD = toolIntensityAD;
        this.toolIntensityMotion = toolIntensityMotion;
        this.toolIntensityProgress = toolIntensityProgress;
        this.toolIntensityProgressAD = toolIntensityProgressAD;
        this.toolRedius = toolRedius;
        this.toolStrength = toolStrength;
        this.toolrediusSeekBar = toolrediusSeekBar;
        this.txtContainer = txtContainer;
        this.typeTabLayout = typeTabLayout;
        this.viewTabLayout = viewTabLayout;
        this.viewToolIntensity = viewToolIntensity;
        this.viewToolS1 = viewToolS1;
        this.viewToolS2 = viewToolS2;
        this.viewToolS3 = viewToolS3;
        this.viewViewPager = viewViewPager;
        this.viewViewPager2 = viewViewPager2;
    }

}
