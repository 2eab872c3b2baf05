/*
 * Gives the home screen's code one object with a typed field for each view it uses, so each view
 * is looked up once rather than on every use. Unlike the other holders here, it has no inflate or
 * bind factory. Whoever creates it must find every view itself and pass them all to the
 * constructor, together with the root. Nothing is looked up or checked inside the class: it only
 * stores what it is given and returns the root through getRoot.
 */
package com.syneno.snapcial.databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds direct references to the views of the home screen, one final field per view. Each field is
 * set once in the constructor and never reassigned. mainLayout is the root itself (its id).
 */
public final class ActivityHomeBinding implements ViewBinding {
    /**
     * The top view of the screen, returned as this very instance by getRoot; nothing here checks
     * that the other fields really sit inside it.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final LinearLayout actionBackground;
    @NonNull
    public final AppCompatTextView actionBarTitle;
    @NonNull
    public final LinearLayout actionCamera;
    @NonNull
    public final AppCompatImageView actionCollage;
    @NonNull
    public final AppCompatImageView actionDrawer;
    @NonNull
    public final LinearLayout actionFilter;
    @NonNull
    public final LinearLayout actionFreestyle;
    @NonNull
    public final LinearLayout actionMenuMyCreation;
    @NonNull
    public final AppCompatImageView actionMyCreation;
    /**
     * The only MaterialButton field, so the argument must be a MaterialButton or a subclass; the
     * compiler enforces this at the constructor call.
     */
    @NonNull
    public final MaterialButton actionNext;
    @NonNull
    public final AppCompatImageView actionPro;
    @NonNull
    public final LinearLayout actionSnappyInstall;
    @NonNull
    public final LinearLayout actionSpiral;
    @NonNull
    public final AppCompatImageView actionStore;
    @NonNull
    public final AppCompatImageView actionTemplate;
    @NonNull
    public final ConstraintLayout actionbarHome;
    @NonNull
    public final ConstraintLayout actionbarOptions;
    @NonNull
    public final LinearLayout adsContainerBottom;
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final ConstraintLayout clViewImage;
    @NonNull
    public final LinearLayout dotIndicator;
    @NonNull
    public final FrameLayout fragmentContainer;
    @NonNull
    public final AppCompatImageView imgHomeAdsIcon;
    @NonNull
    public final AppCompatImageView imgShime;
    @NonNull
    public final ShapeableImageView ivViewImage;
    @NonNull
    public final AppCompatImageView layoutAppLogo;
    @NonNull
    public final LinearLayout layoutGalleryAdsContainer;
    @NonNull
    public final ConstraintLayout layoutIncludeOffline;
    @NonNull
    public final ConstraintLayout mainLayout;
    @NonNull
    public final NestedScrollView mainScreenScroll;
    @NonNull
    public final LinearLayout nativeAdContainer;
    /**
     * progress and progressBar share the CircularProgressIndicator type, so the constructor tells
     * them apart only by argument position.
     */
    @NonNull
    public final CircularProgressIndicator progress;
    @NonNull
    public final CircularProgressIndicator progressBar;
    @NonNull
    public final RecyclerView rvNewLayout;
    @NonNull
    public final TabLayout tabLayoutDisCover;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final AppCompatTextView txtHomeAds;
    @NonNull
    public final AppCompatTextView txtSnappyProm;
    /**
     * Held apart from tabLayoutDisCover. Any link between a TabLayout and a ViewPager2 has to be
     * set up by the caller, since this class only stores references.
     */
    @NonNull
    public final ViewPager2 viewpagerDiscover;
    /**
     * Declared as RecyclerView, the same type as rvNewLayout, so code using this field gets
     * RecyclerView methods only, and the two can be swapped by position without a compile error.
     */
    @NonNull
    public final RecyclerView vp2HomeBanner;

    public ActivityHomeBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout actionBackground,
            @NonNull AppCompatTextView actionBarTitle, @NonNull LinearLayout actionCamera,
            @NonNull AppCompatImageView actionCollage, @NonNull AppCompatImageView actionDrawer,
            @NonNull LinearLayout actionFilter, @NonNull LinearLayout actionFreestyle,
            @NonNull LinearLayout actionMenuMyCreation, @NonNull AppCompatImageView actionMyCreation,
            @NonNull MaterialButton actionNext, @NonNull AppCompatImageView actionPro,
            @NonNull LinearLayout actionSnappyInstall, @NonNull LinearLayout actionSpiral,
            @NonNull AppCompatImageView actionStore, @NonNull AppCompatImageView actionTemplate,
            @NonNull ConstraintLayout actionbarHome, @NonNull ConstraintLayout actionbarOptions,
            @NonNull LinearLayout adsContainerBottom, @NonNull AppBarLayout appBarLayout,
            @NonNull ConstraintLayout clViewImage, @NonNull LinearLayout dotIndicator,
            @NonNull FrameLayout fragmentContainer, @NonNull AppCompatImageView imgHomeAdsIcon,
            @NonNull AppCompatImageView imgShime, @NonNull ShapeableImageView ivViewImage,
            @NonNull AppCompatImageView layoutAppLogo, @NonNull LinearLayout layoutGalleryAdsContainer,
            @NonNull ConstraintLayout layoutIncludeOffline, @NonNull ConstraintLayout mainLayout,
            @NonNull NestedScrollView mainScreenScroll, @NonNull LinearLayout nativeAdContainer,
            @NonNull CircularProgressIndicator progress, @NonNull CircularProgressIndicator progressBar,
            @NonNull RecyclerView rvNewLayout, @NonNull TabLayout tabLayoutDisCover, @NonNull Toolbar toolbar,
            @NonNull AppCompatTextView txtHomeAds, @NonNull AppCompatTextView txtSnappyProm,
            @NonNull ViewPager2 viewpagerDiscover, @NonNull RecyclerView vp2HomeBanner) {
        // Each final field must be assigned exactly once here or the class does not compile, so
        // adding a field means adding both a parameter and an assignment.
        this.rootView = rootView;
        this.actionBackground = actionBackground;
        this.actionBarTitle = actionBarTitle;
        this.actionCamera = actionCamera;
        this.actionCollage = actionCollage;
        this.actionDrawer = actionDrawer;
        this.actionFilter = actionFilter;
        this.actionFreestyle = actionFreestyle;
        this.actionMenuMyCreation = actionMenuMyCreation;
        this.actionMyCreation = actionMyCreation;
        this.actionNext = actionNext;
        this.actionPro = actionPro;
        this.actionSnappyInstall = actionSnappyInstall;
        this.actionSpiral = actionSpiral;
        this.actionStore = actionStore;
        this.actionTemplate = actionTemplate;
        this.actionbarHome = actionbarHome;
        this.actionbarOptions = actionbarOptions;
        this.adsContainerBottom = adsContainerBottom;
        this.appBarLayout = appBarLayout;
        this.clViewImage = clViewImage;
        this.dotIndicator = dotIndicator;
        this.fragmentContainer = fragmentContainer;
        this.imgHomeAdsIcon = imgHomeAdsIcon;
        this.imgShime = imgShime;
        this.ivViewImage = ivViewImage;
        this.layoutAppLogo = layoutAppLogo;
        this.layoutGalleryAdsContainer = layoutGalleryAdsContainer;
        this.layoutIncludeOffline = layoutIncludeOffline;
        this.mainLayout = mainLayout;
        this.mainScreenScroll = mainScreenScroll;
        this.nativeAdContainer = nativeAdContainer;
        this.progress = progress;
        this.progressBar = progressBar;
        this.rvNewLayout = rvNewLayout;
        this.tabLayoutDisCover = tabLayoutDisCover;
        this.toolbar = toolbar;
        this.txtHomeAds = txtHomeAds;
        this.txtSnappyProm = txtSnappyProm;
        this.viewpagerDiscover = viewpagerDiscover;
        this.vp2HomeBanner = vp2HomeBanner;
    }

    /**
     * Implements ViewBinding with a narrower return type, so callers get the ConstraintLayout
     * without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
