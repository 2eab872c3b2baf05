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
 * set once in the constructor and never reassigned.
 */
public final class ActivityHomeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final LinearLayout bottomTab1;
    @NonNull
    public final AppCompatTextView bottomTab1Text;
    @NonNull
    public final LinearLayout bottomTab2;
    @NonNull
    public final AppCompatImageView bottomTab2Image;
    @NonNull
    public final AppCompatImageView bottomTab2Tag;
    @NonNull
    public final LinearLayout bottomTab3;
    @NonNull
    public final LinearLayout bottomTab4;
    @NonNull
    public final LinearLayout bottomTab5;
    @NonNull
    public final AppCompatImageView bottomTab5Image;
    @NonNull
    public final MaterialButton btnExtra;
    @NonNull
    public final AppCompatImageView btnNew;
    @NonNull
    public final LinearLayout btnProfile;
    @NonNull
    public final LinearLayout btnSettings;
    @NonNull
    public final AppCompatImageView btnSettingsIcon;
    @NonNull
    public final AppCompatImageView btnShare;
    @NonNull
    public final ConstraintLayout clToolbar;
    @NonNull
    public final ConstraintLayout clTools;
    @NonNull
    public final LinearLayout containerBanner;
    /**
     * Typed as AppBarLayout despite the name, so only AppBarLayout and its LinearLayout superclass
     * methods apply to it.
     */
    @NonNull
    public final AppBarLayout coordinator;
    @NonNull
    public final ConstraintLayout flTools;
    @NonNull
    public final LinearLayout frameContainer;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final AppCompatImageView ivBannerPreview;
    @NonNull
    public final AppCompatImageView ivLike;
    @NonNull
    public final ShapeableImageView ivMusicThumbnail;
    @NonNull
    public final AppCompatImageView ivSearch;
    @NonNull
    public final LinearLayout llBottomTabs;
    /**
     * The ll prefix does not match the type: this and llToolbar are ConstraintLayouts, so
     * LinearLayout orientation or weight settings do not apply.
     */
    @NonNull
    public final ConstraintLayout llMusic;
    @NonNull
    public final ConstraintLayout llToolbar;
    @NonNull
    public final NestedScrollView nestedScroll;
    @NonNull
    public final LinearLayout progressContainerBanner;
    @NonNull
    public final CircularProgressIndicator progressIndicator;
    @NonNull
    public final CircularProgressIndicator progressIndicatorMusic;
    @NonNull
    public final RecyclerView recyclerDesign;
    @NonNull
    public final TabLayout tabLayout;
    /**
     * This is the androidx.appcompat Toolbar, not android.widget.Toolbar, so pass it only where
     * the AppCompat version is expected.
     */
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final AppCompatTextView tvBannerCaption;
    @NonNull
    public final AppCompatTextView tvMusicTitle;
    @NonNull
    public final ViewPager2 vpBanner;
    /**
     * Declared as a RecyclerView, not a ViewPager2 like vpBanner, so paging calls such as
     * setCurrentItem are not available on it.
     */
    @NonNull
    public final RecyclerView vpMusic;

    public ActivityHomeBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout bottomTab1,
                                @NonNull AppCompatTextView bottomTab1Text, @NonNull LinearLayout bottomTab2,
                                @NonNull AppCompatImageView bottomTab2Image, @NonNull AppCompatImageView bottomTab2Tag,
                                @NonNull LinearLayout bottomTab3, @NonNull LinearLayout bottomTab4,
                                @NonNull LinearLayout bottomTab5, @NonNull AppCompatImageView bottomTab5Image,
                                @NonNull MaterialButton btnExtra, @NonNull AppCompatImageView btnNew,
                                @NonNull LinearLayout btnProfile, @NonNull LinearLayout btnSettings,
                                @NonNull AppCompatImageView btnSettingsIcon, @NonNull AppCompatImageView btnShare,
                                @NonNull ConstraintLayout clToolbar,
                                @NonNull ConstraintLayout clTools, @NonNull LinearLayout containerBanner,
                                @NonNull AppBarLayout coordinator, @NonNull ConstraintLayout flTools,
                                @NonNull LinearLayout frameContainer, @NonNull FrameLayout frameLayout,
                                @NonNull AppCompatImageView ivBannerPreview, @NonNull AppCompatImageView ivLike,
                                @NonNull ShapeableImageView ivMusicThumbnail, @NonNull AppCompatImageView ivSearch,
                                @NonNull LinearLayout llBottomTabs, @NonNull ConstraintLayout llMusic,
                                @NonNull ConstraintLayout llToolbar, @NonNull NestedScrollView nestedScroll,
                                @NonNull LinearLayout progressContainerBanner,
                                @NonNull CircularProgressIndicator progressIndicator,
                                @NonNull CircularProgressIndicator progressIndicatorMusic,
                                @NonNull RecyclerView recyclerDesign, @NonNull TabLayout tabLayout,
                                @NonNull Toolbar toolbar, @NonNull AppCompatTextView tvBannerCaption,
                                @NonNull AppCompatTextView tvMusicTitle, @NonNull ViewPager2 vpBanner,
                                @NonNull RecyclerView vpMusic) {
        // These are plain reference assignments. The binding shares the caller's view objects and
        // keeps the whole hierarchy reachable for as long as the binding itself is.
        this.rootView = rootView;
        this.bottomTab1 = bottomTab1;
        this.bottomTab1Text = bottomTab1Text;
        this.bottomTab2 = bottomTab2;
        this.bottomTab2Image = bottomTab2Image;
        this.bottomTab2Tag = bottomTab2Tag;
        this.bottomTab3 = bottomTab3;
        this.bottomTab4 = bottomTab4;
        this.bottomTab5 = bottomTab5;
        this.bottomTab5Image = bottomTab5Image;
        this.btnExtra = btnExtra;
        this.btnNew = btnNew;
        this.btnProfile = btnProfile;
        this.btnSettings = btnSettings;
        this.btnSettingsIcon = btnSettingsIcon;
        this.btnShare = btnShare;
        this.clToolbar = clToolbar;
        this.clTools = clTools;
        this.containerBanner = containerBanner;
        this.coordinator = coordinator;
        this.flTools = flTools;
        this.frameContainer = frameContainer;
        this.frameLayout = frameLayout;
        this.ivBannerPreview = ivBannerPreview;
        this.ivLike = ivLike;
        this.ivMusicThumbnail = ivMusicThumbnail;
        this.ivSearch = ivSearch;
        this.llBottomTabs = llBottomTabs;
        this.llMusic = llMusic;
        this.llToolbar = llToolbar;
        this.nestedScroll = nestedScroll;
        this.progressContainerBanner = progressContainerBanner;
        this.progressIndicator = progressIndicator;
        this.progressIndicatorMusic = progressIndicatorMusic;
        this.recyclerDesign = recyclerDesign;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.tvBannerCaption = tvBannerCaption;
        this.tvMusicTitle = tvMusicTitle;
        this.vpBanner = vpBanner;
        this.vpMusic = vpMusic;
    }
}
