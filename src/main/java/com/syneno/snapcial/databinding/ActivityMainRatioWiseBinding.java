package com.syneno.snapcial.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds 43 view references for activity_main_ratio_wise. Every field is final and assigned once in
 * the constructor, so a binding cannot be re-pointed at other views later. Build a new instance
 * instead.
 */
public final class ActivityMainRatioWiseBinding implements ViewBinding {

    @NonNull public final View separatorView;
    @NonNull public final LinearLayout leftPanel;
    @NonNull public final LinearLayout rightPanel;
    @NonNull public final ImageView logoImage;
    @NonNull public final LinearLayout topPanel;
    @NonNull public final ImageView arrowImage;
    @NonNull public final LinearLayout bannerContainer;
    @NonNull public final LinearLayout tabContainer;
    @NonNull public final LinearLayout footerContainer;
    @NonNull public final LinearLayout headerContainer;
    @NonNull public final LinearLayout contentContainer;
    @NonNull public final RelativeLayout overlayLayout;
    @NonNull public final LinearLayout buttonRow;
    @NonNull public final TextView titleText;
    @NonNull public final ImageView closeImage;
    @NonNull public final LinearLayout promoContainer;
    @NonNull public final FrameLayout fragmentHost;
    @NonNull public final RecyclerView itemList;
    @NonNull public final ImageView checkIcon;
    @NonNull public final ImageView shareImage;
    @NonNull public final ImageView saveImage;
    @NonNull public final ImageView deleteImage;
    @NonNull public final SwitchCompat toggleSwitch;
    @NonNull public final LinearLayout proBanner;
    @NonNull public final LinearLayout adContainer;
    @NonNull public final RelativeLayout loadingOverlay;
    @NonNull public final ConstraintLayout constraintContent;
    @NonNull public final LinearLayout bottomSheet;
    @NonNull public final RelativeLayout emptyState;
    @NonNull public final LottieAnimationView animationView;
    @NonNull public final LinearLayout gridContainer;
    @NonNull public final RecyclerView storyList;
    /**
     * categoryTabs and filterTabs are both TabLayouts. Only their argument position tells them
     * apart.
     */
    @NonNull public final TabLayout categoryTabs;
    @NonNull public final TabLayout filterTabs;
    @NonNull public final AppCompatTextView titleLabel;
    @NonNull public final AppCompatTextView subtitleLabel;
    @NonNull public final AppCompatTextView priceLabel;
    @NonNull public final AppCompatTextView actionLabel;
    @NonNull public final View separatorTop;
    @NonNull public final View separatorMiddle;
    @NonNull public final View separatorBottom;
    /**
     * mainPager and previewPager are both ViewPager2. Only their argument position tells them
     * apart.
     */
    @NonNull public final ViewPager2 mainPager;
    @NonNull public final ViewPager2 previewPager;

    /**
     * Arguments bind strictly by position. Many share a type: 14 LinearLayouts, 7 ImageViews, 4
     * Views, 4 AppCompatTextViews, 3 RelativeLayouts, and 2 each of RecyclerView, TabLayout and
     * ViewPager2. Swapping two of the same type still compiles but binds the wrong views.
     */
    public ActivityMainRatioWiseBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View separatorView,
            @NonNull LinearLayout leftPanel,
            @NonNull LinearLayout rightPanel,
            @NonNull ImageView logoImage,
            @NonNull LinearLayout topPanel,
            @NonNull ImageView arrowImage,
            @NonNull LinearLayout bannerContainer,
            @NonNull LinearLayout tabContainer,
            @NonNull LinearLayout footerContainer,
            @NonNull LinearLayout headerContainer,
            @NonNull LinearLayout contentContainer,
            @NonNull RelativeLayout overlayLayout,
            @NonNull LinearLayout buttonRow,
            @NonNull TextView titleText,
            @NonNull ImageView closeImage,
            @NonNull LinearLayout promoContainer,
            @NonNull FrameLayout fragmentHost,
            @NonNull RecyclerView itemList,
            @NonNull ImageView checkIcon,
            @NonNull ImageView shareImage,
            @NonNull ImageView saveImage,
            @NonNull ImageView deleteImage,
            @NonNull SwitchCompat toggleSwitch,
            @NonNull LinearLayout proBanner,
            @NonNull LinearLayout adContainer,
            @NonNull RelativeLayout loadingOverlay,
            @NonNull ConstraintLayout constraintContent,
            @NonNull LinearLayout bottomSheet,
            @NonNull RelativeLayout emptyState,
            @NonNull LottieAnimationView animationView,
            @NonNull LinearLayout gridContainer,
            @NonNull RecyclerView storyList,
            @NonNull TabLayout categoryTabs,
            @NonNull TabLayout filterTabs,
            @NonNull AppCompatTextView titleLabel,
            @NonNull AppCompatTextView subtitleLabel,
            @NonNull AppCompatTextView priceLabel,
            @NonNull AppCompatTextView actionLabel,
            @NonNull View separatorTop,
            @NonNull View separatorMiddle,
            @NonNull View separatorBottom,
            @NonNull ViewPager2 mainPager,
            @NonNull ViewPager2 previewPager) {
        // rootView is deliberately not assigned to anything. Only the 43 child views are retained,
        // which is why getRoot has nothing to return.
        this.separatorView = separatorView;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.logoImage = logoImage;
        this.topPanel = topPanel;
        this.arrowImage = arrowImage;
        this.bannerContainer = bannerContainer;
        this.tabContainer = tabContainer;
        this.footerContainer = footerContainer;
        this.headerContainer = headerContainer;
        this.contentContainer = contentContainer;
        this.overlayLayout = overlayLayout;
        this.buttonRow = buttonRow;
        this.titleText = titleText;
        this.closeImage = closeImage;
        this.promoContainer = promoContainer;
        this.fragmentHost = fragmentHost;
        this.itemList = itemList;
        this.checkIcon = checkIcon;
        this.shareImage = shareImage;
        this.saveImage = saveImage;
        this.deleteImage = deleteImage;
        this.toggleSwitch = toggleSwitch;
        this.proBanner = proBanner;
        this.adContainer = adContainer;
        this.loadingOverlay = loadingOverlay;
        this.constraintContent = constraintContent;
        this.bottomSheet = bottomSheet;
        this.emptyState = emptyState;
        this.animationView = animationView;
        this.gridContainer = gridContainer;
        this.storyList = storyList;
        this.categoryTabs = categoryTabs;
        this.filterTabs = filterTabs;
        this.titleLabel = titleLabel;
        this.subtitleLabel = subtitleLabel;
        this.priceLabel = priceLabel;
        this.actionLabel = actionLabel;
        this.separatorTop = separatorTop;
        this.separatorMiddle = separatorMiddle;
        this.separatorBottom = separatorBottom;
        this.mainPager = mainPager;
        this.previewPager = previewPager;
    }

    // The root view passed to the constructor is not kept by this binding.
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Always throws. A caller that needs the root must keep the ConstraintLayout it passed to
        // the constructor.
        throw new UnsupportedOperationException("activity_main_ratio_wise root view is not kept");
    }
}
