/*
 * Binds R.layout.activity_main_ratio_wise, a ConstraintLayout root with 51 child views that bind
 * looks up by id, checks for null and passes in a fixed order to the constructor, which stores
 * each in a public final field. inflate builds the tree, attaches it to a parent on request and
 * always ends in bind. bind only builds a binding once every view is found: the first id that
 * cannot be found stops it with a NullPointerException naming that id, so no instance made by bind
 * holds a null field.
 */
package com.syneno.snapcial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.syneno.snapcial.R;

/**
 * Every field is final and set once by the constructor, so a binding reflects the tree as it was
 * when bind ran; views added or replaced in the tree later are not picked up.
 */
public final class ActivityMainRatioWiseBinding implements ViewBinding {
    /**
     * The inflated root itself, as returned by getRoot; every other field is a view found inside
     * it.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar loadingIndicator;

    @NonNull
    public final TabLayout tabLayoutDisCover;

    @NonNull
    public final ViewPager2 viewpagerDiscover;

    /**
     * Typed LinearLayout, so the view with id selectRatioRecyclerView must be a LinearLayout or
     * the lookup in bind throws ClassCastException.
     */
    @NonNull
    public final LinearLayout selectRatioRecyclerView;

    @NonNull
    public final LinearLayout loadingView;

    @NonNull
    public final LinearLayout nativeAdContainer;

    /**
     * The layout id is txt_limit while the local and field use txtLimit; the same split holds for
     * fragment_container and fragmentContainer.
     */
    @NonNull
    public final AppCompatTextView txtLimit;

    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final AppCompatImageView ivDiscover;

    @NonNull
    public final LinearLayout layoutGalleryImgCount;

    /**
     * A second TabLayout field, bound from R.id.tabLayout and separate from tabLayoutDisCover,
     * which comes from its own id.
     */
    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final RecyclerView imgSelectedRcv;

    @NonNull
    public final AppCompatImageView actionPro;

    @NonNull
    public final LinearLayout layoutGalleryAdsContainer;

    @NonNull
    public final LinearLayout llNextMain;

    /**
     * Like most of the child fields here it is a LinearLayout, which is why the positional
     * constructor call in bind has to keep its order exactly.
     */
    @NonNull
    public final LinearLayout layoutPreview12;

    @NonNull
    public final AppCompatTextView txtSelectImg;

    @NonNull
    public final LinearLayout adsContainerBottom;

    @NonNull
    public final AppCompatImageView ivLogo;

    @NonNull
    public final AppCompatTextView txtBrandLogo;

    @NonNull
    public final LinearLayout layoutRoot;

    @NonNull
    public final LinearLayout actionMenuBackgroundAb;

    @NonNull
    public final LinearLayout actionMenuPhotoBeauty;

    @NonNull
    public final LinearLayout actionMenuVideoStory;

    @NonNull
    public final AppCompatImageView ivThemeBtn;

    @NonNull
    public final AppCompatImageView ivDrawerBtn;

    @NonNull
    public final LinearLayout actionMenuPortrait;

    @NonNull
    public final LinearLayout actionMenuGlassMain;

    @NonNull
    public final LinearLayout actionMenuFilter;

    @NonNull
    public final LinearLayout actionMenuSpiral;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatImageView actionCamera;

    @NonNull
    public final LinearLayout viewBackgroundAb;

    @NonNull
    public final LinearLayout actionMenuTemplate;

    @NonNull
    public final LinearLayout actionMenuBackground;

    @NonNull
    public final LinearLayout viewGlass;

    /**
     * A LinearLayout bound from R.id.tag; it is a field of this binding and has no link to the
     * View tag reached through getTag.
     */
    @NonNull
    public final LinearLayout tag;

    @NonNull
    public final AppCompatTextView actionNext;

    /**
     * vpGallery and viewpagerDiscover are both ViewPager2 fields, bound from separate ids.
     */
    @NonNull
    public final ViewPager2 vpGallery;

    @NonNull
    public final LinearLayout actionMenuCollage;

    @NonNull
    public final LinearLayout actionGalleryMenuBottom;

    @NonNull
    public final LinearLayout gridContainer;

    @NonNull
    public final RecyclerView storyList;

    @NonNull
    public final AppCompatTextView actionLabel;

    @NonNull
    public final LinearLayout topPanel;

    @NonNull
    public final LinearLayout contentContainer;

    @NonNull
    public final RelativeLayout overlayLayout;

    @NonNull
    public final LinearLayout bannerContainer;

    @NonNull
    public final ImageView checkIcon;

    @NonNull
    public final RelativeLayout emptyState;

    @NonNull
    public final LinearLayout VCam;

    public ActivityMainRatioWiseBinding(@NonNull ConstraintLayout rootView,
            @NonNull ProgressBar loadingIndicator,
            @NonNull TabLayout tabLayoutDisCover,
            @NonNull ViewPager2 viewpagerDiscover,
            @NonNull LinearLayout selectRatioRecyclerView,
            @NonNull LinearLayout loadingView,
            @NonNull LinearLayout nativeAdContainer,
            @NonNull AppCompatTextView txtLimit,
            @NonNull FrameLayout fragmentContainer,
            @NonNull AppCompatImageView ivDiscover,
            @NonNull LinearLayout layoutGalleryImgCount,
            @NonNull TabLayout tabLayout,
            @NonNull RecyclerView imgSelectedRcv,
            @NonNull AppCompatImageView actionPro,
            @NonNull LinearLayout layoutGalleryAdsContainer,
            @NonNull LinearLayout llNextMain,
            @NonNull LinearLayout layoutPreview12,
            @NonNull AppCompatTextView txtSelectImg,
            @NonNull LinearLayout adsContainerBottom,
            @NonNull AppCompatImageView ivLogo,
            @NonNull AppCompatTextView txtBrandLogo,
            @NonNull LinearLayout layoutRoot,
            @NonNull LinearLayout actionMenuBackgroundAb,
            @NonNull LinearLayout actionMenuPhotoBeauty,
            @NonNull LinearLayout actionMenuVideoStory,
            @NonNull AppCompatImageView ivThemeBtn,
            @NonNull AppCompatImageView ivDrawerBtn,
            @NonNull LinearLayout actionMenuPortrait,
            @NonNull LinearLayout actionMenuGlassMain,
            @NonNull LinearLayout actionMenuFilter,
            @NonNull LinearLayout actionMenuSpiral,
            @NonNull AppCompatImageView ivBack,
            @NonNull AppCompatImageView actionCamera,
            @NonNull LinearLayout viewBackgroundAb,
            @NonNull LinearLayout actionMenuTemplate,
            @NonNull LinearLayout actionMenuBackground,
            @NonNull LinearLayout viewGlass,
            @NonNull LinearLayout tag,
            @NonNull AppCompatTextView actionNext,
            @NonNull ViewPager2 vpGallery,
            @NonNull LinearLayout actionMenuCollage,
            @NonNull LinearLayout actionGalleryMenuBottom,
            @NonNull LinearLayout gridContainer,
            @NonNull RecyclerView storyList,
            @NonNull AppCompatTextView actionLabel,
            @NonNull LinearLayout topPanel,
            @NonNull LinearLayout contentContainer,
            @NonNull RelativeLayout overlayLayout,
            @NonNull LinearLayout bannerContainer,
            @NonNull ImageView checkIcon,
            @NonNull RelativeLayout emptyState,
            @NonNull LinearLayout VCam) {
        // Plain reference assignments: the binding holds the views themselves, so changes made
        // through a field act on the views in the tree.
        this.rootView = rootView;
        this.loadingIndicator = loadingIndicator;
        this.tabLayoutDisCover = tabLayoutDisCover;
        this.viewpagerDiscover = viewpagerDiscover;
        this.selectRatioRecyclerView = selectRatioRecyclerView;
        this.loadingView = loadingView;
        this.nativeAdContainer = nativeAdContainer;
        this.txtLimit = txtLimit;
        this.fragmentContainer = fragmentContainer;
        this.ivDiscover = ivDiscover;
        this.layoutGalleryImgCount = layoutGalleryImgCount;
        this.tabLayout = tabLayout;
        this.imgSelectedRcv = imgSelectedRcv;
        this.actionPro = actionPro;
        this.layoutGalleryAdsContainer = layoutGalleryAdsContainer;
        this.llNextMain = llNextMain;
        this.layoutPreview12 = layoutPreview12;
        this.txtSelectImg = txtSelectImg;
        this.adsContainerBottom = adsContainerBottom;
        this.ivLogo = ivLogo;
        this.txtBrandLogo = txtBrandLogo;
        this.layoutRoot = layoutRoot;
        this.actionMenuBackgroundAb = actionMenuBackgroundAb;
        this.actionMenuPhotoBeauty = actionMenuPhotoBeauty;
        this.actionMenuVideoStory = actionMenuVideoStory;
        this.ivThemeBtn = ivThemeBtn;
        this.ivDrawerBtn = ivDrawerBtn;
        this.actionMenuPortrait = actionMenuPortrait;
        this.actionMenuGlassMain = actionMenuGlassMain;
        this.actionMenuFilter = actionMenuFilter;
        this.actionMenuSpiral = actionMenuSpiral;
        this.ivBack = ivBack;
        this.actionCamera = actionCamera;
        this.viewBackgroundAb = viewBackgroundAb;
        this.actionMenuTemplate = actionMenuTemplate;
        this.actionMenuBackground = actionMenuBackground;
        this.viewGlass = viewGlass;
        this.tag = tag;
        this.actionNext = actionNext;
        this.vpGallery = vpGallery;
        this.actionMenuCollage = actionMenuCollage;
        this.actionGalleryMenuBottom = actionGalleryMenuBottom;
        this.gridContainer = gridContainer;
        this.storyList = storyList;
        this.actionLabel = actionLabel;
        this.topPanel = topPanel;
        this.contentContainer = contentContainer;
        this.overlayLayout = overlayLayout;
        this.bannerContainer = bannerContainer;
        this.checkIcon = checkIcon;
        this.emptyState = emptyState;
        this.VCam = VCam;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout type, narrower than ViewBinding's View, so callers need no
        // cast.
        return rootView;
    }

    @NonNull
    public static ActivityMainRatioWiseBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the tree is inflated with no parent, so the root
        // gets no layout params from one and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainRatioWiseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent while telling the inflater not to attach lets the root take layout params
        // generated by parent; attaching is done by the addView below instead, which is called on
        // parent and therefore needs it non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_main_ratio_wise, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attaching, so the returned binding wraps the same root now held by
        // parent, and a missing child id still throws even though the view has already been added.
        return bind(root);
    }

    @NonNull
    public static ActivityMainRatioWiseBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, named in the exception when it is missing.
        int id;
        // The labelled block lets any failed lookup jump past the constructor call to the throw
        // below; control leaves it either by returning a complete binding or by breaking with id
        // holding the id that failed.
        missingId: {
            // Each step sets id before searching, so at a break it names the view that was just
            // looked for.
            id = R.id.loadingIndicator;
            // findChildViewById searches the views under rootView; its generic result is cast to
            // ProgressBar at this assignment, so a view of another type under this id throws
            // ClassCastException here, not the missing-view NullPointerException.
            ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
            if (loadingIndicator == null) {
                // First failure wins: later ids are not checked, so one call reports only one
                // missing view.
                break missingId;
            }
            id = R.id.tabLayoutDisCover;
            // Worked case: if the layout had loadingIndicator but no tabLayoutDisCover, id would
            // be R.id.tabLayoutDisCover when this returned null, the break would fire, and the
            // message would read "Missing required view with ID: " followed by that id's resource
            // name, of the form package:id/tabLayoutDisCover.
            TabLayout tabLayoutDisCover = ViewBindings.findChildViewById(rootView, id);
            if (tabLayoutDisCover == null) {
                break missingId;
            }
            id = R.id.viewpagerDiscover;
            ViewPager2 viewpagerDiscover = ViewBindings.findChildViewById(rootView, id);
            if (viewpagerDiscover == null) {
                break missingId;
            }
            id = R.id.selectRatioRecyclerView;
            LinearLayout selectRatioRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (selectRatioRecyclerView == null) {
                break missingId;
            }
            id = R.id.loadingView;
            LinearLayout loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }
            id = R.id.nativeAdContainer;
            LinearLayout nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdContainer == null) {
                break missingId;
            }
            id = R.id.txt_limit;
            AppCompatTextView txtLimit = ViewBindings.findChildViewById(rootView, id);
            if (txtLimit == null) {
                break missingId;
            }
            id = R.id.fragment_container;
            // The only FrameLayout lookup; the view under fragment_container must be a FrameLayout
            // for this assignment to succeed.
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }
            id = R.id.ivDiscover;
            AppCompatImageView ivDiscover = ViewBindings.findChildViewById(rootView, id);
            if (ivDiscover == null) {
                break missingId;
            }
            id = R.id.layoutGalleryImgCount;
            LinearLayout layoutGalleryImgCount = ViewBindings.findChildViewById(rootView, id);
            if (layoutGalleryImgCount == null) {
                break missingId;
            }
            id = R.id.tabLayout;
            // Same type as tabLayoutDisCover, so the compiler cannot catch the two ids being
            // swapped; a swap would bind each field to the other tab strip.
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }
            id = R.id.imgSelectedRcv;
            // One of the two RecyclerView lookups; storyList further down is the other.
            RecyclerView imgSelectedRcv = ViewBindings.findChildViewById(rootView, id);
            if (imgSelectedRcv == null) {
                break missingId;
            }
            id = R.id.actionPro;
            AppCompatImageView actionPro = ViewBindings.findChildViewById(rootView, id);
            if (actionPro == null) {
                break missingId;
            }
            id = R.id.layoutGalleryAdsContainer;
            LinearLayout layoutGalleryAdsContainer = ViewBindings.findChildViewById(rootView, id);
            if (layoutGalleryAdsContainer == null) {
                break missingId;
            }
            id = R.id.llNextMain;
            LinearLayout llNextMain = ViewBindings.findChildViewById(rootView, id);
            if (llNextMain == null) {
                break missingId;
            }
            id = R.id.layoutPreview12;
            LinearLayout layoutPreview12 = ViewBindings.findChildViewById(rootView, id);
            if (layoutPreview12 == null) {
                break missingId;
            }
            id = R.id.txtSelectImg;
            AppCompatTextView txtSelectImg = ViewBindings.findChildViewById(rootView, id);
            if (txtSelectImg == null) {
                break missingId;
            }
            id = R.id.adsContainerBottom;
            LinearLayout adsContainerBottom = ViewBindings.findChildViewById(rootView, id);
            if (adsContainerBottom == null) {
                break missingId;
            }
            id = R.id.ivLogo;
            AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }
            id = R.id.txtBrandLogo;
            AppCompatTextView txtBrandLogo = ViewBindings.findChildViewById(rootView, id);
            if (txtBrandLogo == null) {
                break missingId;
            }
            id = R.id.layoutRoot;
            LinearLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
            if (layoutRoot == null) {
                break missingId;
            }
            id = R.id.actionMenuBackgroundAb;
            LinearLayout actionMenuBackgroundAb = ViewBindings.findChildViewById(rootView, id);
            if (actionMenuBackgroundAb == null) {
                break missingId;
            }
            id = R.id.actionMenuPhotoBeauty;
            LinearLayout actionMenuPhotoBeauty = ViewBindings.findChildViewById(rootView, id);
            if (actionMenuPhotoBeauty == null) {
                break missingId;
            }
            id = R.id.actionMenuVideoStory;
            LinearLayout actionMenuVideoStory = ViewBindings.findChildViewById(rootView, id);
            if (actionMenuVideoStory == null) {
                break missingId;
            }
            id = R.id.ivThemeBtn;
            AppCompatImageView ivThemeBtn = ViewBindings.findChildViewById(rootView, id);
            if (ivThemeBtn == null) {
                break missingId;
            }
            id = R.id.ivDrawerBtn;
            AppCompatImageView ivDrawerBtn = ViewBindings.findChildViewById(rootView, id);
            if (ivDrawerBtn == null) {
                break missingId;
            }
            id = R.id.actionMenuPortrait;
            LinearLayout actionMenuPortrait = ViewBindings.findChildViewById(rootView, id);
            if (actionMenuPortrait == null) {
                break missingId;
            }
            id = R.id.actionMenuGlassMain;
            LinearLayout actionMenuGlassMain = ViewBindings.findChildViewById(rootView, id);
            if (actionMenuGlassMain == null) {
                break missingId;
            }
            id = R.id.actionMenuFilter;
            LinearLayout actionMenuFilter = ViewBindings.findChildViewById(rootView, id);
            if (actionMenuFilter == null) {
                break missingId;
            }
            id = R.id.actionMenuSpiral;
            LinearLayout actionMenuSpiral = ViewBindings.findChildViewById(rootView, id);
            if (actionMenuSpiral == null) {
                break missingId;
            }
            id = R.id.ivBack;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.actionCamera;
            AppCompatImageView actionCamera = ViewBindings.findChildViewById(rootView, id);
            if (actionCamera == null) {
                break missingId;
            }
            id = R.id.viewBackgroundAb;
            LinearLayout viewBackgroundAb = ViewBindings.findChildViewById(rootView, id);
            if (viewBackgroundAb == null) {
                break missingId;
            }
            id = R.id.actionMenuTemplate;
            LinearLayout actionMenuTemplate = ViewBindings.findChildViewById(rootView, id);
            if (actionMenuTemplate == null) {
                break missingId;
            }
            id = R.id.actionMenuBackground;
            LinearLayout actionMenuBackground = ViewBindings.findChildViewById(rootView, id);
            if (actionMenuBackground == null) {
                break missingId;
            }
            id = R.id.viewGlass;
            LinearLayout viewGlass = ViewBindings.findChildViewById(rootView, id);
            if (viewGlass == null) {
                break missingId;
            }
            id = R.id.tag;
            LinearLayout tag = ViewBindings.findChildViewById(rootView, id);
            if (tag == null) {
                break missingId;
            }
            id = R.id.actionNext;
            AppCompatTextView actionNext = ViewBindings.findChildViewById(rootView, id);
            if (actionNext == null) {
                break missingId;
            }
            id = R.id.vpGallery;
            // Shares the ViewPager2 type with viewpagerDiscover, so a mix-up of their ids would
            // compile and bind the wrong pager.
            ViewPager2 vpGallery = ViewBindings.findChildViewById(rootView, id);
            if (vpGallery == null) {
                break missingId;
            }
            id = R.id.actionMenuCollage;
            LinearLayout actionMenuCollage = ViewBindings.findChildViewById(rootView, id);
            if (actionMenuCollage == null) {
                break missingId;
            }
            id = R.id.actionGalleryMenuBottom;
            LinearLayout actionGalleryMenuBottom = ViewBindings.findChildViewById(rootView, id);
            if (actionGalleryMenuBottom == null) {
                break missingId;
            }
            id = R.id.gridContainer;
            LinearLayout gridContainer = ViewBindings.findChildViewById(rootView, id);
            if (gridContainer == null) {
                break missingId;
            }
            id = R.id.storyList;
            RecyclerView storyList = ViewBindings.findChildViewById(rootView, id);
            if (storyList == null) {
                break missingId;
            }
            id = R.id.actionLabel;
            AppCompatTextView actionLabel = ViewBindings.findChildViewById(rootView, id);
            if (actionLabel == null) {
                break missingId;
            }
            id = R.id.topPanel;
            LinearLayout topPanel = ViewBindings.findChildViewById(rootView, id);
            if (topPanel == null) {
                break missingId;
            }
            id = R.id.contentContainer;
            LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }
            id = R.id.overlayLayout;
            // overlayLayout and emptyState are the only RelativeLayout lookups; the cast at
            // assignment requires that type.
            RelativeLayout overlayLayout = ViewBindings.findChildViewById(rootView, id);
            if (overlayLayout == null) {
                break missingId;
            }
            id = R.id.bannerContainer;
            LinearLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
            if (bannerContainer == null) {
                break missingId;
            }
            id = R.id.checkIcon;
            // Typed as a plain ImageView, unlike the AppCompatImageView lookups above, so the view
            // under this id need only be an ImageView.
            ImageView checkIcon = ViewBindings.findChildViewById(rootView, id);
            if (checkIcon == null) {
                break missingId;
            }
            id = R.id.emptyState;
            // Checked after checkIcon, so a layout missing both reports checkIcon.
            RelativeLayout emptyState = ViewBindings.findChildViewById(rootView, id);
            if (emptyState == null) {
                break missingId;
            }
            id = R.id.VCam;
            // The last lookup; reaching the return below means all 51 ids resolved.
            LinearLayout VCam = ViewBindings.findChildViewById(rootView, id);
            if (VCam == null) {
                break missingId;
            }
            // Arguments are positional and many share the type LinearLayout, so their order must
            // match the constructor's parameter list exactly; a swap compiles but puts views in
            // the wrong fields. The root cast here requires a ConstraintLayout.
            return new ActivityMainRatioWiseBinding((ConstraintLayout) rootView, loadingIndicator, tabLayoutDisCover, viewpagerDiscover, selectRatioRecyclerView, loadingView, nativeAdContainer, txtLimit, fragmentContainer, ivDiscover, layoutGalleryImgCount, tabLayout, imgSelectedRcv, actionPro, layoutGalleryAdsContainer, llNextMain, layoutPreview12, txtSelectImg, adsContainerBottom, ivLogo, txtBrandLogo, layoutRoot, actionMenuBackgroundAb, actionMenuPhotoBeauty, actionMenuVideoStory, ivThemeBtn, ivDrawerBtn, actionMenuPortrait, actionMenuGlassMain, actionMenuFilter, actionMenuSpiral, ivBack, actionCamera, viewBackgroundAb, actionMenuTemplate, actionMenuBackground, viewGlass, tag, actionNext, vpGallery, actionMenuCollage, actionGalleryMenuBottom, gridContainer, storyList, actionLabel, topPanel, contentContainer, overlayLayout, bannerContainer, checkIcon, emptyState, VCam);
        }
        // Reached only through a break. The local shares the label's name without conflict, since
        // Java keeps statement labels apart from variable names; getResourceName turns the numeric
        // id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception carries the readable id name, so a layout that lacks one of these views
        // fails here at binding time rather than later at first use of the field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
