/*
 * Binds the template screen's layout. bind looks up over a hundred views beneath the root, each in
 * a fixed order and each required, and a single missing id stops it with a NullPointerException
 * naming that id. Found views are kept in typed locals, cast by assignment, and then passed in the
 * same order to the constructor, which only copies them into final fields. Two ids, offlineView
 * and inOffline, point at included layouts and are wrapped in IncludeOfflineBinding before being
 * passed on. getRoot returns the ConstraintLayout root.
 */
package com.syneno.snapcial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;
import com.syneno.snapcial.R;

public final class ActivityTemplateBinding implements ViewBinding {
    /**
     * The inflated top view, returned by getRoot and cast from the layout's root in bind; all
     * lookups search beneath it.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout editorControls;

    @NonNull
    public final LinearLayout unlockBanner;

    @NonNull
    public final LinearLayout unlockPanel;

    @NonNull
    public final ConstraintLayout cardLayout;

    /**
     * appBar, appBarLayout and topBar are three AppBarLayout fields from three separate ids; only
     * the id used in bind tells them apart.
     */
    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final FrameLayout topFrame;

    @NonNull
    public final LinearLayout layoutBottomBar;

    @NonNull
    public final AppCompatImageView actionRatioClose;

    @NonNull
    public final NestedScrollView scrollOptionsLayout;

    @NonNull
    public final NestedScrollView scrollTextEditorLayout;

    @NonNull
    public final RelativeLayout templateLayout;

    /**
     * progressA, progressB, progressC, progressD and progressBarFilter are all plain ProgressBar
     * fields, each from its own id.
     */
    @NonNull
    public final ProgressBar progressA;

    @NonNull
    public final LinearLayout gridLayout;

    /**
     * playIcon, like several other fields named as icons or buttons here, is a LinearLayout; the
     * declared type, not the name, decides what the cast in bind accepts.
     */
    @NonNull
    public final LinearLayout playIcon;

    @NonNull
    public final LinearLayout itemLayout;

    @NonNull
    public final AppCompatImageView backIcon;

    @NonNull
    public final LinearLayout stripLayout;

    @NonNull
    public final AppCompatImageView shareIcon;

    @NonNull
    public final LinearLayout emptyLayout;

    @NonNull
    public final LinearLayout likeIcon;

    @NonNull
    public final LinearLayout errorLayout;

    @NonNull
    public final AppCompatImageView deleteIcon;

    @NonNull
    public final LinearLayout mainTemplateLayout;

    @NonNull
    public final FrameLayout actionContainer;

    @NonNull
    public final FrameLayout headerContainer;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final FrameLayout infoContainer;

    @NonNull
    public final ProgressBar progressC;

    /**
     * One of five ViewPager2 fields, with subPager, stickerPager, bannerPager and viewPager; only
     * argument position keeps them apart in the constructor.
     */
    @NonNull
    public final ViewPager2 mainPager;

    /**
     * One of eight RecyclerView fields: listContainer, gridView, listView, itemsView,
     * filterRecyclerView, chipView, rvTemplate and rcvLayers share the type, so a swap between
     * them in the constructor call compiles unnoticed.
     */
    @NonNull
    public final RecyclerView listContainer;

    @NonNull
    public final LinearLayout promoLayout;

    @NonNull
    public final FrameLayout extraContainer;

    @NonNull
    public final FrameLayout gridContainer;

    @NonNull
    public final FrameLayout panelContainer;

    @NonNull
    public final LinearLayout refreshIcon;

    @NonNull
    public final MaterialButton tertiaryButton;

    /**
     * Typed as AppCompatEditText, so the view under this id must be an editable text field of that
     * class.
     */
    @NonNull
    public final AppCompatEditText editIcon;

    @NonNull
    public final LinearLayout primaryButton;

    @NonNull
    public final LinearLayout bannerLayout;

    @NonNull
    public final LinearLayout overlayLayout;

    @NonNull
    public final LinearLayout dialogLayout;

    @NonNull
    public final AppCompatImageView previewLayout;

    @NonNull
    public final LinearLayout secondaryButton;

    /**
     * A ConstraintLayout, so the view under this id must be a ConstraintLayout or a subclass such
     * as MotionLayout.
     */
    @NonNull
    public final ConstraintLayout closeIcon;

    @NonNull
    public final LinearLayout searchIcon;

    @NonNull
    public final LinearLayout emptyPanel;

    @NonNull
    public final FrameLayout stripContainer;

    @NonNull
    public final FrameLayout bodyContainer;

    @NonNull
    public final FrameLayout sideContainer;

    @NonNull
    public final LinearLayout pauseIcon;

    @NonNull
    public final FrameLayout footerContainer;

    @NonNull
    public final FrameLayout rowContainer;

    @NonNull
    public final FrameLayout columnContainer;

    @NonNull
    public final FrameLayout badgeContainer;

    @NonNull
    public final ConstraintLayout tabContainer;

    @NonNull
    public final LinearLayout topLayout;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final LinearLayout sideLayout;

    @NonNull
    public final FrameLayout chipContainer;

    @NonNull
    public final AppCompatImageView moreIcon;

    @NonNull
    public final AppCompatImageView starIcon;

    @NonNull
    public final RecyclerView gridView;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final ViewPager2 subPager;

    @NonNull
    public final TabLayout subTabs;

    @NonNull
    public final AppCompatImageView actionButton;

    @NonNull
    public final RecyclerView itemsView;

    /**
     * A LinearLayout, unlike the ProgressBar and CircularProgressIndicator fields.
     */
    @NonNull
    public final LinearLayout progressView;

    /**
     * saveButton and tertiaryButton are the two MaterialButton fields; most other fields named as
     * buttons are LinearLayout.
     */
    @NonNull
    public final MaterialButton saveButton;

    @NonNull
    public final LinearLayout premiumButton;

    @NonNull
    public final FrameLayout toolbarPanel;

    @NonNull
    public final LinearLayout hintPanel;

    @NonNull
    public final ViewPager2 stickerPager;

    @NonNull
    public final AppCompatImageView notifyIcon;

    @NonNull
    public final LinearLayout applyBackgroundImage;

    @NonNull
    public final RecyclerView filterRecyclerView;

    @NonNull
    public final AppCompatImageView actionUndo;

    @NonNull
    public final AppCompatImageView actionRedo;

    @NonNull
    public final FrameLayout bottomFrame;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final LinearLayout dividerView;

    @NonNull
    public final ViewPager2 bannerPager;

    @NonNull
    public final TabLayout sortTabs;

    @NonNull
    public final ProgressBar progressB;

    @NonNull
    public final TabLayout mainTabs;

    @NonNull
    public final RecyclerView chipView;

    @NonNull
    public final LinearLayout eraserPhotoLayout;

    @NonNull
    public final ProgressBar progressBarFilter;

    @NonNull
    public final ProgressBar progressD;

    @NonNull
    public final TabLayout filterTabs;

    /**
     * A nested binding, not a view: bind wraps the included layout found under the id offlineView
     * with IncludeOfflineBinding.
     */
    @NonNull
    public final IncludeOfflineBinding offlineView;

    @NonNull
    public final LinearLayout adsContainer;

    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final NestedScrollView scrollImageEditorLayout;

    @NonNull
    public final LinearLayout layoutTextEditorColorFonts;

    @NonNull
    public final AppCompatEditText editTextPanel;

    @NonNull
    public final LinearLayout selectionListerPanel;

    /**
     * backgroundPanel is an AppCompatImageView, unlike most other panel fields, which are
     * LinearLayout or FrameLayout.
     */
    @NonNull
    public final AppCompatImageView backgroundPanel;

    @NonNull
    public final LinearLayout collageViewPanel;

    /**
     * One of four NestedScrollView fields, with scrollOptionsLayout, scrollTextEditorLayout and
     * scrollImageEditorLayout.
     */
    @NonNull
    public final NestedScrollView scrollLeft;

    @NonNull
    public final AppCompatImageView btnPlay;

    @NonNull
    public final AppBarLayout topBar;

    /**
     * Found by the id main beneath the root, so it is a descendant, not the root held in rootView.
     */
    @NonNull
    public final ConstraintLayout main;

    /**
     * A second nested binding, wrapped from the included layout under the id inOffline and
     * independent of offlineView.
     */
    @NonNull
    public final IncludeOfflineBinding inOffline;

    /**
     * progress and progressBar are CircularProgressIndicator fields, a different class from the
     * ProgressBar fields above.
     */
    @NonNull
    public final CircularProgressIndicator progress;

    @NonNull
    public final CircularProgressIndicator progressBar;

    @NonNull
    public final RecyclerView rvTemplate;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final LinearLayout cameraButton;

    @NonNull
    public final LinearLayout confirmButton;

    @NonNull
    public final LinearLayout galleryButton;

    @NonNull
    public final LinearLayout instaButton;

    @NonNull
    public final LinearLayout intentCameraButton;

    /**
     * A WebView, so the layout must hold a WebView under this id for the cast in bind to pass.
     */
    @NonNull
    public final WebView webImagesButton;

    @NonNull
    public final RecyclerView rcvLayers;

    /**
     * Copies each argument into the same-named final field and does nothing else: there are no
     * lookups and no null checks, and no IncludeOfflineBinding is created, since the two nested
     * bindings arrive already built. With this many parameters of repeated types, the call in bind
     * must follow this order exactly; a swap between two arguments of the same type compiles and
     * binds the wrong view.
     */
    public ActivityTemplateBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout editorControls, @NonNull LinearLayout unlockBanner, @NonNull LinearLayout unlockPanel,
            @NonNull ConstraintLayout cardLayout,
            @NonNull AppBarLayout appBar,
            @NonNull FrameLayout topFrame,
            @NonNull LinearLayout layoutBottomBar,
            @NonNull AppCompatImageView actionRatioClose,
            @NonNull NestedScrollView scrollOptionsLayout,
            @NonNull NestedScrollView scrollTextEditorLayout,
            @NonNull RelativeLayout templateLayout,
            @NonNull ProgressBar progressA,
            @NonNull LinearLayout gridLayout,
            @NonNull LinearLayout playIcon,
            @NonNull LinearLayout itemLayout,
            @NonNull AppCompatImageView backIcon,
            @NonNull LinearLayout stripLayout,
            @NonNull AppCompatImageView shareIcon,
            @NonNull LinearLayout emptyLayout,
            @NonNull LinearLayout likeIcon,
            @NonNull LinearLayout errorLayout,
            @NonNull AppCompatImageView deleteIcon,
            @NonNull LinearLayout mainTemplateLayout,
            @NonNull FrameLayout actionContainer,
            @NonNull FrameLayout headerContainer,
            @NonNull LinearLayout contentLayout,
            @NonNull FrameLayout infoContainer,
            @NonNull ProgressBar progressC,
            @NonNull ViewPager2 mainPager,
            @NonNull RecyclerView listContainer,
            @NonNull LinearLayout promoLayout,
            @NonNull FrameLayout extraContainer,
            @NonNull FrameLayout gridContainer,
            @NonNull FrameLayout panelContainer,
            @NonNull LinearLayout refreshIcon,
            @NonNull MaterialButton tertiaryButton,
            @NonNull AppCompatEditText editIcon,
            @NonNull LinearLayout primaryButton,
            @NonNull LinearLayout bannerLayout,
            @NonNull LinearLayout overlayLayout,
            @NonNull LinearLayout dialogLayout,
            @NonNull AppCompatImageView previewLayout,
            @NonNull LinearLayout secondaryButton,
            @NonNull ConstraintLayout closeIcon,
            @NonNull LinearLayout searchIcon,
            @NonNull LinearLayout emptyPanel,
            @NonNull FrameLayout stripContainer,
            @NonNull FrameLayout bodyContainer,
            @NonNull FrameLayout sideContainer,
            @NonNull LinearLayout pauseIcon,
            @NonNull FrameLayout footerContainer,
            @NonNull FrameLayout rowContainer,
            @NonNull FrameLayout columnContainer,
            @NonNull FrameLayout badgeContainer,
            @NonNull ConstraintLayout tabContainer,
            @NonNull LinearLayout topLayout,
            @NonNull LinearLayout bottomLayout,
            @NonNull LinearLayout sideLayout,
            @NonNull FrameLayout chipContainer,
            @NonNull AppCompatImageView moreIcon,
            @NonNull AppCompatImageView starIcon,
            @NonNull RecyclerView gridView,
            @NonNull RecyclerView listView,
            @NonNull ViewPager2 subPager,
            @NonNull TabLayout subTabs,
            @NonNull AppCompatImageView actionButton,
            @NonNull RecyclerView itemsView,
            @NonNull LinearLayout progressView,
            @NonNull MaterialButton saveButton,
            @NonNull LinearLayout premiumButton,
            @NonNull FrameLayout toolbarPanel,
            @NonNull LinearLayout hintPanel,
            @NonNull ViewPager2 stickerPager,
            @NonNull AppCompatImageView notifyIcon,
            @NonNull LinearLayout applyBackgroundImage,
            @NonNull RecyclerView filterRecyclerView,
            @NonNull AppCompatImageView actionUndo,
            @NonNull AppCompatImageView actionRedo,
            @NonNull FrameLayout bottomFrame,
            @NonNull AppBarLayout appBarLayout,
            @NonNull LinearLayout dividerView,
            @NonNull ViewPager2 bannerPager,
            @NonNull TabLayout sortTabs,
            @NonNull ProgressBar progressB,
            @NonNull TabLayout mainTabs,
            @NonNull RecyclerView chipView,
            @NonNull LinearLayout eraserPhotoLayout,
            @NonNull ProgressBar progressBarFilter,
            @NonNull ProgressBar progressD,
            @NonNull TabLayout filterTabs,
            @NonNull IncludeOfflineBinding offlineView,
            @NonNull LinearLayout adsContainer,
            @NonNull FrameLayout fragmentContainer,
            @NonNull NestedScrollView scrollImageEditorLayout,
            @NonNull LinearLayout layoutTextEditorColorFonts,
            @NonNull AppCompatEditText editTextPanel,
            @NonNull LinearLayout selectionListerPanel,
            @NonNull AppCompatImageView backgroundPanel,
            @NonNull LinearLayout collageViewPanel,
            @NonNull NestedScrollView scrollLeft,
            @NonNull AppCompatImageView btnPlay,
            @NonNull AppBarLayout topBar,
            @NonNull ConstraintLayout main,
            @NonNull IncludeOfflineBinding inOffline,
            @NonNull CircularProgressIndicator progress,
            @NonNull CircularProgressIndicator progressBar,
            @NonNull RecyclerView rvTemplate,
            @NonNull ViewPager2 viewPager,
            @NonNull LinearLayout cameraButton,
            @NonNull LinearLayout confirmButton,
            @NonNull LinearLayout galleryButton,
            @NonNull LinearLayout instaButton,
            @NonNull LinearLayout intentCameraButton,
            @NonNull WebView webImagesButton,
            @NonNull RecyclerView rcvLayers) {
        // One assignment per final field. The compiler rejects the class if any field is left
        // unassigned or assigned twice, so a new field needs a parameter and a line here.
        this.rootView = rootView;
        this.editorControls = editorControls;
        this.unlockBanner = unlockBanner;
        this.unlockPanel = unlockPanel;
        this.cardLayout = cardLayout;
        this.appBar = appBar;
        this.topFrame = topFrame;
        this.layoutBottomBar = layoutBottomBar;
        this.actionRatioClose = actionRatioClose;
        this.scrollOptionsLayout = scrollOptionsLayout;
        this.scrollTextEditorLayout = scrollTextEditorLayout;
        this.templateLayout = templateLayout;
        this.progressA = progressA;
        this.gridLayout = gridLayout;
        this.playIcon = playIcon;
        this.itemLayout = itemLayout;
        this.backIcon = backIcon;
        this.stripLayout = stripLayout;
        this.shareIcon = shareIcon;
        this.emptyLayout = emptyLayout;
        this.likeIcon = likeIcon;
        this.errorLayout = errorLayout;
        this.deleteIcon = deleteIcon;
        this.mainTemplateLayout = mainTemplateLayout;
        this.actionContainer = actionContainer;
        this.headerContainer = headerContainer;
        this.contentLayout = contentLayout;
        this.infoContainer = infoContainer;
        this.progressC = progressC;
        this.mainPager = mainPager;
        this.listContainer = listContainer;
        this.promoLayout = promoLayout;
        this.extraContainer = extraContainer;
        this.gridContainer = gridContainer;
        this.panelContainer = panelContainer;
        this.refreshIcon = refreshIcon;
        this.tertiaryButton = tertiaryButton;
        this.editIcon = editIcon;
        this.primaryButton = primaryButton;
        this.bannerLayout = bannerLayout;
        this.overlayLayout = overlayLayout;
        this.dialogLayout = dialogLayout;
        this.previewLayout = previewLayout;
        this.secondaryButton = secondaryButton;
        this.closeIcon = closeIcon;
        this.searchIcon = searchIcon;
        this.emptyPanel = emptyPanel;
        this.stripContainer = stripContainer;
        this.bodyContainer = bodyContainer;
        this.sideContainer = sideContainer;
        this.pauseIcon = pauseIcon;
        this.footerContainer = footerContainer;
        this.rowContainer = rowContainer;
        this.columnContainer = columnContainer;
        this.badgeContainer = badgeContainer;
        this.tabContainer = tabContainer;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.sideLayout = sideLayout;
        this.chipContainer = chipContainer;
        this.moreIcon = moreIcon;
        this.starIcon = starIcon;
        this.gridView = gridView;
        this.listView = listView;
        this.subPager = subPager;
        this.subTabs = subTabs;
        this.actionButton = actionButton;
        this.itemsView = itemsView;
        this.progressView = progressView;
        this.saveButton = saveButton;
        this.premiumButton = premiumButton;
        this.toolbarPanel = toolbarPanel;
        this.hintPanel = hintPanel;
        this.stickerPager = stickerPager;
        this.notifyIcon = notifyIcon;
        this.applyBackgroundImage = applyBackgroundImage;
        this.filterRecyclerView = filterRecyclerView;
        this.actionUndo = actionUndo;
        this.actionRedo = actionRedo;
        this.bottomFrame = bottomFrame;
        this.appBarLayout = appBarLayout;
        this.dividerView = dividerView;
        this.bannerPager = bannerPager;
        this.sortTabs = sortTabs;
        this.progressB = progressB;
        this.mainTabs = mainTabs;
        this.chipView = chipView;
        this.eraserPhotoLayout = eraserPhotoLayout;
        this.progressBarFilter = progressBarFilter;
        this.progressD = progressD;
        this.filterTabs = filterTabs;
        this.offlineView = offlineView;
        this.adsContainer = adsContainer;
        this.fragmentContainer = fragmentContainer;
        this.scrollImageEditorLayout = scrollImageEditorLayout;
        this.layoutTextEditorColorFonts = layoutTextEditorColorFonts;
        this.editTextPanel = editTextPanel;
        this.selectionListerPanel = selectionListerPanel;
        this.backgroundPanel = backgroundPanel;
        this.collageViewPanel = collageViewPanel;
        this.scrollLeft = scrollLeft;
        this.btnPlay = btnPlay;
        this.topBar = topBar;
        this.main = main;
        this.inOffline = inOffline;
        this.progress = progress;
        this.progressBar = progressBar;
        this.rvTemplate = rvTemplate;
        this.viewPager = viewPager;
        this.cameraButton = cameraButton;
        this.confirmButton = confirmButton;
        this.galleryButton = galleryButton;
        this.instaButton = instaButton;
        this.intentCameraButton = intentCameraButton;
        this.webImagesButton = webImagesButton;
        this.rcvLayers = rcvLayers;
    }

    /**
     * Returns rootView under the ConstraintLayout type, narrowing the View return of ViewBinding.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTemplateBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment; the root's layout_ attributes are not turned
        // into layout parameters until it joins a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only for building layout parameters; with attachToRoot false, the
        // inflater returns the layout's own root, which bind can cast to ConstraintLayout.
        View root = inflater.inflate(R.layout.activity_template, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true; otherwise this call
            // throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks every required id in one long sequence beneath the root and keeps each found view in
     * a typed local. The first id missing from the layout ends the method through the throw at the
     * end, so the position of a check decides which name a broken layout reports; with two ids
     * missing, only the earlier one appears. Once every check passes, the locals are handed to the
     * constructor in a single call.
     */
    @NonNull
    public static ActivityTemplateBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, named in the exception when it is missing.
        int id;
        // A failed check breaks out of this labelled block, skipping the return and falling
        // through to the throw while id still holds the failed id.
        missingId: {
            // Each step sets id before its lookup; a step added without reassigning id would
            // report the previous id's name when it fails.
            id = R.id.editorControls;
            // findChildViewById returns a generic type, so the assignment casts; a view of another
            // class under this id throws ClassCastException here instead of the missing-view
            // NullPointerException.
            LinearLayout editorControls = ViewBindings.findChildViewById(rootView, id);
            if (editorControls == null) {
                break missingId;
            }

            id = R.id.unlockBanner;
            LinearLayout unlockBanner = ViewBindings.findChildViewById(rootView, id);
            if (unlockBanner == null) {
                break missingId;
            }

            id = R.id.unlockPanel;
            LinearLayout unlockPanel = ViewBindings.findChildViewById(rootView, id);
            if (unlockPanel == null) {
                break missingId;
            }

            // cardLayout is the first ConstraintLayout lookup; like closeIcon, tabContainer and
            // main, it must be found beneath the root rather than be the root.
            id = R.id.cardLayout;
            ConstraintLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
            if (cardLayout == null) {
                break missingId;
            }
            // appBar is the first of three AppBarLayout ids checked, with appBarLayout and topBar
            // further down.
            id = R.id.appBar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }
            id = R.id.topFrame;
            FrameLayout topFrame = ViewBindings.findChildViewById(rootView, id);
            if (topFrame == null) {
                break missingId;
            }
            id = R.id.layoutBottomBar;
            LinearLayout layoutBottomBar = ViewBindings.findChildViewById(rootView, id);
            if (layoutBottomBar == null) {
                break missingId;
            }
            id = R.id.actionRatioClose;
            AppCompatImageView actionRatioClose = ViewBindings.findChildViewById(rootView, id);
            if (actionRatioClose == null) {
                break missingId;
            }
            id = R.id.scrollOptionsLayout;
            NestedScrollView scrollOptionsLayout = ViewBindings.findChildViewById(rootView, id);
            if (scrollOptionsLayout == null) {
                break missingId;
            }
            id = R.id.scrollTextEditorLayout;
            NestedScrollView scrollTextEditorLayout = ViewBindings.findChildViewById(rootView, id);
            if (scrollTextEditorLayout == null) {
                break missingId;
            }
            id = R.id.templateLayout;
            RelativeLayout templateLayout = ViewBindings.findChildViewById(rootView, id);
            if (templateLayout == null) {
                break missingId;
            }
            id = R.id.progressA;
            ProgressBar progressA = ViewBindings.findChildViewById(rootView, id);
            if (progressA == null) {
                break missingId;
            }
            id = R.id.gridLayout;
            LinearLayout gridLayout = ViewBindings.findChildViewById(rootView, id);
            if (gridLayout == null) {
                break missingId;
            }
            id = R.id.playIcon;
            LinearLayout playIcon = ViewBindings.findChildViewById(rootView, id);
            if (playIcon == null) {
                break missingId;
            }
            id = R.id.itemLayout;
            LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
            if (itemLayout == null) {
                break missingId;
            }
            id = R.id.backIcon;
            AppCompatImageView backIcon = ViewBindings.findChildViewById(rootView, id);
            if (backIcon == null) {
                break missingId;
            }
            id = R.id.stripLayout;
            LinearLayout stripLayout = ViewBindings.findChildViewById(rootView, id);
            if (stripLayout == null) {
                break missingId;
            }
            id = R.id.shareIcon;
            AppCompatImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
            if (shareIcon == null) {
                break missingId;
            }
            id = R.id.emptyLayout;
            LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }
            id = R.id.likeIcon;
            LinearLayout likeIcon = ViewBindings.findChildViewById(rootView, id);
            if (likeIcon == null) {
                break missingId;
            }
            id = R.id.errorLayout;
            LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
            if (errorLayout == null) {
                break missingId;
            }
            id = R.id.deleteIcon;
            AppCompatImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
            if (deleteIcon == null) {
                break missingId;
            }
            id = R.id.mainTemplateLayout;
            LinearLayout mainTemplateLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainTemplateLayout == null) {
                break missingId;
            }
            id = R.id.actionContainer;
            FrameLayout actionContainer = ViewBindings.findChildViewById(rootView, id);
            if (actionContainer == null) {
                break missingId;
            }
            id = R.id.headerContainer;
            FrameLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
            if (headerContainer == null) {
                break missingId;
            }
            id = R.id.contentLayout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.infoContainer;
            FrameLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
            if (infoContainer == null) {
                break missingId;
            }
            id = R.id.progressC;
            ProgressBar progressC = ViewBindings.findChildViewById(rootView, id);
            if (progressC == null) {
                break missingId;
            }
            id = R.id.mainPager;
            // The first of five ViewPager2 lookups; each must be an actual ViewPager2 for its cast
            // to pass.
            ViewPager2 mainPager = ViewBindings.findChildViewById(rootView, id);
            if (mainPager == null) {
                break missingId;
            }
            id = R.id.listContainer;
            RecyclerView listContainer = ViewBindings.findChildViewById(rootView, id);
            if (listContainer == null) {
                break missingId;
            }
            id = R.id.promoLayout;
            LinearLayout promoLayout = ViewBindings.findChildViewById(rootView, id);
            if (promoLayout == null) {
                break missingId;
            }
            id = R.id.extraContainer;
            FrameLayout extraContainer = ViewBindings.findChildViewById(rootView, id);
            if (extraContainer == null) {
                break missingId;
            }
            id = R.id.gridContainer;
            FrameLayout gridContainer = ViewBindings.findChildViewById(rootView, id);
            if (gridContainer == null) {
                break missingId;
            }
            id = R.id.panelContainer;
            FrameLayout panelContainer = ViewBindings.findChildViewById(rootView, id);
            if (panelContainer == null) {
                break missingId;
            }
            id = R.id.refreshIcon;
            LinearLayout refreshIcon = ViewBindings.findChildViewById(rootView, id);
            if (refreshIcon == null) {
                break missingId;
            }
            // tertiaryButton's cast requires a MaterialButton; any other button class under this
            // id throws ClassCastException.
            id = R.id.tertiaryButton;
            MaterialButton tertiaryButton = ViewBindings.findChildViewById(rootView, id);
            if (tertiaryButton == null) {
                break missingId;
            }
            // The cast fails with ClassCastException if the view under editIcon is not an
            // AppCompatEditText.
            id = R.id.editIcon;
            AppCompatEditText editIcon = ViewBindings.findChildViewById(rootView, id);
            if (editIcon == null) {
                break missingId;
            }
            id = R.id.primaryButton;
            LinearLayout primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }
            id = R.id.bannerLayout;
            LinearLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
            if (bannerLayout == null) {
                break missingId;
            }
            id = R.id.overlayLayout;
            LinearLayout overlayLayout = ViewBindings.findChildViewById(rootView, id);
            if (overlayLayout == null) {
                break missingId;
            }
            id = R.id.dialogLayout;
            LinearLayout dialogLayout = ViewBindings.findChildViewById(rootView, id);
            if (dialogLayout == null) {
                break missingId;
            }
            id = R.id.previewLayout;
            AppCompatImageView previewLayout = ViewBindings.findChildViewById(rootView, id);
            if (previewLayout == null) {
                break missingId;
            }
            id = R.id.secondaryButton;
            LinearLayout secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }
            // closeIcon must be a ConstraintLayout here; the field type drives the cast.
            id = R.id.closeIcon;
            ConstraintLayout closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }
            id = R.id.searchIcon;
            LinearLayout searchIcon = ViewBindings.findChildViewById(rootView, id);
            if (searchIcon == null) {
                break missingId;
            }
            id = R.id.emptyPanel;
            LinearLayout emptyPanel = ViewBindings.findChildViewById(rootView, id);
            if (emptyPanel == null) {
                break missingId;
            }
            id = R.id.stripContainer;
            FrameLayout stripContainer = ViewBindings.findChildViewById(rootView, id);
            if (stripContainer == null) {
                break missingId;
            }
            id = R.id.bodyContainer;
            FrameLayout bodyContainer = ViewBindings.findChildViewById(rootView, id);
            if (bodyContainer == null) {
                break missingId;
            }
            id = R.id.sideContainer;
            FrameLayout sideContainer = ViewBindings.findChildViewById(rootView, id);
            if (sideContainer == null) {
                break missingId;
            }
            id = R.id.pauseIcon;
            LinearLayout pauseIcon = ViewBindings.findChildViewById(rootView, id);
            if (pauseIcon == null) {
                break missingId;
            }
            id = R.id.footerContainer;
            FrameLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
            if (footerContainer == null) {
                break missingId;
            }
            id = R.id.rowContainer;
            FrameLayout rowContainer = ViewBindings.findChildViewById(rootView, id);
            if (rowContainer == null) {
                break missingId;
            }
            id = R.id.columnContainer;
            FrameLayout columnContainer = ViewBindings.findChildViewById(rootView, id);
            if (columnContainer == null) {
                break missingId;
            }
            id = R.id.badgeContainer;
            FrameLayout badgeContainer = ViewBindings.findChildViewById(rootView, id);
            if (badgeContainer == null) {
                break missingId;
            }
            id = R.id.tabContainer;
            ConstraintLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
            if (tabContainer == null) {
                break missingId;
            }
            id = R.id.topLayout;
            LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }
            id = R.id.bottomLayout;
            LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }
            id = R.id.sideLayout;
            LinearLayout sideLayout = ViewBindings.findChildViewById(rootView, id);
            if (sideLayout == null) {
                break missingId;
            }
            id = R.id.chipContainer;
            FrameLayout chipContainer = ViewBindings.findChildViewById(rootView, id);
            if (chipContainer == null) {
                break missingId;
            }
            id = R.id.moreIcon;
            AppCompatImageView moreIcon = ViewBindings.findChildViewById(rootView, id);
            if (moreIcon == null) {
                break missingId;
            }
            id = R.id.starIcon;
            AppCompatImageView starIcon = ViewBindings.findChildViewById(rootView, id);
            if (starIcon == null) {
                break missingId;
            }
            id = R.id.gridView;
            // gridView and listView are both RecyclerView lookups, not the framework GridView or
            // ListView classes.
            RecyclerView gridView = ViewBindings.findChildViewById(rootView, id);
            if (gridView == null) {
                break missingId;
            }
            id = R.id.listView;
            RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }
            id = R.id.subPager;
            ViewPager2 subPager = ViewBindings.findChildViewById(rootView, id);
            if (subPager == null) {
                break missingId;
            }
            id = R.id.subTabs;
            TabLayout subTabs = ViewBindings.findChildViewById(rootView, id);
            if (subTabs == null) {
                break missingId;
            }
            id = R.id.actionButton;
            AppCompatImageView actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }
            id = R.id.itemsView;
            RecyclerView itemsView = ViewBindings.findChildViewById(rootView, id);
            if (itemsView == null) {
                break missingId;
            }
            // progressView is cast to LinearLayout, so a progress indicator placed directly under
            // this id would fail the cast.
            id = R.id.progressView;
            LinearLayout progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) {
                break missingId;
            }
            // saveButton, like tertiaryButton, must be a MaterialButton.
            id = R.id.saveButton;
            MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }
            id = R.id.premiumButton;
            LinearLayout premiumButton = ViewBindings.findChildViewById(rootView, id);
            if (premiumButton == null) {
                break missingId;
            }
            id = R.id.toolbarPanel;
            FrameLayout toolbarPanel = ViewBindings.findChildViewById(rootView, id);
            if (toolbarPanel == null) {
                break missingId;
            }
            id = R.id.hintPanel;
            LinearLayout hintPanel = ViewBindings.findChildViewById(rootView, id);
            if (hintPanel == null) {
                break missingId;
            }
            id = R.id.stickerPager;
            ViewPager2 stickerPager = ViewBindings.findChildViewById(rootView, id);
            if (stickerPager == null) {
                break missingId;
            }
            id = R.id.notifyIcon;
            AppCompatImageView notifyIcon = ViewBindings.findChildViewById(rootView, id);
            if (notifyIcon == null) {
                break missingId;
            }
            id = R.id.applyBackgroundImage;
            LinearLayout applyBackgroundImage = ViewBindings.findChildViewById(rootView, id);
            if (applyBackgroundImage == null) {
                break missingId;
            }
            id = R.id.filterRecyclerView;
            RecyclerView filterRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (filterRecyclerView == null) {
                break missingId;
            }
            id = R.id.actionUndo;
            AppCompatImageView actionUndo = ViewBindings.findChildViewById(rootView, id);
            if (actionUndo == null) {
                break missingId;
            }
            id = R.id.actionRedo;
            AppCompatImageView actionRedo = ViewBindings.findChildViewById(rootView, id);
            if (actionRedo == null) {
                break missingId;
            }
            id = R.id.bottomFrame;
            FrameLayout bottomFrame = ViewBindings.findChildViewById(rootView, id);
            if (bottomFrame == null) {
                break missingId;
            }
            // The id appBarLayout is separate from appBar and topBar; all three must be present.
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }
            id = R.id.dividerView;
            LinearLayout dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }
            id = R.id.bannerPager;
            ViewPager2 bannerPager = ViewBindings.findChildViewById(rootView, id);
            if (bannerPager == null) {
                break missingId;
            }
            id = R.id.sortTabs;
            TabLayout sortTabs = ViewBindings.findChildViewById(rootView, id);
            if (sortTabs == null) {
                break missingId;
            }
            id = R.id.progressB;
            ProgressBar progressB = ViewBindings.findChildViewById(rootView, id);
            if (progressB == null) {
                break missingId;
            }
            id = R.id.mainTabs;
            TabLayout mainTabs = ViewBindings.findChildViewById(rootView, id);
            if (mainTabs == null) {
                break missingId;
            }
            id = R.id.chipView;
            RecyclerView chipView = ViewBindings.findChildViewById(rootView, id);
            if (chipView == null) {
                break missingId;
            }
            id = R.id.eraserPhotoLayout;
            LinearLayout eraserPhotoLayout = ViewBindings.findChildViewById(rootView, id);
            if (eraserPhotoLayout == null) {
                break missingId;
            }
            id = R.id.progressBarFilter;
            ProgressBar progressBarFilter = ViewBindings.findChildViewById(rootView, id);
            if (progressBarFilter == null) {
                break missingId;
            }
            id = R.id.progressD;
            ProgressBar progressD = ViewBindings.findChildViewById(rootView, id);
            if (progressD == null) {
                break missingId;
            }
            id = R.id.filterTabs;
            TabLayout filterTabs = ViewBindings.findChildViewById(rootView, id);
            if (filterTabs == null) {
                break missingId;
            }
            // Found as a plain View because IncludeOfflineBinding.bind takes the included layout's
            // root; the wrap follows only after the null check.
            id = R.id.offlineView;
            View offlineView = ViewBindings.findChildViewById(rootView, id);
            if (offlineView == null) {
                break missingId;
            }
            // The nested binding is built at once, in the middle of the sequence, and this
            // wrapper, not the raw view, is what the constructor receives.
            IncludeOfflineBinding binding_offlineView = IncludeOfflineBinding.bind(offlineView);
            id = R.id.adsContainer;
            LinearLayout adsContainer = ViewBindings.findChildViewById(rootView, id);
            if (adsContainer == null) {
                break missingId;
            }
            id = R.id.fragmentContainer;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }
            id = R.id.scrollImageEditorLayout;
            NestedScrollView scrollImageEditorLayout = ViewBindings.findChildViewById(rootView, id);
            if (scrollImageEditorLayout == null) {
                break missingId;
            }
            id = R.id.layoutTextEditorColorFonts;
            LinearLayout layoutTextEditorColorFonts = ViewBindings.findChildViewById(rootView, id);
            if (layoutTextEditorColorFonts == null) {
                break missingId;
            }
            id = R.id.editTextPanel;
            AppCompatEditText editTextPanel = ViewBindings.findChildViewById(rootView, id);
            if (editTextPanel == null) {
                break missingId;
            }
            id = R.id.selectionListerPanel;
            LinearLayout selectionListerPanel = ViewBindings.findChildViewById(rootView, id);
            if (selectionListerPanel == null) {
                break missingId;
            }
            id = R.id.backgroundPanel;
            AppCompatImageView backgroundPanel = ViewBindings.findChildViewById(rootView, id);
            if (backgroundPanel == null) {
                break missingId;
            }
            id = R.id.collageViewPanel;
            LinearLayout collageViewPanel = ViewBindings.findChildViewById(rootView, id);
            if (collageViewPanel == null) {
                break missingId;
            }
            id = R.id.scrollLeft;
            NestedScrollView scrollLeft = ViewBindings.findChildViewById(rootView, id);
            if (scrollLeft == null) {
                break missingId;
            }
            // btnPlay is an AppCompatImageView, separate from playIcon, which is a LinearLayout.
            id = R.id.btnPlay;
            AppCompatImageView btnPlay = ViewBindings.findChildViewById(rootView, id);
            if (btnPlay == null) {
                break missingId;
            }
            // topBar is the third AppBarLayout id.
            id = R.id.topBar;
            AppBarLayout topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }
            // findChildViewById searches only the root's descendants, so this check fails if the
            // only view with the id main is the root itself.
            id = R.id.main;
            ConstraintLayout main = ViewBindings.findChildViewById(rootView, id);
            if (main == null) {
                break missingId;
            }
            // Same pattern as offlineView: a plain View first, wrapped only once it is known to
            // exist.
            id = R.id.inOffline;
            View inOffline = ViewBindings.findChildViewById(rootView, id);
            if (inOffline == null) {
                break missingId;
            }
            // Built before progress and the remaining ids are checked; if a later id is missing,
            // this wrapper is discarded along with every local.
            IncludeOfflineBinding binding_inOffline = IncludeOfflineBinding.bind(inOffline);
            // progress and progressBar are cast to CircularProgressIndicator, unlike the
            // ProgressBar-typed ids checked earlier.
            id = R.id.progress;
            CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }
            id = R.id.progressBar;
            CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.rvTemplate;
            RecyclerView rvTemplate = ViewBindings.findChildViewById(rootView, id);
            if (rvTemplate == null) {
                break missingId;
            }
            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }
            id = R.id.cameraButton;
            LinearLayout cameraButton = ViewBindings.findChildViewById(rootView, id);
            if (cameraButton == null) {
                break missingId;
            }
            id = R.id.confirmButton;
            LinearLayout confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }
            id = R.id.galleryButton;
            LinearLayout galleryButton = ViewBindings.findChildViewById(rootView, id);
            if (galleryButton == null) {
                break missingId;
            }
            id = R.id.instaButton;
            LinearLayout instaButton = ViewBindings.findChildViewById(rootView, id);
            if (instaButton == null) {
                break missingId;
            }
            id = R.id.intentCameraButton;
            LinearLayout intentCameraButton = ViewBindings.findChildViewById(rootView, id);
            if (intentCameraButton == null) {
                break missingId;
            }
            // webImagesButton is cast to WebView; any other view class under this id throws
            // ClassCastException.
            id = R.id.webImagesButton;
            WebView webImagesButton = ViewBindings.findChildViewById(rootView, id);
            if (webImagesButton == null) {
                break missingId;
            }
            // rcvLayers is the last required id, so reaching the return means every check passed.
            id = R.id.rcvLayers;
            RecyclerView rcvLayers = ViewBindings.findChildViewById(rootView, id);
            if (rcvLayers == null) {
                break missingId;
            }
            // The arguments match the constructor's parameter order one for one. The root cast
            // leads the list, and the two wrappers, binding_offlineView and binding_inOffline,
            // stand where their included views were found.
            return new ActivityTemplateBinding((ConstraintLayout) rootView, editorControls, unlockBanner, unlockPanel, cardLayout, appBar, topFrame, layoutBottomBar, actionRatioClose, scrollOptionsLayout, scrollTextEditorLayout, templateLayout, progressA, gridLayout, playIcon, itemLayout, backIcon, stripLayout, shareIcon, emptyLayout, likeIcon, errorLayout, deleteIcon, mainTemplateLayout, actionContainer, headerContainer, contentLayout, infoContainer, progressC, mainPager, listContainer, promoLayout, extraContainer, gridContainer, panelContainer, refreshIcon, tertiaryButton, editIcon, primaryButton, bannerLayout, overlayLayout, dialogLayout, previewLayout, secondaryButton, closeIcon, searchIcon, emptyPanel, stripContainer, bodyContainer, sideContainer, pauseIcon, footerContainer, rowContainer, columnContainer, badgeContainer, tabContainer, topLayout, bottomLayout, sideLayout, chipContainer, moreIcon, starIcon, gridView, listView, subPager, subTabs, actionButton, itemsView, progressView, saveButton, premiumButton, toolbarPanel, hintPanel, stickerPager, notifyIcon, applyBackgroundImage, filterRecyclerView, actionUndo, actionRedo, bottomFrame, appBarLayout, dividerView, bannerPager, sortTabs, progressB, mainTabs, chipView, eraserPhotoLayout, progressBarFilter, progressD, filterTabs, binding_offlineView, adsContainer, fragmentContainer, scrollImageEditorLayout, layoutTextEditorColorFonts, editTextPanel, selectionListerPanel, backgroundPanel, collageViewPanel, scrollLeft, btnPlay, topBar, main, binding_inOffline, progress, progressBar, rvTemplate, viewPager, cameraButton, confirmButton, galleryButton, instaButton, intentCameraButton, webImagesButton, rcvLayers);
        }
        // getResourceName turns the numeric id into its package:type/entry form; for an id these
        // resources do not define, it throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // The message always begins with the same prefix, followed by the resource name of the
        // first id found missing.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
