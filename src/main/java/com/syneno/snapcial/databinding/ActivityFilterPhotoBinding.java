/*
 * Holds the views of the photo-filter screen's layout: fifty-seven required views in final fields
 * and six optional ones assigned after construction. inflate builds R.layout.activity_filter_photo
 * and passes the root to bind, which looks up the required ids in a fixed order and throws on the
 * first one it cannot find. The fifty-seven required fields come from fifty-four distinct ids, so
 * some fields reach the same view. Once the required views are in place, bind fills the optional
 * fields with plain lookups that may return null, then returns the binding.
 */
package com.syneno.snapcial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneno.snapcial.R;

/**
 * Fields declared final are set only by the constructor; the six public non-final fields further
 * down are written by bind after construction and can be reassigned by any caller.
 */
public final class ActivityFilterPhotoBinding implements ViewBinding {
    /**
     * Root of the inflated tree; bind casts it to LinearLayout, so a layout with another root type
     * fails with ClassCastException once every lookup has passed.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout adsContainer;

    @NonNull
    public final AppCompatImageView imageTouchView;

    @NonNull
    public final LinearLayout backgroundTouchView;

    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public final LinearLayout selectButton;

    @NonNull
    public final AppCompatImageView cancelButton;

    @NonNull
    public final AppCompatImageView doneButton;

    @NonNull
    public final LinearLayout submitButton;

    @NonNull
    public final AppCompatImageView redoButton;

    @NonNull
    public final AppCompatImageView undoButton;

    @NonNull
    public final LinearLayout resetButton;

    @NonNull
    public final LinearLayout compareButton;

    @NonNull
    public final AppCompatImageView imageView9;

    @NonNull
    public final LinearLayout loadingView;

    /**
     * Found under R.id.rvFilter, the same id filterListView is looked up by, so the two fields
     * reach the same view; filterRecyclerView has an id of its own.
     */
    @NonNull
    public final RecyclerView rvFilter;

    @NonNull
    public final LinearLayout optionsPanel;

    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final LinearLayout topPanel;

    @NonNull
    public final LinearLayout middlePanel;

    @NonNull
    public final LinearLayout bottomPanel;

    @NonNull
    public final LinearLayout editorPanel;

    @NonNull
    public final AppCompatTextView actionButton;

    @NonNull
    public final LinearLayout doodleActions;

    @NonNull
    public final LinearLayout errorView;

    /**
     * Required, unlike the optional toolbar field below: a layout without R.id.doodleToolbar makes
     * bind throw.
     */
    @NonNull
    public final Toolbar doodleToolbar;

    @NonNull
    public final LinearLayout doodleOptionsLayout;

    @NonNull
    public final LinearLayout doodleActionsLayout;

    @NonNull
    public final LinearLayout freeActionView;

    @NonNull
    public final LinearLayout premiumActionView;

    @NonNull
    public final FrameLayout doodleContainer;

    @NonNull
    public final RecyclerView filterRecyclerView;

    @NonNull
    public final LinearLayout headerView;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final AppCompatButton btnSave;

    @NonNull
    public final AppCompatImageView myStickerView;

    @NonNull
    public final LinearLayout blurLayout;

    /**
     * actionUndo and actionRedo have ids separate from undoButton and redoButton, so the layout
     * must contain all four views for bind to succeed.
     */
    @NonNull
    public final AppCompatImageView actionUndo;

    @NonNull
    public final AppCompatImageView actionRedo;

    @NonNull
    public final AppCompatTextView saveButton;

    @NonNull
    public final LinearLayout doodleLayout;

    @NonNull
    public final FrameLayout bottomContainer;

    @NonNull
    public final LinearLayout optionsLayout;

    @NonNull
    public final LinearLayout secondarySaveView;

    /**
     * Looked up by R.id.filterImage rather than an id of its own, so it refers to the same view as
     * filterImage and imageFilterView.
     */
    @NonNull
    public final AppCompatImageView photoImage;

    /**
     * Looked up by R.id.rvFilter, so it refers to the same view as rvFilter.
     */
    @NonNull
    public final RecyclerView filterListView;

    /**
     * The one view that photoImage and imageFilterView also point to; setting an image or a
     * listener through any of the three changes this single view.
     */
    @NonNull
    public final AppCompatImageView filterImage;

    @NonNull
    public final LinearLayout filterAppliedView;

    @NonNull
    public final LinearLayout premiumView;

    @NonNull
    public final LinearLayout adView;

    @NonNull
    public final LinearLayout freeView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final FrameLayout imageContainer;

    @NonNull
    public final AppCompatImageView actionProSave1;

    @NonNull
    public final AppCompatImageView actionProSave;

    @NonNull
    public final AppCompatImageView actionSave;

    @NonNull
    public final LinearLayout handleBack;

    /**
     * Third field on the view found under R.id.filterImage, assigned by the last required lookup.
     */
    @NonNull
    public final AppCompatImageView imageFilterView;

    /**
     * Stores the fifty-seven views in parameter order; it looks nothing up and does not touch the
     * six optional fields, which stay null when an instance is built directly rather than through
     * bind.
     */
    public ActivityFilterPhotoBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout adsContainer,
            @NonNull AppCompatImageView imageTouchView,
            @NonNull LinearLayout backgroundTouchView,
            @NonNull AppCompatImageView backButton,
            @NonNull LinearLayout selectButton,
            @NonNull AppCompatImageView cancelButton,
            @NonNull AppCompatImageView doneButton,
            @NonNull LinearLayout submitButton,
            @NonNull AppCompatImageView redoButton,
            @NonNull AppCompatImageView undoButton,
            @NonNull LinearLayout resetButton,
            @NonNull LinearLayout compareButton,
            @NonNull AppCompatImageView imageView9,
            @NonNull LinearLayout loadingView,
            @NonNull RecyclerView rvFilter,
            @NonNull LinearLayout optionsPanel,
            @NonNull FrameLayout fragmentContainer,
            @NonNull LinearLayout topPanel,
            @NonNull LinearLayout middlePanel,
            @NonNull LinearLayout bottomPanel,
            @NonNull LinearLayout editorPanel,
            @NonNull AppCompatTextView actionButton,
            @NonNull LinearLayout doodleActions,
            @NonNull LinearLayout errorView,
            @NonNull Toolbar doodleToolbar,
            @NonNull LinearLayout doodleOptionsLayout,
            @NonNull LinearLayout doodleActionsLayout,
            @NonNull LinearLayout freeActionView,
            @NonNull LinearLayout premiumActionView,
            @NonNull FrameLayout doodleContainer,
            @NonNull RecyclerView filterRecyclerView,
            @NonNull LinearLayout headerView,
            @NonNull LinearLayout headerLayout,
            @NonNull AppCompatButton btnSave,
            @NonNull AppCompatImageView myStickerView,
            @NonNull LinearLayout blurLayout,
            @NonNull AppCompatImageView actionUndo,
            @NonNull AppCompatImageView actionRedo,
            @NonNull AppCompatTextView saveButton,
            @NonNull LinearLayout doodleLayout,
            @NonNull FrameLayout bottomContainer,
            @NonNull LinearLayout optionsLayout,
            @NonNull LinearLayout secondarySaveView,
            @NonNull AppCompatImageView photoImage,
            @NonNull RecyclerView filterListView,
            @NonNull AppCompatImageView filterImage,
            @NonNull LinearLayout filterAppliedView,
            @NonNull LinearLayout premiumView,
            @NonNull LinearLayout adView,
            @NonNull LinearLayout freeView,
            @NonNull ProgressBar progressBar,
            @NonNull FrameLayout imageContainer,
            @NonNull AppCompatImageView actionProSave1,
            @NonNull AppCompatImageView actionProSave,
            @NonNull AppCompatImageView actionSave,
            @NonNull LinearLayout handleBack,
            @NonNull AppCompatImageView imageFilterView) {
        this.rootView = rootView;
        this.adsContainer = adsContainer;
        this.imageTouchView = imageTouchView;
        this.backgroundTouchView = backgroundTouchView;
        this.backButton = backButton;
        this.selectButton = selectButton;
        this.cancelButton = cancelButton;
        this.doneButton = doneButton;
        this.submitButton = submitButton;
        this.redoButton = redoButton;
        this.undoButton = undoButton;
        this.resetButton = resetButton;
        this.compareButton = compareButton;
        this.imageView9 = imageView9;
        this.loadingView = loadingView;
        this.rvFilter = rvFilter;
        this.optionsPanel = optionsPanel;
        this.fragmentContainer = fragmentContainer;
        this.topPanel = topPanel;
        this.middlePanel = middlePanel;
        this.bottomPanel = bottomPanel;
        this.editorPanel = editorPanel;
        this.actionButton = actionButton;
        this.doodleActions = doodleActions;
        this.errorView = errorView;
        this.doodleToolbar = doodleToolbar;
        this.doodleOptionsLayout = doodleOptionsLayout;
        this.doodleActionsLayout = doodleActionsLayout;
        this.freeActionView = freeActionView;
        this.premiumActionView = premiumActionView;
        this.doodleContainer = doodleContainer;
        this.filterRecyclerView = filterRecyclerView;
        this.headerView = headerView;
        this.headerLayout = headerLayout;
        this.btnSave = btnSave;
        this.myStickerView = myStickerView;
        this.blurLayout = blurLayout;
        this.actionUndo = actionUndo;
        this.actionRedo = actionRedo;
        this.saveButton = saveButton;
        this.doodleLayout = doodleLayout;
        this.bottomContainer = bottomContainer;
        this.optionsLayout = optionsLayout;
        this.secondarySaveView = secondarySaveView;
        this.photoImage = photoImage;
        this.filterListView = filterListView;
        this.filterImage = filterImage;
        this.filterAppliedView = filterAppliedView;
        this.premiumView = premiumView;
        this.adView = adView;
        this.freeView = freeView;
        this.progressBar = progressBar;
        this.imageContainer = imageContainer;
        this.actionProSave1 = actionProSave1;
        this.actionProSave = actionProSave;
        this.actionSave = actionSave;
        this.handleBack = handleBack;
        this.imageFilterView = imageFilterView;
    }

    /**
     * Optional: bind assigns it after construction with no null check, so it is null when the
     * layout has no R.id.toolbar, and its absence never makes bind throw.
     */
    public Toolbar toolbar;

    /**
     * Optional like toolbar; callers must test it for null before use.
     */
    public LinearLayout rlFilter;

    /**
     * Optional; null when the layout lacks R.id.rlDoodle.
     */
    public LinearLayout rlDoodle;

    /**
     * Optional; null when the layout lacks R.id.rlReplace.
     */
    public LinearLayout rlReplace;

    /**
     * Optional; null when the layout lacks R.id.layoutBottomTools.
     */
    public LinearLayout layoutBottomTools;

    /**
     * Optional; null when the layout lacks R.id.actionResetDoodle.
     */
    public AppCompatImageView actionResetDoodle;

    /**
     * Returns the root stored at construction, the view a caller passes to setContentView or adds
     * to a parent.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience overload with no parent and no attaching; the caller places getRoot itself.
     */
    @NonNull
    public static ActivityFilterPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached and adds the root to parent only when attachToParent is true, so parent
     * must be non-null in that case because addView is called on it. A parent passed with
     * attachToParent false still lets the inflater derive the root's layout params from it.
     */
    @NonNull
    public static ActivityFilterPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout's own root, which bind needs, rather
        // than the parent.
        View root = inflater.inflate(R.layout.activity_filter_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Required views are checked one by one in field order, so the first missing one decides the
     * error: with optionsPanel and handleBack both absent the message names optionsPanel, because
     * the block is left at its lookup and handleBack is never reached.
     */
    @NonNull
    public static ActivityFilterPhotoBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, named in the exception when it is missing.
        int id;
        // Labeled block acting as a forward jump; each break goes straight to the error path below
        // with id still set to the failed lookup.
        missingId: {
            // The id is set before each lookup so the error path can name it.
            id = R.id.adsContainer;
            LinearLayout adsContainer = ViewBindings.findChildViewById(rootView, id);
            if (adsContainer == null) {
                break missingId;
            }
            // Each lookup searches the views below rootView, and its generic result is cast to the
            // declared type on assignment, so a view of the wrong class fails there with
            // ClassCastException.
            id = R.id.imageTouchView;
            AppCompatImageView imageTouchView = ViewBindings.findChildViewById(rootView, id);
            if (imageTouchView == null) {
                break missingId;
            }
            id = R.id.backgroundTouchView;
            LinearLayout backgroundTouchView = ViewBindings.findChildViewById(rootView, id);
            if (backgroundTouchView == null) {
                break missingId;
            }
            id = R.id.backButton;
            AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.selectButton;
            LinearLayout selectButton = ViewBindings.findChildViewById(rootView, id);
            if (selectButton == null) {
                break missingId;
            }
            id = R.id.cancelButton;
            AppCompatImageView cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }
            id = R.id.doneButton;
            AppCompatImageView doneButton = ViewBindings.findChildViewById(rootView, id);
            if (doneButton == null) {
                break missingId;
            }
            id = R.id.submitButton;
            LinearLayout submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }
            id = R.id.redoButton;
            AppCompatImageView redoButton = ViewBindings.findChildViewById(rootView, id);
            if (redoButton == null) {
                break missingId;
            }
            id = R.id.undoButton;
            AppCompatImageView undoButton = ViewBindings.findChildViewById(rootView, id);
            if (undoButton == null) {
                break missingId;
            }
            id = R.id.resetButton;
            LinearLayout resetButton = ViewBindings.findChildViewById(rootView, id);
            if (resetButton == null) {
                break missingId;
            }
            id = R.id.compareButton;
            LinearLayout compareButton = ViewBindings.findChildViewById(rootView, id);
            if (compareButton == null) {
                break missingId;
            }
            id = R.id.imageView9;
            AppCompatImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
            if (imageView9 == null) {
                break missingId;
            }
            id = R.id.loadingView;
            LinearLayout loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }
            // rvFilter is looked up here and again later for filterListView, so a layout without
            // R.id.rvFilter makes bind fail at this first lookup.
            id = R.id.rvFilter;
            RecyclerView rvFilter = ViewBindings.findChildViewById(rootView, id);
            if (rvFilter == null) {
                break missingId;
            }
            id = R.id.optionsPanel;
            LinearLayout optionsPanel = ViewBindings.findChildViewById(rootView, id);
            if (optionsPanel == null) {
                break missingId;
            }
            id = R.id.fragmentContainer;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }
            id = R.id.topPanel;
            LinearLayout topPanel = ViewBindings.findChildViewById(rootView, id);
            if (topPanel == null) {
                break missingId;
            }
            id = R.id.middlePanel;
            LinearLayout middlePanel = ViewBindings.findChildViewById(rootView, id);
            if (middlePanel == null) {
                break missingId;
            }
            id = R.id.bottomPanel;
            LinearLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
            if (bottomPanel == null) {
                break missingId;
            }
            id = R.id.editorPanel;
            LinearLayout editorPanel = ViewBindings.findChildViewById(rootView, id);
            if (editorPanel == null) {
                break missingId;
            }
            id = R.id.actionButton;
            AppCompatTextView actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }
            id = R.id.doodleActions;
            LinearLayout doodleActions = ViewBindings.findChildViewById(rootView, id);
            if (doodleActions == null) {
                break missingId;
            }
            id = R.id.errorView;
            LinearLayout errorView = ViewBindings.findChildViewById(rootView, id);
            if (errorView == null) {
                break missingId;
            }
            id = R.id.doodleToolbar;
            Toolbar doodleToolbar = ViewBindings.findChildViewById(rootView, id);
            if (doodleToolbar == null) {
                break missingId;
            }
            id = R.id.doodleOptionsLayout;
            LinearLayout doodleOptionsLayout = ViewBindings.findChildViewById(rootView, id);
            if (doodleOptionsLayout == null) {
                break missingId;
            }
            id = R.id.doodleActionsLayout;
            LinearLayout doodleActionsLayout = ViewBindings.findChildViewById(rootView, id);
            if (doodleActionsLayout == null) {
                break missingId;
            }
            id = R.id.freeActionView;
            LinearLayout freeActionView = ViewBindings.findChildViewById(rootView, id);
            if (freeActionView == null) {
                break missingId;
            }
            id = R.id.premiumActionView;
            LinearLayout premiumActionView = ViewBindings.findChildViewById(rootView, id);
            if (premiumActionView == null) {
                break missingId;
            }
            id = R.id.doodleContainer;
            FrameLayout doodleContainer = ViewBindings.findChildViewById(rootView, id);
            if (doodleContainer == null) {
                break missingId;
            }
            // Uses an id separate from rvFilter, so the layout needs both recycler views.
            id = R.id.filterRecyclerView;
            RecyclerView filterRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (filterRecyclerView == null) {
                break missingId;
            }
            id = R.id.headerView;
            LinearLayout headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }
            id = R.id.headerLayout;
            LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }
            // btnSave and saveButton come from different ids and view types, AppCompatButton and
            // AppCompatTextView, so both must be present.
            id = R.id.btnSave;
            AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }
            id = R.id.myStickerView;
            AppCompatImageView myStickerView = ViewBindings.findChildViewById(rootView, id);
            if (myStickerView == null) {
                break missingId;
            }
            id = R.id.blurLayout;
            LinearLayout blurLayout = ViewBindings.findChildViewById(rootView, id);
            if (blurLayout == null) {
                break missingId;
            }
            // These ids differ from undoButton and redoButton, checked earlier, so all four views
            // are required.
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
            id = R.id.saveButton;
            AppCompatTextView saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }
            id = R.id.doodleLayout;
            LinearLayout doodleLayout = ViewBindings.findChildViewById(rootView, id);
            if (doodleLayout == null) {
                break missingId;
            }
            id = R.id.bottomContainer;
            FrameLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
            if (bottomContainer == null) {
                break missingId;
            }
            id = R.id.optionsLayout;
            LinearLayout optionsLayout = ViewBindings.findChildViewById(rootView, id);
            if (optionsLayout == null) {
                break missingId;
            }
            id = R.id.secondarySaveView;
            LinearLayout secondarySaveView = ViewBindings.findChildViewById(rootView, id);
            if (secondarySaveView == null) {
                break missingId;
            }
            // photoImage takes the view under R.id.filterImage; the same id is looked up twice
            // more below, so a missing filterImage is reported here first.
            id = R.id.filterImage; // the one picture: original, filtered, and the original while pressed
            AppCompatImageView photoImage = ViewBindings.findChildViewById(rootView, id);
            if (photoImage == null) {
                break missingId;
            }
            // Second lookup of R.id.rvFilter; its result is passed as filterListView, alongside
            // rvFilter from the first.
            id = R.id.rvFilter; // the one filter list, filled when the photo is loaded
            RecyclerView filterListView = ViewBindings.findChildViewById(rootView, id);
            if (filterListView == null) {
                break missingId;
            }
            // Second lookup of R.id.filterImage, kept in the filterImage field.
            id = R.id.filterImage;
            AppCompatImageView filterImage = ViewBindings.findChildViewById(rootView, id);
            if (filterImage == null) {
                break missingId;
            }
            id = R.id.filterAppliedView;
            LinearLayout filterAppliedView = ViewBindings.findChildViewById(rootView, id);
            if (filterAppliedView == null) {
                break missingId;
            }
            id = R.id.premiumView;
            LinearLayout premiumView = ViewBindings.findChildViewById(rootView, id);
            if (premiumView == null) {
                break missingId;
            }
            id = R.id.adView;
            LinearLayout adView = ViewBindings.findChildViewById(rootView, id);
            if (adView == null) {
                break missingId;
            }
            id = R.id.freeView;
            LinearLayout freeView = ViewBindings.findChildViewById(rootView, id);
            if (freeView == null) {
                break missingId;
            }
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.imageContainer;
            FrameLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
            if (imageContainer == null) {
                break missingId;
            }
            // actionProSave1 and actionProSave are distinct ids, and each is required.
            id = R.id.actionProSave1;
            AppCompatImageView actionProSave1 = ViewBindings.findChildViewById(rootView, id);
            if (actionProSave1 == null) {
                break missingId;
            }
            id = R.id.actionProSave;
            AppCompatImageView actionProSave = ViewBindings.findChildViewById(rootView, id);
            if (actionProSave == null) {
                break missingId;
            }
            id = R.id.actionSave;
            AppCompatImageView actionSave = ViewBindings.findChildViewById(rootView, id);
            if (actionSave == null) {
                break missingId;
            }
            id = R.id.handleBack;
            LinearLayout handleBack = ViewBindings.findChildViewById(rootView, id);
            if (handleBack == null) {
                break missingId;
            }
            // Third lookup of R.id.filterImage and the last required check; the result becomes
            // imageFilterView.
            id = R.id.filterImage;
            AppCompatImageView imageFilterView = ViewBindings.findChildViewById(rootView, id);
            if (imageFilterView == null) {
                break missingId;
            }
            // Reached only after all fifty-seven required lookups succeed; the cast of rootView to
            // LinearLayout can still throw ClassCastException if the layout root has another type.
            ActivityFilterPhotoBinding binding = new ActivityFilterPhotoBinding((LinearLayout) rootView, adsContainer, imageTouchView, backgroundTouchView, backButton, selectButton, cancelButton, doneButton, submitButton, redoButton, undoButton, resetButton, compareButton, imageView9, loadingView, rvFilter, optionsPanel, fragmentContainer, topPanel, middlePanel, bottomPanel, editorPanel, actionButton, doodleActions, errorView, doodleToolbar, doodleOptionsLayout, doodleActionsLayout, freeActionView, premiumActionView, doodleContainer, filterRecyclerView, headerView, headerLayout, btnSave, myStickerView, blurLayout, actionUndo, actionRedo, saveButton, doodleLayout, bottomContainer, optionsLayout, secondarySaveView, photoImage, filterListView, filterImage, filterAppliedView, premiumView, adView, freeView, progressBar, imageContainer, actionProSave1, actionProSave, actionSave, handleBack, imageFilterView);
            // The optional lookups run after construction with no null check and no break, so any
            // of these six may be left null without bind failing.
            binding.toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
            binding.rlFilter = ViewBindings.findChildViewById(rootView, R.id.rlFilter);
            binding.rlDoodle = ViewBindings.findChildViewById(rootView, R.id.rlDoodle);
            binding.rlReplace = ViewBindings.findChildViewById(rootView, R.id.rlReplace);
            binding.layoutBottomTools = ViewBindings.findChildViewById(rootView, R.id.layoutBottomTools);
            binding.actionResetDoodle = ViewBindings.findChildViewById(rootView, R.id.actionResetDoodle);
            // The returned binding has every final field set, while its optional fields may still
            // be null.
            return binding;
        }
        // Reached only through a break; id is the required view that was not found, and
        // getResourceName turns it into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing required view surfaces as a NullPointerException with that name appended to a
        // fixed prefix.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
