package com.syneno.snapcial.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds the template screen's ninety-six views, each as one final field set only by the
 * constructor.
 */
public final class ActivityTemplateBinding implements ViewBinding {
    /**
     * Several other ConstraintLayouts carry main-like names (main, subMain, mainBottom,
     * fullMainLayout, mainOfflineLayout). Each is its own field, distinct from rootView.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final LinearLayout adBottomContainer;
    @NonNull
    public final LinearLayout adNativeContainer;
    /**
     * ads, save, cancel, close and pause are image views with bare names. They are distinct from
     * similarly named fields such as saveButton and adContainer.
     */
    @NonNull
    public final AppCompatImageView ads;
    @NonNull
    public final ConstraintLayout animatedButton;
    @NonNull
    public final ConstraintLayout applyButtonContainer;
    @NonNull
    public final AppCompatImageView arrowBackward;
    @NonNull
    public final LinearLayout bottomControls;
    /**
     * btnHome is a ConstraintLayout, not a button widget, so only View click handling applies to
     * it.
     */
    @NonNull
    public final ConstraintLayout btnHome;
    @NonNull
    public final AppCompatImageView btnPlay;
    @NonNull
    public final LinearLayout btnContainer2;
    @NonNull
    public final LinearLayout btnContainer3;
    @NonNull
    public final LinearLayout btnContainer4;
    @NonNull
    public final LinearLayout btnContainer5;
    @NonNull
    public final LinearLayout btnContainer6;
    @NonNull
    public final LinearLayout btnsCon;
    @NonNull
    public final LinearLayout btnsCon2;
    @NonNull
    public final ConstraintLayout buttonLayout;
    @NonNull
    public final LinearLayout buttonReset;
    @NonNull
    public final AppCompatImageView buttonRlPlay;
    @NonNull
    public final AppCompatImageView cancel;
    @NonNull
    public final AppCompatImageView close;
    @NonNull
    public final ConstraintLayout constraintLayout2;
    @NonNull
    public final AppCompatImageView controlPlay;
    @NonNull
    public final ConstraintLayout mainBottom;
    /**
     * nextButton, resetButton and saveButton are the only MaterialButtons in this class.
     */
    @NonNull
    public final MaterialButton nextButton;
    @NonNull
    public final LinearLayout nsSw;
    @NonNull
    public final RelativeLayout parentCount;
    @NonNull
    public final AppCompatImageView pause;
    @NonNull
    public final MaterialButton resetButton;
    @NonNull
    public final LinearLayout rlBanner;
    /**
     * Three save-named views have three types: save is an AppCompatImageView, saveButton a
     * MaterialButton and btnSave an AppCompatTextView. Casting one to another's type fails.
     */
    @NonNull
    public final AppCompatImageView save;
    @NonNull
    public final MaterialButton saveButton;
    @NonNull
    public final ConstraintLayout subMain;
    @NonNull
    public final LinearLayout walls;
    @NonNull
    public final AppCompatImageView zoomIn;
    /**
     * From here on, fields follow the constructor's parameter order rather than any naming scheme;
     * keep both lists in the same order when adding a view.
     */
    @NonNull
    public final AppCompatImageView zoomOut;
    @NonNull
    public final ConstraintLayout customNotificationView;
    @NonNull
    public final LinearLayout forAnimations;
    @NonNull
    public final LinearLayout parentFooter;
    @NonNull
    public final AppCompatImageView previewImage;
    @NonNull
    public final ConstraintLayout tabContainer;
    @NonNull
    public final LinearLayout navigationMenu;
    /**
     * The only LottieAnimationView in this class, so animation calls belong on this field.
     */
    @NonNull
    public final LottieAnimationView logoAnimation;
    @NonNull
    public final AppBarLayout topBar;
    @NonNull
    public final FrameLayout frameLayoutBanner;
    @NonNull
    public final ConstraintLayout main;
    @NonNull
    public final FrameLayout fullScreenContainer;
    @NonNull
    public final FrameLayout bannerAdFrame;
    @NonNull
    public final AppCompatImageView backVector;
    @NonNull
    public final AppCompatImageView controlImg;
    @NonNull
    public final AppCompatImageView controlImg2;
    @NonNull
    public final AppCompatImageView imgCurrentF;
    /**
     * Despite its name this is an AppCompatImageView, not the LottieAnimationView used for
     * lottieLoading in the privacy and terms bindings. Lottie playback methods are not available
     * on it.
     */
    @NonNull
    public final AppCompatImageView lottieLoading;
    /**
     * An image view, distinct from the inOffline binding and the mainOfflineLayout container.
     */
    @NonNull
    public final AppCompatImageView offline;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final ConstraintLayout faqContentLayout;
    @NonNull
    public final ConstraintLayout cardLayout;
    @NonNull
    public final ConstraintLayout mainOfflineLayout;
    @NonNull
    public final RelativeLayout adContainer;
    /**
     * A nested binding object rather than a View, so it cannot be shown, hidden or added to a
     * parent directly as the other fields can.
     */
    @NonNull
    public final IncludeOfflineBinding inOffline;
    @NonNull
    public final ConstraintLayout itemContainer;
    @NonNull
    public final ConstraintLayout layoutFullScreen;
    @NonNull
    public final RelativeLayout noInternet;
    @NonNull
    public final ConstraintLayout permission;
    @NonNull
    public final AppCompatImageView permissionIcon;
    /**
     * Spelled with three s; code referring to it must use this exact name.
     */
    @NonNull
    public final ConstraintLayout progresssBarLayout;
    /**
     * Four CircularProgressIndicator fields share one type. The constructor takes them in the
     * order circularProgressBar, imageLoadingProgressbar, progress, progressBar.
     */
    @NonNull
    public final CircularProgressIndicator circularProgressBar;
    @NonNull
    public final CircularProgressIndicator imageLoadingProgressbar;
    @NonNull
    public final CircularProgressIndicator progress;
    @NonNull
    public final CircularProgressIndicator progressBar;
    /**
     * Five RecyclerViews in a row; only the references are stored here, and no adapter is set.
     */
    @NonNull
    public final RecyclerView rcvFaq;
    @NonNull
    public final RecyclerView rvPackContainer;
    @NonNull
    public final RecyclerView rvStickers;
    @NonNull
    public final RecyclerView rvTemplate;
    @NonNull
    public final RecyclerView rvWallpaper;
    /**
     * Three HorizontalScrollViews, with fullMainLayout between the first two in both the field
     * list and the parameter list.
     */
    @NonNull
    public final HorizontalScrollView horizontalScrollViewE;
    @NonNull
    public final ConstraintLayout fullMainLayout;
    @NonNull
    public final HorizontalScrollView horizontalScrollView;
    @NonNull
    public final HorizontalScrollView hscCategories;
    /**
     * Four TabLayouts: tabIndicator first, then tabLayout1 to tabLayout3.
     */
    @NonNull
    public final TabLayout tabIndicator;
    @NonNull
    public final TabLayout tabLayout1;
    @NonNull
    public final TabLayout tabLayout2;
    @NonNull
    public final TabLayout tabLayout3;
    @NonNull
    public final RelativeLayout topActionBar;
    /**
     * This is the androidx.appcompat Toolbar, not the platform android.widget.Toolbar.
     */
    @NonNull
    public final Toolbar topToolbar;
    /**
     * btnBack and btnReset are text views here. btnReset is distinct from the resetButton
     * MaterialButton and the buttonReset LinearLayout.
     */
    @NonNull
    public final AppCompatTextView btnBack;
    @NonNull
    public final AppCompatTextView btnReset;
    @NonNull
    public final AppCompatTextView btnSave;
    @NonNull
    public final AppCompatTextView btnSaveDetails;
    @NonNull
    public final AppCompatTextView textView7;
    @NonNull
    public final AppCompatTextView textView8;
    /**
     * Typed as a plain View, the most general type in this class, so only View methods apply
     * without a cast.
     */
    @NonNull
    public final View bottomSpace;
    /**
     * Three ViewPager2 fields; tabsViewPage1 is spelled without a final r.
     */
    @NonNull
    public final ViewPager2 contentTabsPager;
    @NonNull
    public final ViewPager2 tabsViewPage1;
    @NonNull
    public final ViewPager2 viewPager;

    public ActivityTemplateBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull LinearLayout adBottomContainer,
                                    @NonNull LinearLayout adNativeContainer,
                                    @NonNull AppCompatImageView ads,
                                    @NonNull ConstraintLayout animatedButton,
                                    @NonNull ConstraintLayout applyButtonContainer,
                                    @NonNull AppCompatImageView arrowBackward,
                                    @NonNull LinearLayout bottomControls,
                                    @NonNull ConstraintLayout btnHome,
                                    @NonNull AppCompatImageView btnPlay,
                                    @NonNull LinearLayout btnContainer2,
                                    @NonNull LinearLayout btnContainer3,
                                    @NonNull LinearLayout btnContainer4,
                                    @NonNull LinearLayout btnContainer5,
                                    @NonNull LinearLayout btnContainer6,
                                    @NonNull LinearLayout btnsCon,
                                    @NonNull LinearLayout btnsCon2,
                                    @NonNull ConstraintLayout buttonLayout,
                                    @NonNull LinearLayout buttonReset,
                                    @NonNull AppCompatImageView buttonRlPlay,
                                    @NonNull AppCompatImageView cancel,
                                    @NonNull AppCompatImageView close,
                                    @NonNull ConstraintLayout constraintLayout2,
                                    @NonNull AppCompatImageView controlPlay,
                                    @NonNull ConstraintLayout mainBottom,
                                    @NonNull MaterialButton nextButton,
                                    @NonNull LinearLayout nsSw,
                                    @NonNull RelativeLayout parentCount,
                                    @NonNull AppCompatImageView pause,
                                    @NonNull MaterialButton resetButton,
                                    @NonNull LinearLayout rlBanner,
                                    @NonNull AppCompatImageView save,
                                    @NonNull MaterialButton saveButton,
                                    @NonNull ConstraintLayout subMain,
                                    @NonNull LinearLayout walls,
                                    @NonNull AppCompatImageView zoomIn,
                                    @NonNull AppCompatImageView zoomOut,
                                    @NonNull ConstraintLayout customNotificationView,
                                    @NonNull LinearLayout forAnimations,
                                    @NonNull LinearLayout parentFooter,
                                    @NonNull AppCompatImageView previewImage,
                                    @NonNull ConstraintLayout tabContainer,
                                    @NonNull LinearLayout navigationMenu,
                                    @NonNull LottieAnimationView logoAnimation,
                                    @NonNull AppBarLayout topBar,
                                    @NonNull FrameLayout frameLayoutBanner,
                                    @NonNull ConstraintLayout main,
                                    @NonNull FrameLayout fullScreenContainer,
                                    @NonNull FrameLayout bannerAdFrame,
                                    @NonNull AppCompatImageView backVector,
                                    @NonNull AppCompatImageView controlImg,
                                    @NonNull AppCompatImageView controlImg2,
                                    @NonNull AppCompatImageView imgCurrentF,
                                    @NonNull AppCompatImageView lottieLoading,
                                    @NonNull AppCompatImageView offline,
                                    @NonNull ConstraintLayout headerLayout,
                                    @NonNull ConstraintLayout faqContentLayout,
                                    @NonNull ConstraintLayout cardLayout,
                                    @NonNull ConstraintLayout mainOfflineLayout,
                                    @NonNull RelativeLayout adContainer,
                                    @NonNull IncludeOfflineBinding inOffline,
                                    @NonNull ConstraintLayout itemContainer,
                                    @NonNull ConstraintLayout layoutFullScreen,
                                    @NonNull RelativeLayout noInternet,
                                    @NonNull ConstraintLayout permission,
                                    @NonNull AppCompatImageView permissionIcon,
                                    @NonNull ConstraintLayout progresssBarLayout,
                                    @NonNull CircularProgressIndicator circularProgressBar,
                                    @NonNull CircularProgressIndicator imageLoadingProgressbar,
                                    @NonNull CircularProgressIndicator progress,
                                    @NonNull CircularProgressIndicator progressBar,
                                    @NonNull RecyclerView rcvFaq,
                                    @NonNull RecyclerView rvPackContainer,
                                    @NonNull RecyclerView rvStickers,
                                    @NonNull RecyclerView rvTemplate,
                                    @NonNull RecyclerView rvWallpaper,
                                    @NonNull HorizontalScrollView horizontalScrollViewE,
                                    @NonNull ConstraintLayout fullMainLayout,
                                    @NonNull HorizontalScrollView horizontalScrollView,
                                    @NonNull HorizontalScrollView hscCategories,
                                    @NonNull TabLayout tabIndicator,
                                    @NonNull TabLayout tabLayout1,
                                    @NonNull TabLayout tabLayout2,
                                    @NonNull TabLayout tabLayout3,
                                    @NonNull RelativeLayout topActionBar,
                                    @NonNull Toolbar topToolbar,
                                    @NonNull AppCompatTextView btnBack,
                                    @NonNull AppCompatTextView btnReset,
                                    @NonNull AppCompatTextView btnSave,
                                    @NonNull AppCompatTextView btnSaveDetails,
                                    @NonNull AppCompatTextView textView7,
                                    @NonNull AppCompatTextView textView8,
                                    @NonNull View bottomSpace,
                                    @NonNull ViewPager2 contentTabsPager,
                                    @NonNull ViewPager2 tabsViewPage1,
                                    @NonNull ViewPager2 viewPager) {
        // Each line stores a reference, so the binding and its caller share the same view objects.
        this.rootView = rootView;
        this.adBottomContainer = adBottomContainer;
        this.adNativeContainer = adNativeContainer;
        this.ads = ads;
        this.animatedButton = animatedButton;
        this.applyButtonContainer = applyButtonContainer;
        this.arrowBackward = arrowBackward;
        this.bottomControls = bottomControls;
        this.btnHome = btnHome;
        this.btnPlay = btnPlay;
        this.btnContainer2 = btnContainer2;
        this.btnContainer3 = btnContainer3;
        this.btnContainer4 = btnContainer4;
        this.btnContainer5 = btnContainer5;
        this.btnContainer6 = btnContainer6;
        this.btnsCon = btnsCon;
        this.btnsCon2 = btnsCon2;
        this.buttonLayout = buttonLayout;
        this.buttonReset = buttonReset;
        this.buttonRlPlay = buttonRlPlay;
        this.cancel = cancel;
        this.close = close;
        this.constraintLayout2 = constraintLayout2;
        this.controlPlay = controlPlay;
        this.mainBottom = mainBottom;
        this.nextButton = nextButton;
        this.nsSw = nsSw;
        this.parentCount = parentCount;
        this.pause = pause;
        this.resetButton = resetButton;
        this.rlBanner = rlBanner;
        this.save = save;
        this.saveButton = saveButton;
        this.subMain = subMain;
        this.walls = walls;
        this.zoomIn = zoomIn;
        this.zoomOut = zoomOut;
        this.customNotificationView = customNotificationView;
        this.forAnimations = forAnimations;
        this.parentFooter = parentFooter;
        this.previewImage = previewImage;
        this.tabContainer = tabContainer;
        this.navigationMenu = navigationMenu;
        this.logoAnimation = logoAnimation;
        this.topBar = topBar;
        this.frameLayoutBanner = frameLayoutBanner;
        this.main = main;
        this.fullScreenContainer = fullScreenContainer;
        this.bannerAdFrame = bannerAdFrame;
        this.backVector = backVector;
        this.controlImg = controlImg;
        this.controlImg2 = controlImg2;
        this.imgCurrentF = imgCurrentF;
        this.lottieLoading = lottieLoading;
        this.offline = offline;
        this.headerLayout = headerLayout;
        this.faqContentLayout = faqContentLayout;
        this.cardLayout = cardLayout;
        this.mainOfflineLayout = mainOfflineLayout;
        this.adContainer = adContainer;
        // Stores the nested binding itself, not a view taken from it.
        this.inOffline = inOffline;
        this.itemContainer = itemContainer;
        this.layoutFullScreen = layoutFullScreen;
        this.noInternet = noInternet;
        this.permission = permission;
        this.permissionIcon = permissionIcon;
        this.progresssBarLayout = progresssBarLayout;
        this.circularProgressBar = circularProgressBar;
        this.imageLoadingProgressbar = imageLoadingProgressbar;
        this.progress = progress;
        this.progressBar = progressBar;
        this.rcvFaq = rcvFaq;
        this.rvPackContainer = rvPackContainer;
        this.rvStickers = rvStickers;
        this.rvTemplate = rvTemplate;
        this.rvWallpaper = rvWallpaper;
        this.horizontalScrollViewE = horizontalScrollViewE;
        this.fullMainLayout = fullMainLayout;
        this.horizontalScrollView = horizontalScrollView;
        this.hscCategories = hscCategories;
        this.tabIndicator = tabIndicator;
        this.tabLayout1 = tabLayout1;
        this.tabLayout2 = tabLayout2;
        this.tabLayout3 = tabLayout3;
        this.topActionBar = topActionBar;
        this.topToolbar = topToolbar;
        this.btnBack = btnBack;
        this.btnReset = btnReset;
        this.btnSave = btnSave;
        this.btnSaveDetails = btnSaveDetails;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.bottomSpace = bottomSpace;
        this.contentTabsPager = contentTabsPager;
        this.tabsViewPage1 = tabsViewPage1;
        this.viewPager = viewPager;
    }

}
