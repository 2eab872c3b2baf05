/*
 * Binds the spiral-effects screen to typed fields. bind checks a long list of ids beneath the root
 * in a fixed order and throws a NullPointerException naming the first one it cannot find; the
 * views it keeps as locals are then passed to the constructor. The constructor stores those, then
 * fills a second group of final fields with its own lookups under the root, including a second
 * IncludeOfflineBinding, offlineMain, beside layoutOffline. A further set of ids is required by
 * bind but kept in no field. getRoot returns the ConstraintLayout root, which constraintLayout
 * also holds when the binding is built through bind.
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
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;
import com.syneno.snapcial.R;

public final class ActivitySpiralEffectsBinding implements ViewBinding {
    /**
     * The inflated top view, returned by getRoot; every lookup in this class searches beneath it.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView actionApply;

    /**
     * Bound from the id action_bar, which is written with an underscore in the layout.
     */
    @NonNull
    public final RelativeLayout actionBar;

    @NonNull
    public final RelativeLayout actionBarMoreOptions;

    @NonNull
    public final AppCompatTextView actionCancel;

    /**
     * actionDone and actionProVersion are MaterialButtons, so the views under their ids must be
     * MaterialButton or a subclass, unlike the image-view actions around them.
     */
    @NonNull
    public final MaterialButton actionDone;

    @NonNull
    public final AppCompatImageView actionFlip;

    @NonNull
    public final AppCompatImageView actionHue;

    @NonNull
    public final MaterialButton actionProVersion;

    @NonNull
    public final AppCompatImageView actionRedo;

    @NonNull
    public final AppCompatImageView actionResetDoodle;

    @NonNull
    public final AppCompatImageView actionStickerDone;

    @NonNull
    public final AppCompatImageView actionUndo;

    @NonNull
    public final LinearLayout adsContainerBanner;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final AppCompatTextView btnAllText;

    /**
     * Bound from the id collage_main_layout.
     */
    @NonNull
    public final RelativeLayout collageMainLayout;

    @NonNull
    public final FrameLayout doodleContainer;

    @NonNull
    public final FrameLayout fragmentContainer;

    /**
     * A plain android.widget.ImageView, so either an ImageView or an AppCompatImageView in the
     * layout satisfies the cast.
     */
    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final LinearLayout layoutBottomTools;

    @NonNull
    public final LinearLayout layoutHueSettings;

    @NonNull
    public final ConstraintLayout layoutMainMain;

    /**
     * A nested binding rather than a view. bind finds the include's root by the id layoutOffline
     * and wraps it, so its children are reached through this object's own fields.
     */
    @NonNull
    public final IncludeOfflineBinding layoutOffline;

    @NonNull
    public final LinearLayout layoutOptionTab;

    @NonNull
    public final LinearLayout layoutPremium;

    @NonNull
    public final RelativeLayout layoutPreview;

    @NonNull
    public final AppCompatImageView layoutPreviewClose;

    @NonNull
    public final AppCompatImageView layoutSeekHueClose;

    @NonNull
    public final AppCompatImageView layoutSeekHueSave;

    @NonNull
    public final ConstraintLayout layoutStickersModule;

    /**
     * Through bind this is the very same object as rootView, because bind passes the cast root for
     * both parameters; it is not looked up by id.
     */
    @NonNull
    public final ConstraintLayout constraintLayout;

    /**
     * MotionLayout is a ConstraintLayout subclass, but the cast in bind requires an actual
     * MotionLayout under this id.
     */
    @NonNull
    public final MotionLayout motionLayout;

    /**
     * progressBarBackground and progressBarSticker come from two separate
     * CircularProgressIndicator ids; the constructor tells them apart only by position.
     */
    @NonNull
    public final CircularProgressIndicator progressBarBackground;

    @NonNull
    public final CircularProgressIndicator progressBarSticker;

    @NonNull
    public final RelativeLayout rlDoodle;

    @NonNull
    public final RelativeLayout rlSticker;

    @NonNull
    public final AppCompatSeekBar seekHue;

    @NonNull
    public final FrameLayout stickerViewContainer;

    @NonNull
    public final TabLayout tabLayoutAssetTitle;

    @NonNull
    public final TabLayout tabStickerLayout;

    @NonNull
    public final RelativeLayout tempAddText;

    @NonNull
    public final AppCompatTextView tempSeekHueTitle;

    @NonNull
    public final RelativeLayout tempSpirallTitle;

    @NonNull
    public final AppCompatTextView txtPremium;

    @NonNull
    public final ViewPager2 viewPagerSpiral;

    @NonNull
    public final ViewPager2 vpSticker;

    /**
     * This field and every field after it are not constructor parameters. The constructor assigns
     * each one from its own lookup under rootView, so callers of the constructor cannot supply
     * them.
     */
    @NonNull
    public final LinearLayout applyButton;

    @NonNull
    public final AppCompatImageView saveButton;

    @NonNull
    public final AppCompatTextView proText;

    @NonNull
    public final LinearLayout proButton;

    @NonNull
    public final LinearLayout homeButton;

    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public final AppCompatImageView undoButton;

    @NonNull
    public final AppCompatImageView redoButton;

    @NonNull
    public final LinearLayout compareButton;

    @NonNull
    public final LinearLayout resetButton;

    /**
     * Unlike the other buttons in this group, flipButton is a FrameLayout; the field type decides
     * what the cast in the constructor accepts.
     */
    @NonNull
    public final FrameLayout flipButton;

    @NonNull
    public final LinearLayout rotateButton;

    @NonNull
    public final LinearLayout eraseButton;

    @NonNull
    public final LinearLayout spiralTab;

    /**
     * Cast to AppCompatImageView, while the other tab fields in this group are LinearLayout.
     */
    @NonNull
    public final AppCompatImageView backgroundTab;

    @NonNull
    public final LinearLayout colorTab;

    @NonNull
    public final LinearLayout blurTab;

    @NonNull
    public final LinearLayout shadowTab;

    @NonNull
    public final LinearLayout opacityTab;

    @NonNull
    public final LinearLayout adjustTab;

    @NonNull
    public final LinearLayout cropTab;

    @NonNull
    public final LinearLayout upgradeBanner;

    @NonNull
    public final AppCompatImageView doneButton;

    @NonNull
    public final AppCompatImageView cancelButton;

    @NonNull
    public final LinearLayout moreButton;

    @NonNull
    public final LinearLayout filterTab;

    @NonNull
    public final AppCompatSeekBar seekBar;

    @NonNull
    public final FrameLayout stickerContainer;

    @NonNull
    public final LinearLayout topBar;

    @NonNull
    public final LinearLayout loadingView;

    @NonNull
    public final AppCompatSeekBar seekFrame;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final LinearLayout progressLayout;

    /**
     * progressbar, in lower case, is a plain ProgressBar with its own id, separate from
     * progressLayout and from the CircularProgressIndicator fields.
     */
    @NonNull
    public final ProgressBar progressbar;

    @NonNull
    public final FrameLayout mainContainer;

    @NonNull
    public final RecyclerView recyclerRight;

    @NonNull
    public final RecyclerView backgroundPager;

    @NonNull
    public final LinearLayout overlayView;

    @NonNull
    public final RelativeLayout effectPanel;

    @NonNull
    public final FrameLayout overlayFrame;

    @NonNull
    public final AppCompatSeekBar intensitySeekBar;

    @NonNull
    public final FrameLayout rightContainer;

    @NonNull
    public final LinearLayout presetPanel;

    @NonNull
    public final LinearLayout confirmButton;

    @NonNull
    public final LinearLayout busyIndicator;

    /**
     * A LinearLayout found by the id offlineView; it has a different id and type from the nested
     * layoutOffline binding.
     */
    @NonNull
    public final LinearLayout offlineView;

    /**
     * Looked up by the id main beneath the root, so it is a descendant and never the root itself.
     */
    @NonNull
    public final ConstraintLayout main;

    /**
     * A second nested binding, built in the constructor from the id offlineMain rather than in
     * bind.
     */
    @NonNull
    public final IncludeOfflineBinding offlineMain;

    @NonNull
    public final LinearLayout proLayout;

    @NonNull
    public final LinearLayout normalLayout;

    @NonNull
    public final LinearLayout toolContainer;

    public ActivitySpiralEffectsBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView actionApply,
            @NonNull RelativeLayout actionBar,
            @NonNull RelativeLayout actionBarMoreOptions,
            @NonNull AppCompatTextView actionCancel,
            @NonNull MaterialButton actionDone,
            @NonNull AppCompatImageView actionFlip,
            @NonNull AppCompatImageView actionHue,
            @NonNull MaterialButton actionProVersion,
            @NonNull AppCompatImageView actionRedo,
            @NonNull AppCompatImageView actionResetDoodle,
            @NonNull AppCompatImageView actionStickerDone,
            @NonNull AppCompatImageView actionUndo,
            @NonNull LinearLayout adsContainerBanner,
            @NonNull AppBarLayout appBarLayout,
            @NonNull AppCompatTextView btnAllText,
            @NonNull RelativeLayout collageMainLayout,
            @NonNull FrameLayout doodleContainer,
            @NonNull FrameLayout fragmentContainer,
            @NonNull ImageView ivBack,
            @NonNull LinearLayout layoutBottomTools,
            @NonNull LinearLayout layoutHueSettings,
            @NonNull ConstraintLayout layoutMainMain,
            @NonNull IncludeOfflineBinding layoutOffline,
            @NonNull LinearLayout layoutOptionTab,
            @NonNull LinearLayout layoutPremium,
            @NonNull RelativeLayout layoutPreview,
            @NonNull AppCompatImageView layoutPreviewClose,
            @NonNull AppCompatImageView layoutSeekHueClose,
            @NonNull AppCompatImageView layoutSeekHueSave,
            @NonNull ConstraintLayout layoutStickersModule,
            @NonNull ConstraintLayout constraintLayout,
            @NonNull MotionLayout motionLayout,
            @NonNull CircularProgressIndicator progressBarBackground,
            @NonNull CircularProgressIndicator progressBarSticker,
            @NonNull RelativeLayout rlDoodle,
            @NonNull RelativeLayout rlSticker,
            @NonNull AppCompatSeekBar seekHue,
            @NonNull FrameLayout stickerViewContainer,
            @NonNull TabLayout tabLayoutAssetTitle,
            @NonNull TabLayout tabStickerLayout,
            @NonNull RelativeLayout tempAddText,
            @NonNull AppCompatTextView tempSeekHueTitle,
            @NonNull RelativeLayout tempSpirallTitle,
            @NonNull AppCompatTextView txtPremium,
            @NonNull ViewPager2 viewPagerSpiral,
            @NonNull ViewPager2 vpSticker) {
        // Parameter-backed fields are copied first, one per final field; the compiler insists that
        // each final field be assigned exactly once, here or below.
        this.rootView = rootView;
        this.actionApply = actionApply;
        this.actionBar = actionBar;
        this.actionBarMoreOptions = actionBarMoreOptions;
        this.actionCancel = actionCancel;
        this.actionDone = actionDone;
        this.actionFlip = actionFlip;
        this.actionHue = actionHue;
        this.actionProVersion = actionProVersion;
        this.actionRedo = actionRedo;
        this.actionResetDoodle = actionResetDoodle;
        this.actionStickerDone = actionStickerDone;
        this.actionUndo = actionUndo;
        this.adsContainerBanner = adsContainerBanner;
        this.appBarLayout = appBarLayout;
        this.btnAllText = btnAllText;
        this.collageMainLayout = collageMainLayout;
        this.doodleContainer = doodleContainer;
        this.fragmentContainer = fragmentContainer;
        this.ivBack = ivBack;
        this.layoutBottomTools = layoutBottomTools;
        this.layoutHueSettings = layoutHueSettings;
        this.layoutMainMain = layoutMainMain;
        this.layoutOffline = layoutOffline;
        this.layoutOptionTab = layoutOptionTab;
        this.layoutPremium = layoutPremium;
        this.layoutPreview = layoutPreview;
        this.layoutPreviewClose = layoutPreviewClose;
        this.layoutSeekHueClose = layoutSeekHueClose;
        this.layoutSeekHueSave = layoutSeekHueSave;
        this.layoutStickersModule = layoutStickersModule;
        this.constraintLayout = constraintLayout;
        this.motionLayout = motionLayout;
        this.progressBarBackground = progressBarBackground;
        this.progressBarSticker = progressBarSticker;
        this.rlDoodle = rlDoodle;
        this.rlSticker = rlSticker;
        this.seekHue = seekHue;
        this.stickerViewContainer = stickerViewContainer;
        this.tabLayoutAssetTitle = tabLayoutAssetTitle;
        this.tabStickerLayout = tabStickerLayout;
        this.tempAddText = tempAddText;
        this.tempSeekHueTitle = tempSeekHueTitle;
        this.tempSpirallTitle = tempSpirallTitle;
        this.txtPremium = txtPremium;
        this.viewPagerSpiral = viewPagerSpiral;
        this.vpSticker = vpSticker;
        // From here on, each field comes from a lookup under rootView. The generic result is cast
        // to the field type at the assignment, so a view of another class under the id throws
        // ClassCastException in this constructor. When the constructor is reached through bind,
        // most of these ids have already been confirmed present by the presence-only checks there.
        this.applyButton = ViewBindings.findChildViewById(rootView, R.id.applyButton);
        this.saveButton = ViewBindings.findChildViewById(rootView, R.id.saveButton);
        this.proText = ViewBindings.findChildViewById(rootView, R.id.proText);
        this.proButton = ViewBindings.findChildViewById(rootView, R.id.proButton);
        this.homeButton = ViewBindings.findChildViewById(rootView, R.id.homeButton);
        this.backButton = ViewBindings.findChildViewById(rootView, R.id.backButton);
        this.undoButton = ViewBindings.findChildViewById(rootView, R.id.undoButton);
        this.redoButton = ViewBindings.findChildViewById(rootView, R.id.redoButton);
        this.compareButton = ViewBindings.findChildViewById(rootView, R.id.compareButton);
        this.resetButton = ViewBindings.findChildViewById(rootView, R.id.resetButton);
        this.flipButton = ViewBindings.findChildViewById(rootView, R.id.flipButton);
        this.rotateButton = ViewBindings.findChildViewById(rootView, R.id.rotateButton);
        this.eraseButton = ViewBindings.findChildViewById(rootView, R.id.eraseButton);
        this.spiralTab = ViewBindings.findChildViewById(rootView, R.id.spiralTab);
        this.backgroundTab = ViewBindings.findChildViewById(rootView, R.id.backgroundTab);
        this.colorTab = ViewBindings.findChildViewById(rootView, R.id.colorTab);
        this.blurTab = ViewBindings.findChildViewById(rootView, R.id.blurTab);
        this.shadowTab = ViewBindings.findChildViewById(rootView, R.id.shadowTab);
        this.opacityTab = ViewBindings.findChildViewById(rootView, R.id.opacityTab);
        this.adjustTab = ViewBindings.findChildViewById(rootView, R.id.adjustTab);
        this.cropTab = ViewBindings.findChildViewById(rootView, R.id.cropTab);
        this.upgradeBanner = ViewBindings.findChildViewById(rootView, R.id.upgradeBanner);
        this.doneButton = ViewBindings.findChildViewById(rootView, R.id.doneButton);
        this.cancelButton = ViewBindings.findChildViewById(rootView, R.id.cancelButton);
        this.moreButton = ViewBindings.findChildViewById(rootView, R.id.moreButton);
        this.filterTab = ViewBindings.findChildViewById(rootView, R.id.filterTab);
        // seekBar, seekFrame and intensitySeekBar are all cast to AppCompatSeekBar, each under its
        // own id.
        this.seekBar = ViewBindings.findChildViewById(rootView, R.id.seekBar);
        this.stickerContainer = ViewBindings.findChildViewById(rootView, R.id.stickerContainer);
        this.topBar = ViewBindings.findChildViewById(rootView, R.id.topBar);
        this.loadingView = ViewBindings.findChildViewById(rootView, R.id.loadingView);
        this.seekFrame = ViewBindings.findChildViewById(rootView, R.id.seekFrame);
        // This viewPager is a ViewPager2 distinct from viewPagerSpiral and vpSticker, which come
        // in as parameters.
        this.viewPager = ViewBindings.findChildViewById(rootView, R.id.viewPager);
        this.tabLayout = ViewBindings.findChildViewById(rootView, R.id.tabLayout);
        this.progressLayout = ViewBindings.findChildViewById(rootView, R.id.progressLayout);
        this.progressbar = ViewBindings.findChildViewById(rootView, R.id.progressbar);
        this.mainContainer = ViewBindings.findChildViewById(rootView, R.id.mainContainer);
        this.recyclerRight = ViewBindings.findChildViewById(rootView, R.id.recyclerRight);
        this.backgroundPager = ViewBindings.findChildViewById(rootView, R.id.backgroundPager);
        this.overlayView = ViewBindings.findChildViewById(rootView, R.id.overlayView);
        this.effectPanel = ViewBindings.findChildViewById(rootView, R.id.effectPanel);
        // These lookups are independent of one another, so their order, with proLayout,
        // normalLayout and toolContainer ahead of overlayFrame, has no effect on the result.
        this.proLayout = ViewBindings.findChildViewById(rootView, R.id.proLayout);
        this.normalLayout = ViewBindings.findChildViewById(rootView, R.id.normalLayout);
        this.toolContainer = ViewBindings.findChildViewById(rootView, R.id.toolContainer);
        this.overlayFrame = ViewBindings.findChildViewById(rootView, R.id.overlayFrame);
        this.intensitySeekBar = ViewBindings.findChildViewById(rootView, R.id.intensitySeekBar);
        this.rightContainer = ViewBindings.findChildViewById(rootView, R.id.rightContainer);
        this.presetPanel = ViewBindings.findChildViewById(rootView, R.id.presetPanel);
        this.confirmButton = ViewBindings.findChildViewById(rootView, R.id.confirmButton);
        this.busyIndicator = ViewBindings.findChildViewById(rootView, R.id.busyIndicator);
        this.offlineView = ViewBindings.findChildViewById(rootView, R.id.offlineView);
        // findChildViewById searches only the descendants of rootView, so a root carrying the id
        // main would not match here.
        this.main = ViewBindings.findChildViewById(rootView, R.id.main);
        // Uses View.findViewById, which tests rootView itself before its descendants. bind has
        // already confirmed a descendant with this id, so through bind some view is found and
        // handed to IncludeOfflineBinding.bind.
        this.offlineMain = IncludeOfflineBinding.bind(rootView.findViewById(R.id.offlineMain));
    }

    /**
     * Narrows the ViewBinding return type to ConstraintLayout, so callers need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySpiralEffectsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates unattached, with no parent to supply layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySpiralEffectsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the returned value is the layout's own root, which bind
        // casts to ConstraintLayout; with true, the inflater would hand back the parent instead.
        View root = inflater.inflate(R.layout.activity_spiral_effects, parent, false);
        if (attachToParent) {
            // A true flag with a null parent throws NullPointerException at this call.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works in three runs of checks. The first run confirms ids that the constructor will look up
     * again itself. The second confirms ids whose views are passed on nowhere. The third finds
     * each constructor argument and keeps it in a typed local. Any failure ends the method through
     * the throw below, so the order of this sequence is also the order in which problems in the
     * layout are reported.
     */
    @NonNull
    public static ActivitySpiralEffectsBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, named in the exception when it is missing.
        int id;
        // Each failed check breaks out of this block, skipping the final return and reaching the
        // throw with id still set to the id that failed.
        missingId: {
            // The result is only compared with null and then dropped, so no cast is applied. This
            // run checks existence only, and a view of the wrong class under one of these ids
            // fails later, in the constructor.
            id = R.id.applyButton;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.saveButton;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.proText;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.proButton;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.homeButton;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.backButton;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.undoButton;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.redoButton;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.compareButton;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.resetButton;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.flipButton;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.rotateButton;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.eraseButton;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.spiralTab;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.backgroundTab;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.colorTab;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.blurTab;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.shadowTab;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.opacityTab;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.adjustTab;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.cropTab;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.upgradeBanner;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.doneButton;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.cancelButton;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.moreButton;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.filterTab;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.seekBar;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.stickerContainer;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.topBar;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.loadingView;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            // Each check reassigns id before its lookup, which is what lets the shared throw
            // report the right name; a check added without that step would report the previous id.
            id = R.id.seekFrame;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.viewPager;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.tabLayout;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.progressLayout;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.progressbar;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.mainContainer;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.recyclerRight;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.backgroundPager;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.overlayView;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.effectPanel;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.overlayFrame;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.intensitySeekBar;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.rightContainer;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.presetPanel;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.confirmButton;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.busyIndicator;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            // offlineView is checked here as a plain descendant; the constructor stores it as a
            // LinearLayout, unrelated to the layoutOffline include checked later.
            id = R.id.offlineView;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            // Because the search covers only descendants, this check fails if the root is the only
            // view carrying the id main.
            id = R.id.main;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            // Confirms a descendant with this id. The constructor resolves it with findViewById
            // instead, which would return the root first if the root had the same id.
            id = R.id.offlineMain;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            // The ids from ivDoodle through uiLottie are required in the same way: bind throws if
            // any of them is missing, and their views are not kept in any field.
            id = R.id.ivDoodle;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.ivSpace;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.ivSpiral;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.ivSticker;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.ivStickerStore;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.layoutFreemium;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.layout_option_sub_anim;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.layoutSeekHueHide;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.status;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.tvAddText;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.tvDoodle;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.tvSpiral;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.tvSticker;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.uiLottie;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            // From here on, each view found is kept in a typed local. The assignment casts the
            // generic result, so a view of the wrong class throws ClassCastException at that line
            // rather than a NullPointerException.
            id = R.id.actionApply;
            AppCompatTextView actionApply = ViewBindings.findChildViewById(rootView, id);
            if (actionApply == null) {
                break missingId;
            }
            // The layout id is action_bar, while the local and the field are actionBar.
            id = R.id.action_bar;
            RelativeLayout actionBar = ViewBindings.findChildViewById(rootView, id);
            if (actionBar == null) {
                break missingId;
            }
            id = R.id.actionBarMoreOptions;
            RelativeLayout actionBarMoreOptions = ViewBindings.findChildViewById(rootView, id);
            if (actionBarMoreOptions == null) {
                break missingId;
            }
            id = R.id.actionCancel;
            AppCompatTextView actionCancel = ViewBindings.findChildViewById(rootView, id);
            if (actionCancel == null) {
                break missingId;
            }
            id = R.id.actionDone;
            MaterialButton actionDone = ViewBindings.findChildViewById(rootView, id);
            if (actionDone == null) {
                break missingId;
            }
            id = R.id.actionFlip;
            AppCompatImageView actionFlip = ViewBindings.findChildViewById(rootView, id);
            if (actionFlip == null) {
                break missingId;
            }
            id = R.id.actionHue;
            AppCompatImageView actionHue = ViewBindings.findChildViewById(rootView, id);
            if (actionHue == null) {
                break missingId;
            }
            id = R.id.actionProVersion;
            MaterialButton actionProVersion = ViewBindings.findChildViewById(rootView, id);
            if (actionProVersion == null) {
                break missingId;
            }
            id = R.id.actionRedo;
            AppCompatImageView actionRedo = ViewBindings.findChildViewById(rootView, id);
            if (actionRedo == null) {
                break missingId;
            }
            id = R.id.actionResetDoodle;
            AppCompatImageView actionResetDoodle = ViewBindings.findChildViewById(rootView, id);
            if (actionResetDoodle == null) {
                break missingId;
            }
            id = R.id.actionStickerDone;
            AppCompatImageView actionStickerDone = ViewBindings.findChildViewById(rootView, id);
            if (actionStickerDone == null) {
                break missingId;
            }
            id = R.id.actionUndo;
            AppCompatImageView actionUndo = ViewBindings.findChildViewById(rootView, id);
            if (actionUndo == null) {
                break missingId;
            }
            id = R.id.adsContainerBanner;
            LinearLayout adsContainerBanner = ViewBindings.findChildViewById(rootView, id);
            if (adsContainerBanner == null) {
                break missingId;
            }
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }
            id = R.id.btnAllText;
            AppCompatTextView btnAllText = ViewBindings.findChildViewById(rootView, id);
            if (btnAllText == null) {
                break missingId;
            }
            // Again the layout id, collage_main_layout, differs in form from the field name
            // collageMainLayout.
            id = R.id.collage_main_layout;
            RelativeLayout collageMainLayout = ViewBindings.findChildViewById(rootView, id);
            if (collageMainLayout == null) {
                break missingId;
            }
            id = R.id.doodleContainer;
            FrameLayout doodleContainer = ViewBindings.findChildViewById(rootView, id);
            if (doodleContainer == null) {
                break missingId;
            }
            id = R.id.fragmentContainer;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }
            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.layoutBottomTools;
            LinearLayout layoutBottomTools = ViewBindings.findChildViewById(rootView, id);
            if (layoutBottomTools == null) {
                break missingId;
            }
            id = R.id.layoutHueSettings;
            LinearLayout layoutHueSettings = ViewBindings.findChildViewById(rootView, id);
            if (layoutHueSettings == null) {
                break missingId;
            }
            id = R.id.layoutMainMain;
            ConstraintLayout layoutMainMain = ViewBindings.findChildViewById(rootView, id);
            if (layoutMainMain == null) {
                break missingId;
            }
            // Kept as a plain View because only the root of the included layout is needed. It is
            // wrapped only after this null check, so the wrapper never receives null from bind.
            id = R.id.layoutOffline;
            View layoutOffline = ViewBindings.findChildViewById(rootView, id);
            if (layoutOffline == null) {
                break missingId;
            }
            // The nested binding is built right away, before the remaining ids are checked, and
            // this wrapper, not the raw view, is what reaches the constructor.
            IncludeOfflineBinding binding_layoutOffline = IncludeOfflineBinding.bind(layoutOffline);
            id = R.id.layoutOptionTab;
            LinearLayout layoutOptionTab = ViewBindings.findChildViewById(rootView, id);
            if (layoutOptionTab == null) {
                break missingId;
            }
            id = R.id.layoutPremium;
            LinearLayout layoutPremium = ViewBindings.findChildViewById(rootView, id);
            if (layoutPremium == null) {
                break missingId;
            }
            id = R.id.layoutPreview;
            RelativeLayout layoutPreview = ViewBindings.findChildViewById(rootView, id);
            if (layoutPreview == null) {
                break missingId;
            }
            id = R.id.layoutPreviewClose;
            AppCompatImageView layoutPreviewClose = ViewBindings.findChildViewById(rootView, id);
            if (layoutPreviewClose == null) {
                break missingId;
            }
            id = R.id.layoutSeekHueClose;
            AppCompatImageView layoutSeekHueClose = ViewBindings.findChildViewById(rootView, id);
            if (layoutSeekHueClose == null) {
                break missingId;
            }
            id = R.id.layoutSeekHueSave;
            AppCompatImageView layoutSeekHueSave = ViewBindings.findChildViewById(rootView, id);
            if (layoutSeekHueSave == null) {
                break missingId;
            }
            id = R.id.layoutStickersModule;
            ConstraintLayout layoutStickersModule = ViewBindings.findChildViewById(rootView, id);
            if (layoutStickersModule == null) {
                break missingId;
            }
            // Not a lookup: the root itself is cast and later passed as constraintLayout, so no id
            // is assigned and no null check is needed.
            ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
            id = R.id.motionLayout;
            MotionLayout motionLayout = ViewBindings.findChildViewById(rootView, id);
            if (motionLayout == null) {
                break missingId;
            }
            id = R.id.progressBarBackground;
            CircularProgressIndicator progressBarBackground = ViewBindings.findChildViewById(rootView, id);
            if (progressBarBackground == null) {
                break missingId;
            }
            id = R.id.progressBarSticker;
            CircularProgressIndicator progressBarSticker = ViewBindings.findChildViewById(rootView, id);
            if (progressBarSticker == null) {
                break missingId;
            }
            id = R.id.rlDoodle;
            RelativeLayout rlDoodle = ViewBindings.findChildViewById(rootView, id);
            if (rlDoodle == null) {
                break missingId;
            }
            id = R.id.rlSticker;
            RelativeLayout rlSticker = ViewBindings.findChildViewById(rootView, id);
            if (rlSticker == null) {
                break missingId;
            }
            // seekHue is the only seek bar among the constructor arguments; seekBar, seekFrame and
            // intensitySeekBar are resolved in the constructor.
            id = R.id.seekHue;
            AppCompatSeekBar seekHue = ViewBindings.findChildViewById(rootView, id);
            if (seekHue == null) {
                break missingId;
            }
            id = R.id.stickerViewContainer;
            FrameLayout stickerViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (stickerViewContainer == null) {
                break missingId;
            }
            id = R.id.tabLayoutAssetTitle;
            TabLayout tabLayoutAssetTitle = ViewBindings.findChildViewById(rootView, id);
            if (tabLayoutAssetTitle == null) {
                break missingId;
            }
            id = R.id.tabStickerLayout;
            TabLayout tabStickerLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabStickerLayout == null) {
                break missingId;
            }
            id = R.id.tempAddText;
            RelativeLayout tempAddText = ViewBindings.findChildViewById(rootView, id);
            if (tempAddText == null) {
                break missingId;
            }
            id = R.id.tempSeekHueTitle;
            AppCompatTextView tempSeekHueTitle = ViewBindings.findChildViewById(rootView, id);
            if (tempSeekHueTitle == null) {
                break missingId;
            }
            id = R.id.tempSpirallTitle;
            RelativeLayout tempSpirallTitle = ViewBindings.findChildViewById(rootView, id);
            if (tempSpirallTitle == null) {
                break missingId;
            }
            id = R.id.txtPremium;
            AppCompatTextView txtPremium = ViewBindings.findChildViewById(rootView, id);
            if (txtPremium == null) {
                break missingId;
            }
            // viewPagerSpiral and vpSticker are the two ViewPager2 arguments, looked up last
            // before construction.
            id = R.id.viewPagerSpiral;
            ViewPager2 viewPagerSpiral = ViewBindings.findChildViewById(rootView, id);
            if (viewPagerSpiral == null) {
                break missingId;
            }
            id = R.id.vpSticker;
            ViewPager2 vpSticker = ViewBindings.findChildViewById(rootView, id);
            if (vpSticker == null) {
                break missingId;
            }
            // The arguments follow the constructor's parameter order exactly. The root cast
            // appears twice, once leading the list and once as constraintLayout, and
            // binding_layoutOffline stands where the include's view was found.
            return new ActivitySpiralEffectsBinding((ConstraintLayout) rootView, actionApply, actionBar, actionBarMoreOptions, actionCancel, actionDone, actionFlip, actionHue, actionProVersion, actionRedo, actionResetDoodle, actionStickerDone, actionUndo, adsContainerBanner, appBarLayout, btnAllText, collageMainLayout, doodleContainer, fragmentContainer, ivBack, layoutBottomTools, layoutHueSettings, layoutMainMain, binding_layoutOffline, layoutOptionTab, layoutPremium, layoutPreview, layoutPreviewClose, layoutSeekHueClose, layoutSeekHueSave, layoutStickersModule, constraintLayout, motionLayout, progressBarBackground, progressBarSticker, rlDoodle, rlSticker, seekHue, stickerViewContainer, tabLayoutAssetTitle, tabStickerLayout, tempAddText, tempSeekHueTitle, tempSpirallTitle, txtPremium, viewPagerSpiral, vpSticker);
        }
        // getResourceName gives the id's package:type/entry name for the message; for an id these
        // resources do not define, it throws Resources.NotFoundException instead of reaching the
        // NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        // Every missing view in this class ends here with the same message prefix, whichever run
        // the failing check belongs to.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
