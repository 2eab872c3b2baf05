/*
 * Inflates R.layout.activity_collage, or wraps a root that is already inflated, and exposes its
 * required child views as final typed fields of one binding object. Both inflate overloads finish
 * in bind. bind looks up each view by id in a fixed order, stops at the first one missing and
 * throws NullPointerException naming it; otherwise it passes every view by position to the
 * constructor. Two included sub-layouts become nested IncludeOfflineBinding objects. Several
 * fields reuse an id that another field is also found by, and topLayout takes the layoutNewMenu
 * view itself instead of a lookup.
 */
package com.syneno.snapcial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.syneno.snapcial.R;

/**
 * Every field is final and assigned once in the constructor, so a binding always exposes the same
 * view objects it was built with.
 */
public final class ActivityCollageBinding implements ViewBinding {
    /**
     * The root passed to bind, cast to LinearLayout at construction. getRoot returns it, and every
     * required view is searched for beneath it.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * Looked up first, by R.id.collage_main_layout, the only snake_case id in this bind, so a root
     * lacking it fails before any other check.
     */
    @NonNull
    public final LinearLayout collageMainLayout;

    @NonNull
    public final RelativeLayout relativeLayout17;

    @NonNull
    public final CircularProgressIndicator progressIndicator1;

    /**
     * One of four ViewPager2 fields, along with viewPager, vpSticker and viewPager1, each found by
     * its own id. Constructor arguments are positional, so swapping two of them compiles but binds
     * the wrong pager.
     */
    @NonNull
    public final ViewPager2 viewPager2;

    @NonNull
    public final LinearLayout linearLayout1;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final ViewPager2 vpSticker;

    @NonNull
    public final RecyclerView listNewCollage;

    @NonNull
    public final RecyclerView listBackgrounds;

    /**
     * This view is stored twice: listGradient is found later by the same R.id.recyclerView8.
     */
    @NonNull
    public final RecyclerView recyclerView8;

    @NonNull
    public final RecyclerView recyclerView10;

    @NonNull
    public final RelativeLayout relativeLayout5;

    @NonNull
    public final RelativeLayout relativeLayout4;

    /**
     * A nested binding for an included layout, built by IncludeOfflineBinding.bind from the View
     * found by R.id.includeOffline2. includeOffline1 is a second instance of the same binding
     * type.
     */
    @NonNull
    public final IncludeOfflineBinding includeOffline2;

    @NonNull
    public final FrameLayout frameLayout2;

    @NonNull
    public final FrameLayout frameLayout3;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final RelativeLayout relativeLayout9;

    @NonNull
    public final FrameLayout frameLayout6;

    /**
     * actionRedo comes before actionUndo in the fields, the constructor and bind; keep that order
     * if either one is moved.
     */
    @NonNull
    public final AppCompatImageView actionRedo;

    @NonNull
    public final AppCompatImageView actionUndo;

    @NonNull
    public final LinearLayout doodleTopBar;

    @NonNull
    public final LinearLayout doodleBottomBar;

    @NonNull
    public final LinearLayout actionSaveLayout;

    @NonNull
    public final AppCompatImageView actionDoodleDone;

    @NonNull
    public final LinearLayout bottomMenuLayout;

    @NonNull
    public final FrameLayout doodleContainer;

    @NonNull
    public final FrameLayout collageContainer;

    @NonNull
    public final LinearLayout topBarLayout;

    @NonNull
    public final AppCompatImageView actionProSave;

    @NonNull
    public final AppCompatImageView actionProSave1;

    @NonNull
    public final AppCompatTextView buttonSaveCollageImage;

    @NonNull
    public final LinearLayout doodleSettingsLayout;

    /**
     * The image views run 10, 12, 11, 14, 13, 15, 16, 17, 9 rather than in numeric order. The
     * constructor parameters and bind's final call use this same order, and because all share one
     * type, a mismatch still compiles.
     */
    @NonNull
    public final AppCompatImageView imageView10;

    @NonNull
    public final AppCompatImageView imageView12;

    @NonNull
    public final AppCompatImageView imageView11;

    @NonNull
    public final AppCompatImageView imageView14;

    @NonNull
    public final AppCompatImageView imageView13;

    @NonNull
    public final AppCompatImageView imageView15;

    @NonNull
    public final AppCompatImageView imageView16;

    @NonNull
    public final AppCompatImageView imageView17;

    @NonNull
    public final AppCompatImageView imageView9;

    /**
     * The first of nine consecutive ratio views, ending with ratioDefault. ratio1x1 is declared
     * and checked separately, much further down.
     */
    @NonNull
    public final LinearLayout ratio9x16;

    @NonNull
    public final LinearLayout ratio2x1;

    @NonNull
    public final LinearLayout ratio3x2;

    @NonNull
    public final LinearLayout ratio3x4;

    @NonNull
    public final LinearLayout ratio4x3;

    @NonNull
    public final LinearLayout ratio4x5;

    @NonNull
    public final LinearLayout ratio5x7;

    @NonNull
    public final LinearLayout ratio16x9;

    @NonNull
    public final LinearLayout ratioDefault;

    @NonNull
    public final FrameLayout layoutFrames;

    /**
     * topLayout holds this same object, because bind assigns it from this variable instead of
     * looking up an id.
     */
    @NonNull
    public final LinearLayout layoutNewMenu;

    @NonNull
    public final ViewPager2 viewPager1;

    @NonNull
    public final RelativeLayout relativeLayout13;

    @NonNull
    public final AppCompatTextView textView2;

    /**
     * Also stored as collageThumbsRecycler, which bind finds with this same R.id.recyclerView9.
     */
    @NonNull
    public final RecyclerView recyclerView9;

    /**
     * The first of five AppCompatSeekBar fields, numbered 2, 4, 3, 5, 1 in declaration order; each
     * is found by its own id.
     */
    @NonNull
    public final AppCompatSeekBar seekBar2;

    @NonNull
    public final ConstraintLayout constraintLayout8;

    @NonNull
    public final HorizontalScrollView horizontalScrollView;

    @NonNull
    public final ConstraintLayout constraintLayout1;

    @NonNull
    public final AppCompatSeekBar seekBar4;

    @NonNull
    public final AppCompatTextView textView17;

    @NonNull
    public final AppCompatSeekBar seekBar3;

    @NonNull
    public final AppCompatTextView textView16;

    @NonNull
    public final AppCompatSeekBar seekBar5;

    @NonNull
    public final AppCompatTextView textView18;

    @NonNull
    public final AppCompatSeekBar seekBar1;

    @NonNull
    public final AppCompatTextView textView4;

    @NonNull
    public final AppCompatImageView imageView1;

    /**
     * The second IncludeOfflineBinding, built from the view under R.id.includeOffline1 once that
     * view is found.
     */
    @NonNull
    public final IncludeOfflineBinding includeOffline1;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ConstraintLayout constraintLayout2;

    @NonNull
    public final FrameLayout itemContainer;

    /**
     * From here on, types are written fully qualified. Where both forms appear, they name the same
     * classes as the imports, such as AppCompatImageView and RecyclerView.
     */
    @NonNull
    public final androidx.cardview.widget.CardView blurCard;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView btnAddPhoto;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView btnBackgroundDone;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView btnCancel;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView btnCloseOptions;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView btnDone;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView btnExport;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView btnExport1;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView btnFramesDone;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView btnReset;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView btnResetBorder;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView btnSaveFree;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView btnSavePremium;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView btnStoreFrame;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView btnStoreSticker;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageView19;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageView2;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageView23;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageView24;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageView25;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageView7;

    @NonNull
    public final android.widget.FrameLayout canvasContainer;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clUnlockAll;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clUnlockAll1;

    @NonNull
    public final android.widget.LinearLayout collageOnlyLayout;

    /**
     * The same view as recyclerView9, because bind reads R.id.recyclerView9 for it.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView collageThumbsRecycler;

    @NonNull
    public final android.widget.LinearLayout colorSeekBar1;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout4;

    /**
     * seekbarBlurContainer below is filled from this same R.id.constraintLayout7.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout7;

    @NonNull
    public final android.widget.LinearLayout firstImageCollage;

    @NonNull
    public final android.widget.FrameLayout fragmentContainer;

    @NonNull
    public final android.widget.FrameLayout fragmentContainerDoodle;

    @NonNull
    public final android.widget.FrameLayout frameLayout5;

    @NonNull
    public final android.widget.FrameLayout frameLayout7;

    @NonNull
    public final android.widget.FrameLayout frameParentLayout;

    /**
     * Found by R.id.constraintLayout7, so it refers to the view constraintLayout7 holds.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout seekbarBlurContainer;

    @NonNull
    public final android.widget.FrameLayout stickerContainer;

    @NonNull
    public final android.widget.LinearLayout inflateFrameFilter;

    @NonNull
    public final android.widget.LinearLayout layoutAdjustSeekbar;

    /**
     * Found by R.id.recyclerView1, which the recyclerView1 field also uses; this lookup runs
     * first.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView layoutBackgroundTypes;

    @NonNull
    public final android.widget.LinearLayout layoutCollageLayouts;

    @NonNull
    public final android.widget.LinearLayout layoutOptionMenuTransperant;

    @NonNull
    public final android.widget.LinearLayout layoutOptionTransperant;

    @NonNull
    public final android.widget.LinearLayout layoutRatios;

    @NonNull
    public final android.widget.LinearLayout layoutStickersModule;

    @NonNull
    public final android.widget.LinearLayout layoutToolsOptions;

    @NonNull
    public final android.widget.LinearLayout mainLayout;

    @NonNull
    public final android.widget.LinearLayout menuBackground;

    @NonNull
    public final android.widget.LinearLayout menuDoodle;

    @NonNull
    public final android.widget.LinearLayout menuFilter;

    @NonNull
    public final android.widget.LinearLayout menuFrame;

    @NonNull
    public final android.widget.LinearLayout menuLayout;

    @NonNull
    public final android.widget.LinearLayout menuSticker;

    @NonNull
    public final android.widget.LinearLayout menuTemplate;

    @NonNull
    public final android.widget.LinearLayout menuText;

    /**
     * Declared and checked apart from the other ratio views, after menuText; its constructor slot
     * also follows menuText.
     */
    @NonNull
    public final android.widget.LinearLayout ratio1x1;

    @NonNull
    public final android.widget.LinearLayout recentLayout;

    /**
     * Holds the layoutNewMenu view. It has no id of its own, so it can never be the cause of a
     * bind failure.
     */
    @NonNull
    public final android.widget.LinearLayout topLayout;

    /**
     * Found by R.id.recyclerView2, the recyclerView2 field's id, and checked before that field.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listBackgroundsOffline;

    /**
     * Found by R.id.recyclerView8, so it holds the view recyclerView8 also holds.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listGradient;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView12;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvFilter;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerViewContainer;

    /**
     * Found by R.id.nestedScrollView, the nestedScrollView field's id, in a lookup that runs
     * before that field's own.
     */
    @NonNull
    public final androidx.core.widget.NestedScrollView nsColor;

    @NonNull
    public final android.widget.RelativeLayout relativeLayout15;

    @NonNull
    public final android.widget.RelativeLayout relativeLayout18;

    @NonNull
    public final android.widget.RelativeLayout relativeLayout19;

    @NonNull
    public final android.widget.RelativeLayout relativeLayout6;

    /**
     * tabLayout3 is declared before tabLayout1 and tabLayout2, and bind checks it first among the
     * three.
     */
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout3;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textView1;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textView14;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textView15;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvSave;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textView20;

    /**
     * Its id is read twice in bind: first for layoutBackgroundTypes, then for this field.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView1;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView2;

    @NonNull
    public final androidx.core.widget.NestedScrollView nestedScrollView;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView11;

    @NonNull
    public final android.widget.RelativeLayout relativeLayout14;

    @NonNull
    public final android.widget.RelativeLayout relativeLayout16;

    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout1;

    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout2;

    /**
     * progressIndicator2 and progressIndicator3 are checked last of all, after the tab layouts.
     */
    @NonNull
    public final com.google.android.material.progressindicator.CircularProgressIndicator progressIndicator2;

    @NonNull
    public final com.google.android.material.progressindicator.CircularProgressIndicator progressIndicator3;

    /**
     * Takes 159 views in a fixed positional order and stores each in the field of the same name.
     * It checks nothing itself and depends on bind to pass non-null views in the right slots.
     */
    public ActivityCollageBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout collageMainLayout,
            @NonNull RelativeLayout relativeLayout17,
            @NonNull CircularProgressIndicator progressIndicator1,
            @NonNull ViewPager2 viewPager2,
            @NonNull LinearLayout linearLayout1,
            @NonNull ViewPager2 viewPager,
            @NonNull ViewPager2 vpSticker,
            @NonNull RecyclerView listNewCollage,
            @NonNull RecyclerView listBackgrounds,
            @NonNull RecyclerView recyclerView8,
            @NonNull RecyclerView recyclerView10,
            @NonNull RelativeLayout relativeLayout5,
            @NonNull RelativeLayout relativeLayout4,
            @NonNull IncludeOfflineBinding includeOffline2,
            @NonNull FrameLayout frameLayout2,
            @NonNull FrameLayout frameLayout3,
            @NonNull AppBarLayout appBarLayout,
            @NonNull RelativeLayout relativeLayout9,
            @NonNull FrameLayout frameLayout6,
            @NonNull AppCompatImageView actionRedo,
            @NonNull AppCompatImageView actionUndo,
            @NonNull LinearLayout doodleTopBar,
            @NonNull LinearLayout doodleBottomBar,
            @NonNull LinearLayout actionSaveLayout,
            @NonNull AppCompatImageView actionDoodleDone,
            @NonNull LinearLayout bottomMenuLayout,
            @NonNull FrameLayout doodleContainer,
            @NonNull FrameLayout collageContainer,
            @NonNull LinearLayout topBarLayout,
            @NonNull AppCompatImageView actionProSave,
            @NonNull AppCompatImageView actionProSave1,
            @NonNull AppCompatTextView buttonSaveCollageImage,
            @NonNull LinearLayout doodleSettingsLayout,
            @NonNull AppCompatImageView imageView10,
            @NonNull AppCompatImageView imageView12,
            @NonNull AppCompatImageView imageView11,
            @NonNull AppCompatImageView imageView14,
            @NonNull AppCompatImageView imageView13,
            @NonNull AppCompatImageView imageView15,
            @NonNull AppCompatImageView imageView16,
            @NonNull AppCompatImageView imageView17,
            @NonNull AppCompatImageView imageView9,
            @NonNull LinearLayout ratio9x16,
            @NonNull LinearLayout ratio2x1,
            @NonNull LinearLayout ratio3x2,
            @NonNull LinearLayout ratio3x4,
            @NonNull LinearLayout ratio4x3,
            @NonNull LinearLayout ratio4x5,
            @NonNull LinearLayout ratio5x7,
            @NonNull LinearLayout ratio16x9,
            @NonNull LinearLayout ratioDefault,
            @NonNull FrameLayout layoutFrames,
            @NonNull LinearLayout layoutNewMenu,
            @NonNull ViewPager2 viewPager1,
            @NonNull RelativeLayout relativeLayout13,
            @NonNull AppCompatTextView textView2,
            @NonNull RecyclerView recyclerView9,
            @NonNull AppCompatSeekBar seekBar2,
            @NonNull ConstraintLayout constraintLayout8,
            @NonNull HorizontalScrollView horizontalScrollView,
            @NonNull ConstraintLayout constraintLayout1,
            @NonNull AppCompatSeekBar seekBar4,
            @NonNull AppCompatTextView textView17,
            @NonNull AppCompatSeekBar seekBar3,
            @NonNull AppCompatTextView textView16,
            @NonNull AppCompatSeekBar seekBar5,
            @NonNull AppCompatTextView textView18,
            @NonNull AppCompatSeekBar seekBar1,
            @NonNull AppCompatTextView textView4,
            @NonNull AppCompatImageView imageView1,
            @NonNull IncludeOfflineBinding includeOffline1,
            @NonNull Toolbar toolbar,
            @NonNull ConstraintLayout constraintLayout2,
            @NonNull FrameLayout itemContainer,
            @NonNull androidx.cardview.widget.CardView blurCard,
            @NonNull androidx.appcompat.widget.AppCompatImageView btnAddPhoto,
            @NonNull androidx.appcompat.widget.AppCompatImageView btnBackgroundDone,
            @NonNull androidx.appcompat.widget.AppCompatImageView btnCancel,
            @NonNull androidx.appcompat.widget.AppCompatImageView btnCloseOptions,
            @NonNull androidx.appcompat.widget.AppCompatImageView btnDone,
            @NonNull androidx.appcompat.widget.AppCompatImageView btnExport,
            @NonNull androidx.appcompat.widget.AppCompatImageView btnExport1,
            @NonNull androidx.appcompat.widget.AppCompatImageView btnFramesDone,
            @NonNull androidx.appcompat.widget.AppCompatImageView btnReset,
            @NonNull androidx.appcompat.widget.AppCompatImageView btnResetBorder,
            @NonNull androidx.appcompat.widget.AppCompatImageView btnSaveFree,
            @NonNull androidx.appcompat.widget.AppCompatImageView btnSavePremium,
            @NonNull androidx.appcompat.widget.AppCompatImageView btnStoreFrame,
            @NonNull androidx.appcompat.widget.AppCompatImageView btnStoreSticker,
            @NonNull androidx.appcompat.widget.AppCompatImageView imageView19,
            @NonNull androidx.appcompat.widget.AppCompatImageView imageView2,
            @NonNull androidx.appcompat.widget.AppCompatImageView imageView23,
            @NonNull androidx.appcompat.widget.AppCompatImageView imageView24,
            @NonNull androidx.appcompat.widget.AppCompatImageView imageView25,
            @NonNull androidx.appcompat.widget.AppCompatImageView imageView7,
            @NonNull android.widget.FrameLayout canvasContainer,
            @NonNull androidx.constraintlayout.widget.ConstraintLayout clUnlockAll,
            @NonNull androidx.constraintlayout.widget.ConstraintLayout clUnlockAll1,
            @NonNull android.widget.LinearLayout collageOnlyLayout,
            @NonNull androidx.recyclerview.widget.RecyclerView collageThumbsRecycler,
            @NonNull android.widget.LinearLayout colorSeekBar1,
            @NonNull androidx.constraintlayout.widget.ConstraintLayout constraintLayout4,
            @NonNull androidx.constraintlayout.widget.ConstraintLayout constraintLayout7,
            @NonNull android.widget.LinearLayout firstImageCollage,
            @NonNull android.widget.FrameLayout fragmentContainer,
            @NonNull android.widget.FrameLayout fragmentContainerDoodle,
            @NonNull android.widget.FrameLayout frameLayout5,
            @NonNull android.widget.FrameLayout frameLayout7,
            @NonNull android.widget.FrameLayout frameParentLayout,
            @NonNull androidx.constraintlayout.widget.ConstraintLayout seekbarBlurContainer,
            @NonNull android.widget.FrameLayout stickerContainer,
            @NonNull android.widget.LinearLayout inflateFrameFilter,
            @NonNull android.widget.LinearLayout layoutAdjustSeekbar,
            @NonNull androidx.recyclerview.widget.RecyclerView layoutBackgroundTypes,
            @NonNull android.widget.LinearLayout layoutCollageLayouts,
            @NonNull android.widget.LinearLayout layoutOptionMenuTransperant,
            @NonNull android.widget.LinearLayout layoutOptionTransperant,
            @NonNull android.widget.LinearLayout layoutRatios,
            @NonNull android.widget.LinearLayout layoutStickersModule,
            @NonNull android.widget.LinearLayout layoutToolsOptions,
            @NonNull android.widget.LinearLayout mainLayout,
            @NonNull android.widget.LinearLayout menuBackground,
            @NonNull android.widget.LinearLayout menuDoodle,
            @NonNull android.widget.LinearLayout menuFilter,
            @NonNull android.widget.LinearLayout menuFrame,
            @NonNull android.widget.LinearLayout menuLayout,
            @NonNull android.widget.LinearLayout menuSticker,
            @NonNull android.widget.LinearLayout menuTemplate,
            @NonNull android.widget.LinearLayout menuText,
            @NonNull android.widget.LinearLayout ratio1x1,
            @NonNull android.widget.LinearLayout recentLayout,
            @NonNull android.widget.LinearLayout topLayout,
            @NonNull androidx.recyclerview.widget.RecyclerView listBackgroundsOffline,
            @NonNull androidx.recyclerview.widget.RecyclerView listGradient,
            @NonNull androidx.recyclerview.widget.RecyclerView recyclerView12,
            @NonNull androidx.recyclerview.widget.RecyclerView rvFilter,
            @NonNull androidx.recyclerview.widget.RecyclerView recyclerViewContainer,
            @NonNull androidx.core.widget.NestedScrollView nsColor,
            @NonNull android.widget.RelativeLayout relativeLayout15,
            @NonNull android.widget.RelativeLayout relativeLayout18,
            @NonNull android.widget.RelativeLayout relativeLayout19,
            @NonNull android.widget.RelativeLayout relativeLayout6,
            @NonNull com.google.android.material.tabs.TabLayout tabLayout3,
            @NonNull androidx.appcompat.widget.AppCompatTextView textView1,
            @NonNull androidx.appcompat.widget.AppCompatTextView textView14,
            @NonNull androidx.appcompat.widget.AppCompatTextView textView15,
            @NonNull androidx.appcompat.widget.AppCompatTextView tvSave,
            @NonNull androidx.appcompat.widget.AppCompatTextView textView20,
            @NonNull androidx.recyclerview.widget.RecyclerView recyclerView1,
            @NonNull androidx.recyclerview.widget.RecyclerView recyclerView2,
            @NonNull androidx.core.widget.NestedScrollView nestedScrollView,
            @NonNull androidx.recyclerview.widget.RecyclerView recyclerView11,
            @NonNull android.widget.RelativeLayout relativeLayout14,
            @NonNull android.widget.RelativeLayout relativeLayout16,
            @NonNull com.google.android.material.tabs.TabLayout tabLayout1,
            @NonNull com.google.android.material.tabs.TabLayout tabLayout2,
            @NonNull com.google.android.material.progressindicator.CircularProgressIndicator progressIndicator2,
            @NonNull com.google.android.material.progressindicator.CircularProgressIndicator progressIndicator3) {
        this.rootView = rootView;
        this.collageMainLayout = collageMainLayout;
        this.relativeLayout17 = relativeLayout17;
        this.progressIndicator1 = progressIndicator1;
        this.viewPager2 = viewPager2;
        this.linearLayout1 = linearLayout1;
        this.viewPager = viewPager;
        this.vpSticker = vpSticker;
        this.listNewCollage = listNewCollage;
        this.listBackgrounds = listBackgrounds;
        this.recyclerView8 = recyclerView8;
        this.recyclerView10 = recyclerView10;
        this.relativeLayout5 = relativeLayout5;
        this.relativeLayout4 = relativeLayout4;
        this.includeOffline2 = includeOffline2;
        this.frameLayout2 = frameLayout2;
        this.frameLayout3 = frameLayout3;
        this.appBarLayout = appBarLayout;
        this.relativeLayout9 = relativeLayout9;
        this.frameLayout6 = frameLayout6;
        this.actionRedo = actionRedo;
        this.actionUndo = actionUndo;
        this.doodleTopBar = doodleTopBar;
        this.doodleBottomBar = doodleBottomBar;
        this.actionSaveLayout = actionSaveLayout;
        this.actionDoodleDone = actionDoodleDone;
        this.bottomMenuLayout = bottomMenuLayout;
        this.doodleContainer = doodleContainer;
        this.collageContainer = collageContainer;
        this.topBarLayout = topBarLayout;
        this.actionProSave = actionProSave;
        this.actionProSave1 = actionProSave1;
        this.buttonSaveCollageImage = buttonSaveCollageImage;
        this.doodleSettingsLayout = doodleSettingsLayout;
        this.imageView10 = imageView10;
        this.imageView12 = imageView12;
        this.imageView11 = imageView11;
        this.imageView14 = imageView14;
        this.imageView13 = imageView13;
        this.imageView15 = imageView15;
        this.imageView16 = imageView16;
        this.imageView17 = imageView17;
        this.imageView9 = imageView9;
        this.ratio9x16 = ratio9x16;
        this.ratio2x1 = ratio2x1;
        this.ratio3x2 = ratio3x2;
        this.ratio3x4 = ratio3x4;
        this.ratio4x3 = ratio4x3;
        this.ratio4x5 = ratio4x5;
        this.ratio5x7 = ratio5x7;
        this.ratio16x9 = ratio16x9;
        this.ratioDefault = ratioDefault;
        this.layoutFrames = layoutFrames;
        this.layoutNewMenu = layoutNewMenu;
        this.viewPager1 = viewPager1;
        this.relativeLayout13 = relativeLayout13;
        this.textView2 = textView2;
        this.recyclerView9 = recyclerView9;
        this.seekBar2 = seekBar2;
        this.constraintLayout8 = constraintLayout8;
        this.horizontalScrollView = horizontalScrollView;
        this.constraintLayout1 = constraintLayout1;
        this.seekBar4 = seekBar4;
        this.textView17 = textView17;
        this.seekBar3 = seekBar3;
        this.textView16 = textView16;
        this.seekBar5 = seekBar5;
        this.textView18 = textView18;
        this.seekBar1 = seekBar1;
        this.textView4 = textView4;
        this.imageView1 = imageView1;
        this.includeOffline1 = includeOffline1;
        this.toolbar = toolbar;
        this.constraintLayout2 = constraintLayout2;
        this.itemContainer = itemContainer;
        this.blurCard = blurCard;
        this.btnAddPhoto = btnAddPhoto;
        this.btnBackgroundDone = btnBackgroundDone;
        this.btnCancel = btnCancel;
        this.btnCloseOptions = btnCloseOptions;
        this.btnDone = btnDone;
        this.btnExport = btnExport;
        this.btnExport1 = btnExport1;
        this.btnFramesDone = btnFramesDone;
        this.btnReset = btnReset;
        this.btnResetBorder = btnResetBorder;
        this.btnSaveFree = btnSaveFree;
        this.btnSavePremium = btnSavePremium;
        this.btnStoreFrame = btnStoreFrame;
        this.btnStoreSticker = btnStoreSticker;
        this.imageView19 = imageView19;
        this.imageView2 = imageView2;
        this.imageView23 = imageView23;
        this.imageView24 = imageView24;
        this.imageView25 = imageView25;
        this.imageView7 = imageView7;
        this.canvasContainer = canvasContainer;
        this.clUnlockAll = clUnlockAll;
        this.clUnlockAll1 = clUnlockAll1;
        this.collageOnlyLayout = collageOnlyLayout;
        this.collageThumbsRecycler = collageThumbsRecycler;
        this.colorSeekBar1 = colorSeekBar1;
        this.constraintLayout4 = constraintLayout4;
        this.constraintLayout7 = constraintLayout7;
        this.firstImageCollage = firstImageCollage;
        this.fragmentContainer = fragmentContainer;
        this.fragmentContainerDoodle = fragmentContainerDoodle;
        this.frameLayout5 = frameLayout5;
        this.frameLayout7 = frameLayout7;
        this.frameParentLayout = frameParentLayout;
        this.seekbarBlurContainer = seekbarBlurContainer;
        this.stickerContainer = stickerContainer;
        this.inflateFrameFilter = inflateFrameFilter;
        this.layoutAdjustSeekbar = layoutAdjustSeekbar;
        this.layoutBackgroundTypes = layoutBackgroundTypes;
        this.layoutCollageLayouts = layoutCollageLayouts;
        this.layoutOptionMenuTransperant = layoutOptionMenuTransperant;
        this.layoutOptionTransperant = layoutOptionTransperant;
        this.layoutRatios = layoutRatios;
        this.layoutStickersModule = layoutStickersModule;
        this.layoutToolsOptions = layoutToolsOptions;
        this.mainLayout = mainLayout;
        this.menuBackground = menuBackground;
        this.menuDoodle = menuDoodle;
        this.menuFilter = menuFilter;
        this.menuFrame = menuFrame;
        this.menuLayout = menuLayout;
        this.menuSticker = menuSticker;
        this.menuTemplate = menuTemplate;
        this.menuText = menuText;
        this.ratio1x1 = ratio1x1;
        this.recentLayout = recentLayout;
        this.topLayout = topLayout;
        this.listBackgroundsOffline = listBackgroundsOffline;
        this.listGradient = listGradient;
        this.recyclerView12 = recyclerView12;
        this.rvFilter = rvFilter;
        this.recyclerViewContainer = recyclerViewContainer;
        this.nsColor = nsColor;
        this.relativeLayout15 = relativeLayout15;
        this.relativeLayout18 = relativeLayout18;
        this.relativeLayout19 = relativeLayout19;
        this.relativeLayout6 = relativeLayout6;
        this.tabLayout3 = tabLayout3;
        this.textView1 = textView1;
        this.textView14 = textView14;
        this.textView15 = textView15;
        this.tvSave = tvSave;
        this.textView20 = textView20;
        this.recyclerView1 = recyclerView1;
        this.recyclerView2 = recyclerView2;
        this.nestedScrollView = nestedScrollView;
        this.recyclerView11 = recyclerView11;
        this.relativeLayout14 = relativeLayout14;
        this.relativeLayout16 = relativeLayout16;
        this.tabLayout1 = tabLayout1;
        this.tabLayout2 = tabLayout2;
        this.progressIndicator2 = progressIndicator2;
        this.progressIndicator3 = progressIndicator3;
    }

    /**
     * Returns the root stored at construction, as ViewBinding requires.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with a null parent and no attachment, so the root receives no layout params from a
     * container.
     */
    @NonNull
    public static ActivityCollageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCollageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false makes inflate return the layout root itself, which bind needs. parent is
        // used only for layout params, and attaching is left to addView.
        View root = inflater.inflate(R.layout.activity_collage, parent, false);
        // A true flag with a null parent throws NullPointerException at addView, after inflation
        // has already happened.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Needs a root inflated from R.layout.activity_collage and returns a binding only if every
     * required id is found beneath it. The lookups run in a fixed order, and that order decides
     * which id is reported when several are missing.
     */
    @NonNull
    public static ActivityCollageBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, named in the exception when it is missing.
        int id;
        // Breaking out of this labelled block skips the only return and reaches the throw. The
        // String named missingId below can sit beside this label because Java keeps labels in
        // their own namespace.
        missingId: {
            id = R.id.collage_main_layout;
            // The declared type of each local decides the cast applied to findChildViewById's
            // generic result. A view of another class under this id would throw ClassCastException
            // instead of reaching the missing-view message.
            LinearLayout collageMainLayout = ViewBindings.findChildViewById(rootView, id);
            if (collageMainLayout == null) {
                break missingId;
            }
            id = R.id.relativeLayout17;
            RelativeLayout relativeLayout17 = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout17 == null) {
                break missingId;
            }
            id = R.id.progressIndicator1;
            CircularProgressIndicator progressIndicator1 = ViewBindings.findChildViewById(rootView, id);
            if (progressIndicator1 == null) {
                break missingId;
            }
            id = R.id.viewPager2;
            ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
            if (viewPager2 == null) {
                break missingId;
            }
            id = R.id.linearLayout1;
            LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout1 == null) {
                break missingId;
            }
            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }
            id = R.id.vpSticker;
            ViewPager2 vpSticker = ViewBindings.findChildViewById(rootView, id);
            if (vpSticker == null) {
                break missingId;
            }
            id = R.id.listNewCollage;
            RecyclerView listNewCollage = ViewBindings.findChildViewById(rootView, id);
            if (listNewCollage == null) {
                break missingId;
            }
            id = R.id.listBackgrounds;
            RecyclerView listBackgrounds = ViewBindings.findChildViewById(rootView, id);
            if (listBackgrounds == null) {
                break missingId;
            }
            id = R.id.recyclerView8;
            RecyclerView recyclerView8 = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView8 == null) {
                break missingId;
            }
            id = R.id.recyclerView10;
            RecyclerView recyclerView10 = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView10 == null) {
                break missingId;
            }
            id = R.id.relativeLayout5;
            RelativeLayout relativeLayout5 = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout5 == null) {
                break missingId;
            }
            id = R.id.relativeLayout4;
            RelativeLayout relativeLayout4 = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout4 == null) {
                break missingId;
            }
            id = R.id.includeOffline2;
            // Found as a plain View; only its presence is checked before the nested binding is
            // built from it.
            View includeOffline2 = ViewBindings.findChildViewById(rootView, id);
            if (includeOffline2 == null) {
                break missingId;
            }
            // The include is bound here, in the middle of the sequence, so any exception from
            // IncludeOfflineBinding.bind ends this bind before the lookups that follow.
            IncludeOfflineBinding binding_includeOffline2 = IncludeOfflineBinding.bind(includeOffline2);
            id = R.id.frameLayout2;
            FrameLayout frameLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout2 == null) {
                break missingId;
            }
            id = R.id.frameLayout3;
            FrameLayout frameLayout3 = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout3 == null) {
                break missingId;
            }
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }
            id = R.id.relativeLayout9;
            RelativeLayout relativeLayout9 = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout9 == null) {
                break missingId;
            }
            id = R.id.frameLayout6;
            FrameLayout frameLayout6 = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout6 == null) {
                break missingId;
            }
            id = R.id.actionRedo;
            AppCompatImageView actionRedo = ViewBindings.findChildViewById(rootView, id);
            if (actionRedo == null) {
                break missingId;
            }
            id = R.id.actionUndo;
            AppCompatImageView actionUndo = ViewBindings.findChildViewById(rootView, id);
            if (actionUndo == null) {
                break missingId;
            }
            id = R.id.doodleTopBar;
            LinearLayout doodleTopBar = ViewBindings.findChildViewById(rootView, id);
            if (doodleTopBar == null) {
                break missingId;
            }
            id = R.id.doodleBottomBar;
            LinearLayout doodleBottomBar = ViewBindings.findChildViewById(rootView, id);
            if (doodleBottomBar == null) {
                break missingId;
            }
            id = R.id.actionSaveLayout;
            LinearLayout actionSaveLayout = ViewBindings.findChildViewById(rootView, id);
            if (actionSaveLayout == null) {
                break missingId;
            }
            id = R.id.actionDoodleDone;
            AppCompatImageView actionDoodleDone = ViewBindings.findChildViewById(rootView, id);
            if (actionDoodleDone == null) {
                break missingId;
            }
            id = R.id.bottomMenuLayout;
            LinearLayout bottomMenuLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomMenuLayout == null) {
                break missingId;
            }
            id = R.id.doodleContainer;
            FrameLayout doodleContainer = ViewBindings.findChildViewById(rootView, id);
            if (doodleContainer == null) {
                break missingId;
            }
            id = R.id.collageContainer;
            FrameLayout collageContainer = ViewBindings.findChildViewById(rootView, id);
            if (collageContainer == null) {
                break missingId;
            }
            id = R.id.topBarLayout;
            LinearLayout topBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (topBarLayout == null) {
                break missingId;
            }
            id = R.id.actionProSave;
            AppCompatImageView actionProSave = ViewBindings.findChildViewById(rootView, id);
            if (actionProSave == null) {
                break missingId;
            }
            id = R.id.actionProSave1;
            AppCompatImageView actionProSave1 = ViewBindings.findChildViewById(rootView, id);
            if (actionProSave1 == null) {
                break missingId;
            }
            id = R.id.buttonSaveCollageImage;
            AppCompatTextView buttonSaveCollageImage = ViewBindings.findChildViewById(rootView, id);
            if (buttonSaveCollageImage == null) {
                break missingId;
            }
            id = R.id.doodleSettingsLayout;
            LinearLayout doodleSettingsLayout = ViewBindings.findChildViewById(rootView, id);
            if (doodleSettingsLayout == null) {
                break missingId;
            }
            // Lookups follow the field order, image views included, so when several views are
            // missing the id reported is the earliest one in this sequence.
            id = R.id.imageView10;
            AppCompatImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
            if (imageView10 == null) {
                break missingId;
            }
            id = R.id.imageView12;
            AppCompatImageView imageView12 = ViewBindings.findChildViewById(rootView, id);
            if (imageView12 == null) {
                break missingId;
            }
            id = R.id.imageView11;
            AppCompatImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
            if (imageView11 == null) {
                break missingId;
            }
            id = R.id.imageView14;
            AppCompatImageView imageView14 = ViewBindings.findChildViewById(rootView, id);
            if (imageView14 == null) {
                break missingId;
            }
            id = R.id.imageView13;
            AppCompatImageView imageView13 = ViewBindings.findChildViewById(rootView, id);
            if (imageView13 == null) {
                break missingId;
            }
            id = R.id.imageView15;
            AppCompatImageView imageView15 = ViewBindings.findChildViewById(rootView, id);
            if (imageView15 == null) {
                break missingId;
            }
            id = R.id.imageView16;
            AppCompatImageView imageView16 = ViewBindings.findChildViewById(rootView, id);
            if (imageView16 == null) {
                break missingId;
            }
            id = R.id.imageView17;
            AppCompatImageView imageView17 = ViewBindings.findChildViewById(rootView, id);
            if (imageView17 == null) {
                break missingId;
            }
            id = R.id.imageView9;
            AppCompatImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
            if (imageView9 == null) {
                break missingId;
            }
            // For example, a layout missing ratio4x5 passes the 9x16, 2x1, 3x2, 3x4 and 4x3
            // checks, then breaks with id holding R.id.ratio4x5. The message names ratio4x5, and
            // no later view is checked.
            id = R.id.ratio9x16;
            LinearLayout ratio9x16 = ViewBindings.findChildViewById(rootView, id);
            if (ratio9x16 == null) {
                break missingId;
            }
            id = R.id.ratio2x1;
            LinearLayout ratio2x1 = ViewBindings.findChildViewById(rootView, id);
            if (ratio2x1 == null) {
                break missingId;
            }
            id = R.id.ratio3x2;
            LinearLayout ratio3x2 = ViewBindings.findChildViewById(rootView, id);
            if (ratio3x2 == null) {
                break missingId;
            }
            id = R.id.ratio3x4;
            LinearLayout ratio3x4 = ViewBindings.findChildViewById(rootView, id);
            if (ratio3x4 == null) {
                break missingId;
            }
            id = R.id.ratio4x3;
            LinearLayout ratio4x3 = ViewBindings.findChildViewById(rootView, id);
            if (ratio4x3 == null) {
                break missingId;
            }
            id = R.id.ratio4x5;
            LinearLayout ratio4x5 = ViewBindings.findChildViewById(rootView, id);
            if (ratio4x5 == null) {
                break missingId;
            }
            id = R.id.ratio5x7;
            LinearLayout ratio5x7 = ViewBindings.findChildViewById(rootView, id);
            if (ratio5x7 == null) {
                break missingId;
            }
            id = R.id.ratio16x9;
            LinearLayout ratio16x9 = ViewBindings.findChildViewById(rootView, id);
            if (ratio16x9 == null) {
                break missingId;
            }
            id = R.id.ratioDefault;
            LinearLayout ratioDefault = ViewBindings.findChildViewById(rootView, id);
            if (ratioDefault == null) {
                break missingId;
            }
            id = R.id.layoutFrames;
            FrameLayout layoutFrames = ViewBindings.findChildViewById(rootView, id);
            if (layoutFrames == null) {
                break missingId;
            }
            // The view found here is reused for topLayout later, without a second lookup.
            id = R.id.layoutNewMenu;
            LinearLayout layoutNewMenu = ViewBindings.findChildViewById(rootView, id);
            if (layoutNewMenu == null) {
                break missingId;
            }
            id = R.id.viewPager1;
            ViewPager2 viewPager1 = ViewBindings.findChildViewById(rootView, id);
            if (viewPager1 == null) {
                break missingId;
            }
            id = R.id.relativeLayout13;
            RelativeLayout relativeLayout13 = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout13 == null) {
                break missingId;
            }
            id = R.id.textView2;
            AppCompatTextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }
            id = R.id.recyclerView9;
            RecyclerView recyclerView9 = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView9 == null) {
                break missingId;
            }
            id = R.id.seekBar2;
            AppCompatSeekBar seekBar2 = ViewBindings.findChildViewById(rootView, id);
            if (seekBar2 == null) {
                break missingId;
            }
            id = R.id.constraintLayout8;
            ConstraintLayout constraintLayout8 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout8 == null) {
                break missingId;
            }
            id = R.id.horizontalScrollView;
            HorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
            if (horizontalScrollView == null) {
                break missingId;
            }
            id = R.id.constraintLayout1;
            ConstraintLayout constraintLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout1 == null) {
                break missingId;
            }
            id = R.id.seekBar4;
            AppCompatSeekBar seekBar4 = ViewBindings.findChildViewById(rootView, id);
            if (seekBar4 == null) {
                break missingId;
            }
            id = R.id.textView17;
            AppCompatTextView textView17 = ViewBindings.findChildViewById(rootView, id);
            if (textView17 == null) {
                break missingId;
            }
            id = R.id.seekBar3;
            AppCompatSeekBar seekBar3 = ViewBindings.findChildViewById(rootView, id);
            if (seekBar3 == null) {
                break missingId;
            }
            id = R.id.textView16;
            AppCompatTextView textView16 = ViewBindings.findChildViewById(rootView, id);
            if (textView16 == null) {
                break missingId;
            }
            id = R.id.seekBar5;
            AppCompatSeekBar seekBar5 = ViewBindings.findChildViewById(rootView, id);
            if (seekBar5 == null) {
                break missingId;
            }
            id = R.id.textView18;
            AppCompatTextView textView18 = ViewBindings.findChildViewById(rootView, id);
            if (textView18 == null) {
                break missingId;
            }
            id = R.id.seekBar1;
            AppCompatSeekBar seekBar1 = ViewBindings.findChildViewById(rootView, id);
            if (seekBar1 == null) {
                break missingId;
            }
            id = R.id.textView4;
            AppCompatTextView textView4 = ViewBindings.findChildViewById(rootView, id);
            if (textView4 == null) {
                break missingId;
            }
            id = R.id.imageView1;
            AppCompatImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
            if (imageView1 == null) {
                break missingId;
            }
            // The second include, handled like includeOffline2: found as a View, then bound on the
            // next line.
            id = R.id.includeOffline1;
            View includeOffline1 = ViewBindings.findChildViewById(rootView, id);
            if (includeOffline1 == null) {
                break missingId;
            }
            IncludeOfflineBinding binding_includeOffline1 = IncludeOfflineBinding.bind(includeOffline1);
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.constraintLayout2;
            ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout2 == null) {
                break missingId;
            }
            id = R.id.itemContainer;
            FrameLayout itemContainer = ViewBindings.findChildViewById(rootView, id);
            if (itemContainer == null) {
                break missingId;
            }
            // CardView is referred to only by its full name, as the file does not import it.
            id = R.id.blurCard;
            androidx.cardview.widget.CardView blurCard = ViewBindings.findChildViewById(rootView, id);
            if (blurCard == null) {
                break missingId;
            }
            // Locals from here use fully qualified types. They are the same classes as the
            // imported names, so the assignment casts behave the same way.
            id = R.id.btnAddPhoto;
            androidx.appcompat.widget.AppCompatImageView btnAddPhoto = ViewBindings.findChildViewById(rootView, id);
            if (btnAddPhoto == null) {
                break missingId;
            }
            id = R.id.btnBackgroundDone;
            androidx.appcompat.widget.AppCompatImageView btnBackgroundDone = ViewBindings.findChildViewById(rootView, id);
            if (btnBackgroundDone == null) {
                break missingId;
            }
            id = R.id.btnCancel;
            androidx.appcompat.widget.AppCompatImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }
            id = R.id.btnCloseOptions;
            androidx.appcompat.widget.AppCompatImageView btnCloseOptions = ViewBindings.findChildViewById(rootView, id);
            if (btnCloseOptions == null) {
                break missingId;
            }
            id = R.id.btnDone;
            androidx.appcompat.widget.AppCompatImageView btnDone = ViewBindings.findChildViewById(rootView, id);
            if (btnDone == null) {
                break missingId;
            }
            id = R.id.btnExport;
            androidx.appcompat.widget.AppCompatImageView btnExport = ViewBindings.findChildViewById(rootView, id);
            if (btnExport == null) {
                break missingId;
            }
            id = R.id.btnExport1;
            androidx.appcompat.widget.AppCompatImageView btnExport1 = ViewBindings.findChildViewById(rootView, id);
            if (btnExport1 == null) {
                break missingId;
            }
            id = R.id.btnFramesDone;
            androidx.appcompat.widget.AppCompatImageView btnFramesDone = ViewBindings.findChildViewById(rootView, id);
            if (btnFramesDone == null) {
                break missingId;
            }
            id = R.id.btnReset;
            androidx.appcompat.widget.AppCompatImageView btnReset = ViewBindings.findChildViewById(rootView, id);
            if (btnReset == null) {
                break missingId;
            }
            id = R.id.btnResetBorder;
            androidx.appcompat.widget.AppCompatImageView btnResetBorder = ViewBindings.findChildViewById(rootView, id);
            if (btnResetBorder == null) {
                break missingId;
            }
            id = R.id.btnSaveFree;
            androidx.appcompat.widget.AppCompatImageView btnSaveFree = ViewBindings.findChildViewById(rootView, id);
            if (btnSaveFree == null) {
                break missingId;
            }
            id = R.id.btnSavePremium;
            androidx.appcompat.widget.AppCompatImageView btnSavePremium = ViewBindings.findChildViewById(rootView, id);
            if (btnSavePremium == null) {
                break missingId;
            }
            id = R.id.btnStoreFrame;
            androidx.appcompat.widget.AppCompatImageView btnStoreFrame = ViewBindings.findChildViewById(rootView, id);
            if (btnStoreFrame == null) {
                break missingId;
            }
            id = R.id.btnStoreSticker;
            androidx.appcompat.widget.AppCompatImageView btnStoreSticker = ViewBindings.findChildViewById(rootView, id);
            if (btnStoreSticker == null) {
                break missingId;
            }
            id = R.id.imageView19;
            androidx.appcompat.widget.AppCompatImageView imageView19 = ViewBindings.findChildViewById(rootView, id);
            if (imageView19 == null) {
                break missingId;
            }
            id = R.id.imageView2;
            androidx.appcompat.widget.AppCompatImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }
            id = R.id.imageView23;
            androidx.appcompat.widget.AppCompatImageView imageView23 = ViewBindings.findChildViewById(rootView, id);
            if (imageView23 == null) {
                break missingId;
            }
            id = R.id.imageView24;
            androidx.appcompat.widget.AppCompatImageView imageView24 = ViewBindings.findChildViewById(rootView, id);
            if (imageView24 == null) {
                break missingId;
            }
            id = R.id.imageView25;
            androidx.appcompat.widget.AppCompatImageView imageView25 = ViewBindings.findChildViewById(rootView, id);
            if (imageView25 == null) {
                break missingId;
            }
            id = R.id.imageView7;
            androidx.appcompat.widget.AppCompatImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
            if (imageView7 == null) {
                break missingId;
            }
            id = R.id.canvasContainer;
            android.widget.FrameLayout canvasContainer = ViewBindings.findChildViewById(rootView, id);
            if (canvasContainer == null) {
                break missingId;
            }
            id = R.id.clUnlockAll;
            androidx.constraintlayout.widget.ConstraintLayout clUnlockAll = ViewBindings.findChildViewById(rootView, id);
            if (clUnlockAll == null) {
                break missingId;
            }
            id = R.id.clUnlockAll1;
            androidx.constraintlayout.widget.ConstraintLayout clUnlockAll1 = ViewBindings.findChildViewById(rootView, id);
            if (clUnlockAll1 == null) {
                break missingId;
            }
            id = R.id.collageOnlyLayout;
            android.widget.LinearLayout collageOnlyLayout = ViewBindings.findChildViewById(rootView, id);
            if (collageOnlyLayout == null) {
                break missingId;
            }
            // recyclerView9 was already looked up with this id earlier in bind, so a layout
            // lacking it has stopped there before reaching this step.
            id = R.id.recyclerView9; // the layout list (recyclerView9 in DispatchLambda)
            androidx.recyclerview.widget.RecyclerView collageThumbsRecycler = ViewBindings.findChildViewById(rootView, id);
            if (collageThumbsRecycler == null) {
                break missingId;
            }
            id = R.id.colorSeekBar1;
            android.widget.LinearLayout colorSeekBar1 = ViewBindings.findChildViewById(rootView, id);
            if (colorSeekBar1 == null) {
                break missingId;
            }
            id = R.id.constraintLayout4;
            androidx.constraintlayout.widget.ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout4 == null) {
                break missingId;
            }
            id = R.id.constraintLayout7;
            androidx.constraintlayout.widget.ConstraintLayout constraintLayout7 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout7 == null) {
                break missingId;
            }
            id = R.id.firstImageCollage;
            android.widget.LinearLayout firstImageCollage = ViewBindings.findChildViewById(rootView, id);
            if (firstImageCollage == null) {
                break missingId;
            }
            id = R.id.fragmentContainer;
            android.widget.FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }
            id = R.id.fragmentContainerDoodle;
            android.widget.FrameLayout fragmentContainerDoodle = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainerDoodle == null) {
                break missingId;
            }
            id = R.id.frameLayout5;
            android.widget.FrameLayout frameLayout5 = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout5 == null) {
                break missingId;
            }
            id = R.id.frameLayout7;
            android.widget.FrameLayout frameLayout7 = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout7 == null) {
                break missingId;
            }
            id = R.id.frameParentLayout;
            android.widget.FrameLayout frameParentLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameParentLayout == null) {
                break missingId;
            }
            // The constraintLayout7 lookup a few steps earlier uses this id too, so a layout
            // lacking it has already stopped there.
            id = R.id.constraintLayout7; // ActionDispatcher's blurSeekbar
            androidx.constraintlayout.widget.ConstraintLayout seekbarBlurContainer = ViewBindings.findChildViewById(rootView, id);
            if (seekbarBlurContainer == null) {
                break missingId;
            }
            id = R.id.stickerContainer;
            android.widget.FrameLayout stickerContainer = ViewBindings.findChildViewById(rootView, id);
            if (stickerContainer == null) {
                break missingId;
            }
            id = R.id.inflateFrameFilter;
            android.widget.LinearLayout inflateFrameFilter = ViewBindings.findChildViewById(rootView, id);
            if (inflateFrameFilter == null) {
                break missingId;
            }
            id = R.id.layoutAdjustSeekbar;
            android.widget.LinearLayout layoutAdjustSeekbar = ViewBindings.findChildViewById(rootView, id);
            if (layoutAdjustSeekbar == null) {
                break missingId;
            }
            // This read of R.id.recyclerView1 comes before the recyclerView1 field's own lookup,
            // so a layout lacking that id stops here. The message names recyclerView1 either way.
            id = R.id.recyclerView1; // ActionDispatcher's backgroundList
            androidx.recyclerview.widget.RecyclerView layoutBackgroundTypes = ViewBindings.findChildViewById(rootView, id);
            if (layoutBackgroundTypes == null) {
                break missingId;
            }
            id = R.id.layoutCollageLayouts;
            android.widget.LinearLayout layoutCollageLayouts = ViewBindings.findChildViewById(rootView, id);
            if (layoutCollageLayouts == null) {
                break missingId;
            }
            id = R.id.layoutOptionMenuTransperant;
            android.widget.LinearLayout layoutOptionMenuTransperant = ViewBindings.findChildViewById(rootView, id);
            if (layoutOptionMenuTransperant == null) {
                break missingId;
            }
            id = R.id.layoutOptionTransperant;
            android.widget.LinearLayout layoutOptionTransperant = ViewBindings.findChildViewById(rootView, id);
            if (layoutOptionTransperant == null) {
                break missingId;
            }
            id = R.id.layoutRatios;
            android.widget.LinearLayout layoutRatios = ViewBindings.findChildViewById(rootView, id);
            if (layoutRatios == null) {
                break missingId;
            }
            id = R.id.layoutStickersModule;
            android.widget.LinearLayout layoutStickersModule = ViewBindings.findChildViewById(rootView, id);
            if (layoutStickersModule == null) {
                break missingId;
            }
            id = R.id.layoutToolsOptions;
            android.widget.LinearLayout layoutToolsOptions = ViewBindings.findChildViewById(rootView, id);
            if (layoutToolsOptions == null) {
                break missingId;
            }
            id = R.id.mainLayout;
            android.widget.LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainLayout == null) {
                break missingId;
            }
            id = R.id.menuBackground;
            android.widget.LinearLayout menuBackground = ViewBindings.findChildViewById(rootView, id);
            if (menuBackground == null) {
                break missingId;
            }
            id = R.id.menuDoodle;
            android.widget.LinearLayout menuDoodle = ViewBindings.findChildViewById(rootView, id);
            if (menuDoodle == null) {
                break missingId;
            }
            id = R.id.menuFilter;
            android.widget.LinearLayout menuFilter = ViewBindings.findChildViewById(rootView, id);
            if (menuFilter == null) {
                break missingId;
            }
            id = R.id.menuFrame;
            android.widget.LinearLayout menuFrame = ViewBindings.findChildViewById(rootView, id);
            if (menuFrame == null) {
                break missingId;
            }
            id = R.id.menuLayout;
            android.widget.LinearLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
            if (menuLayout == null) {
                break missingId;
            }
            id = R.id.menuSticker;
            android.widget.LinearLayout menuSticker = ViewBindings.findChildViewById(rootView, id);
            if (menuSticker == null) {
                break missingId;
            }
            id = R.id.menuTemplate;
            android.widget.LinearLayout menuTemplate = ViewBindings.findChildViewById(rootView, id);
            if (menuTemplate == null) {
                break missingId;
            }
            id = R.id.menuText;
            android.widget.LinearLayout menuText = ViewBindings.findChildViewById(rootView, id);
            if (menuText == null) {
                break missingId;
            }
            id = R.id.ratio1x1;
            android.widget.LinearLayout ratio1x1 = ViewBindings.findChildViewById(rootView, id);
            if (ratio1x1 == null) {
                break missingId;
            }
            id = R.id.recentLayout;
            android.widget.LinearLayout recentLayout = ViewBindings.findChildViewById(rootView, id);
            if (recentLayout == null) {
                break missingId;
            }
            // topLayout (the collage mode's name in CollageLoadingCoroutine) is the menu, layoutNewMenu.
            android.widget.LinearLayout topLayout = layoutNewMenu;
            // Reads R.id.recyclerView2 ahead of the recyclerView2 field's own lookup, so a missing
            // view with that id stops bind at this step.
            id = R.id.recyclerView2; // ActionDispatcher's offlineList
            androidx.recyclerview.widget.RecyclerView listBackgroundsOffline = ViewBindings.findChildViewById(rootView, id);
            if (listBackgroundsOffline == null) {
                break missingId;
            }
            // recyclerView8 was checked with this id near the start of bind, so this step is
            // reached only after that view was found.
            id = R.id.recyclerView8; // ActionDispatcher's colorList
            androidx.recyclerview.widget.RecyclerView listGradient = ViewBindings.findChildViewById(rootView, id);
            if (listGradient == null) {
                break missingId;
            }
            id = R.id.recyclerView12;
            androidx.recyclerview.widget.RecyclerView recyclerView12 = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView12 == null) {
                break missingId;
            }
            id = R.id.rvFilter;
            androidx.recyclerview.widget.RecyclerView rvFilter = ViewBindings.findChildViewById(rootView, id);
            if (rvFilter == null) {
                break missingId;
            }
            id = R.id.recyclerViewContainer;
            androidx.recyclerview.widget.RecyclerView recyclerViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewContainer == null) {
                break missingId;
            }
            // Reads R.id.nestedScrollView before the nestedScrollView field's lookup, so a missing
            // scroll view is reported from this step.
            id = R.id.nestedScrollView; // ActionDispatcher's optionsLayout (the palette)
            androidx.core.widget.NestedScrollView nsColor = ViewBindings.findChildViewById(rootView, id);
            if (nsColor == null) {
                break missingId;
            }
            id = R.id.relativeLayout15;
            android.widget.RelativeLayout relativeLayout15 = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout15 == null) {
                break missingId;
            }
            id = R.id.relativeLayout18;
            android.widget.RelativeLayout relativeLayout18 = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout18 == null) {
                break missingId;
            }
            id = R.id.relativeLayout19;
            android.widget.RelativeLayout relativeLayout19 = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout19 == null) {
                break missingId;
            }
            id = R.id.relativeLayout6;
            android.widget.RelativeLayout relativeLayout6 = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout6 == null) {
                break missingId;
            }
            id = R.id.tabLayout3;
            com.google.android.material.tabs.TabLayout tabLayout3 = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout3 == null) {
                break missingId;
            }
            id = R.id.textView1;
            androidx.appcompat.widget.AppCompatTextView textView1 = ViewBindings.findChildViewById(rootView, id);
            if (textView1 == null) {
                break missingId;
            }
            id = R.id.textView14;
            androidx.appcompat.widget.AppCompatTextView textView14 = ViewBindings.findChildViewById(rootView, id);
            if (textView14 == null) {
                break missingId;
            }
            id = R.id.textView15;
            androidx.appcompat.widget.AppCompatTextView textView15 = ViewBindings.findChildViewById(rootView, id);
            if (textView15 == null) {
                break missingId;
            }
            id = R.id.tvSave;
            androidx.appcompat.widget.AppCompatTextView tvSave = ViewBindings.findChildViewById(rootView, id);
            if (tvSave == null) {
                break missingId;
            }
            id = R.id.textView20;
            androidx.appcompat.widget.AppCompatTextView textView20 = ViewBindings.findChildViewById(rootView, id);
            if (textView20 == null) {
                break missingId;
            }
            // Second read of R.id.recyclerView1; the first, for layoutBackgroundTypes, has already
            // been checked.
            id = R.id.recyclerView1;
            androidx.recyclerview.widget.RecyclerView recyclerView1 = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView1 == null) {
                break missingId;
            }
            id = R.id.recyclerView2;
            androidx.recyclerview.widget.RecyclerView recyclerView2 = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView2 == null) {
                break missingId;
            }
            // Second read of R.id.nestedScrollView, after the one for nsColor.
            id = R.id.nestedScrollView;
            androidx.core.widget.NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }
            id = R.id.recyclerView11;
            androidx.recyclerview.widget.RecyclerView recyclerView11 = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView11 == null) {
                break missingId;
            }
            id = R.id.relativeLayout14;
            android.widget.RelativeLayout relativeLayout14 = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout14 == null) {
                break missingId;
            }
            id = R.id.relativeLayout16;
            android.widget.RelativeLayout relativeLayout16 = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout16 == null) {
                break missingId;
            }
            // tabLayout1 and tabLayout2 are checked near the end, long after tabLayout3.
            id = R.id.tabLayout1;
            com.google.android.material.tabs.TabLayout tabLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout1 == null) {
                break missingId;
            }
            id = R.id.tabLayout2;
            com.google.android.material.tabs.TabLayout tabLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout2 == null) {
                break missingId;
            }
            id = R.id.progressIndicator2;
            com.google.android.material.progressindicator.CircularProgressIndicator progressIndicator2 = ViewBindings.findChildViewById(rootView, id);
            if (progressIndicator2 == null) {
                break missingId;
            }
            // The last lookup. Once it passes, nothing in the block can break, and the binding is
            // built.
            id = R.id.progressIndicator3;
            com.google.android.material.progressindicator.CircularProgressIndicator progressIndicator3 = ViewBindings.findChildViewById(rootView, id);
            if (progressIndicator3 == null) {
                break missingId;
            }
            // Casting rootView to LinearLayout throws ClassCastException if bind received a root
            // of another type. The arguments must match the constructor's 159 positions exactly.
            return new ActivityCollageBinding((LinearLayout) rootView, collageMainLayout, relativeLayout17, progressIndicator1, viewPager2, linearLayout1, viewPager, vpSticker, listNewCollage, listBackgrounds, recyclerView8, recyclerView10, relativeLayout5, relativeLayout4, binding_includeOffline2, frameLayout2, frameLayout3, appBarLayout, relativeLayout9, frameLayout6, actionRedo, actionUndo, doodleTopBar, doodleBottomBar, actionSaveLayout, actionDoodleDone, bottomMenuLayout, doodleContainer, collageContainer, topBarLayout, actionProSave, actionProSave1, buttonSaveCollageImage, doodleSettingsLayout, imageView10, imageView12, imageView11, imageView14, imageView13, imageView15, imageView16, imageView17, imageView9, ratio9x16, ratio2x1, ratio3x2, ratio3x4, ratio4x3, ratio4x5, ratio5x7, ratio16x9, ratioDefault, layoutFrames, layoutNewMenu, viewPager1, relativeLayout13, textView2, recyclerView9, seekBar2, constraintLayout8, horizontalScrollView, constraintLayout1, seekBar4, textView17, seekBar3, textView16, seekBar5, textView18, seekBar1, textView4, imageView1, binding_includeOffline1, toolbar, constraintLayout2, itemContainer, blurCard, btnAddPhoto, btnBackgroundDone, btnCancel, btnCloseOptions, btnDone, btnExport, btnExport1, btnFramesDone, btnReset, btnResetBorder, btnSaveFree, btnSavePremium, btnStoreFrame, btnStoreSticker, imageView19, imageView2, imageView23, imageView24, imageView25, imageView7, canvasContainer, clUnlockAll, clUnlockAll1, collageOnlyLayout, collageThumbsRecycler, colorSeekBar1, constraintLayout4, constraintLayout7, firstImageCollage, fragmentContainer, fragmentContainerDoodle, frameLayout5, frameLayout7, frameParentLayout, seekbarBlurContainer, stickerContainer, inflateFrameFilter, layoutAdjustSeekbar, layoutBackgroundTypes, layoutCollageLayouts, layoutOptionMenuTransperant, layoutOptionTransperant, layoutRatios, layoutStickersModule, layoutToolsOptions, mainLayout, menuBackground, menuDoodle, menuFilter, menuFrame, menuLayout, menuSticker, menuTemplate, menuText, ratio1x1, recentLayout, topLayout, listBackgroundsOffline, listGradient, recyclerView12, rvFilter, recyclerViewContainer, nsColor, relativeLayout15, relativeLayout18, relativeLayout19, relativeLayout6, tabLayout3, textView1, textView14, textView15, tvSave, textView20, recyclerView1, recyclerView2, nestedScrollView, recyclerView11, relativeLayout14, relativeLayout16, tabLayout1, tabLayout2, progressIndicator2, progressIndicator3);
        }
        // getResourceName maps the failing id to the package:type/entry form: for example, a name
        // ending in id/ratio4x5 for the earlier case, or id/collage_main_layout when the first
        // check fails.
        String missingId = rootView.getResources().getResourceName(id);
        // Missing required views are signalled as NullPointerException; concat appends the
        // resource name to the fixed prefix.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
