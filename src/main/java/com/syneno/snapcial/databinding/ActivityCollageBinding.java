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

public final class ActivityCollageBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout collageMainLayout;

    @NonNull
    public final RelativeLayout relativeLayout17;

    @NonNull
    public final CircularProgressIndicator progressIndicator1;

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

    @NonNull
    public final RecyclerView recyclerView8;

    @NonNull
    public final RecyclerView recyclerView10;

    @NonNull
    public final RelativeLayout relativeLayout5;

    @NonNull
    public final RelativeLayout relativeLayout4;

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

    @NonNull
    public final LinearLayout layoutNewMenu;

    @NonNull
    public final ViewPager2 viewPager1;

    @NonNull
    public final RelativeLayout relativeLayout13;

    @NonNull
    public final AppCompatTextView textView2;

    @NonNull
    public final RecyclerView recyclerView9;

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

    @NonNull
    public final IncludeOfflineBinding includeOffline1;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ConstraintLayout constraintLayout2;

    @NonNull
    public final FrameLayout itemContainer;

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
            @NonNull FrameLayout itemContainer) {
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
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCollageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCollageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_collage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCollageBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, named in the exception when it is missing.
        int id;
        missingId: {
            id = R.id.collage_main_layout;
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
            View includeOffline2 = ViewBindings.findChildViewById(rootView, id);
            if (includeOffline2 == null) {
                break missingId;
            }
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
            return new ActivityCollageBinding((LinearLayout) rootView, collageMainLayout, relativeLayout17, progressIndicator1, viewPager2, linearLayout1, viewPager, vpSticker, listNewCollage, listBackgrounds, recyclerView8, recyclerView10, relativeLayout5, relativeLayout4, binding_includeOffline2, frameLayout2, frameLayout3, appBarLayout, relativeLayout9, frameLayout6, actionRedo, actionUndo, doodleTopBar, doodleBottomBar, actionSaveLayout, actionDoodleDone, bottomMenuLayout, doodleContainer, collageContainer, topBarLayout, actionProSave, actionProSave1, buttonSaveCollageImage, doodleSettingsLayout, imageView10, imageView12, imageView11, imageView14, imageView13, imageView15, imageView16, imageView17, imageView9, ratio9x16, ratio2x1, ratio3x2, ratio3x4, ratio4x3, ratio4x5, ratio5x7, ratio16x9, ratioDefault, layoutFrames, layoutNewMenu, viewPager1, relativeLayout13, textView2, recyclerView9, seekBar2, constraintLayout8, horizontalScrollView, constraintLayout1, seekBar4, textView17, seekBar3, textView16, seekBar5, textView18, seekBar1, textView4, imageView1, binding_includeOffline1, toolbar, constraintLayout2, itemContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
