/*
 * Inflates R.layout.activity_background_effects, or takes a root that is already inflated, and
 * stores each required child view in a final typed field of one binding object. Both inflate
 * overloads end in bind. bind checks the required views one at a time in a fixed order and throws
 * NullPointerException naming the first id it cannot find. A second group of mutable fields is
 * filled after construction by plain findViewById calls whose results are never checked, so those
 * fields may be null. The root must be a LinearLayout, and getRoot returns it.
 */
package com.syneno.snapcial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;
import com.syneno.snapcial.R;

/**
 * Keeps strong references to the views of one inflated layout for as long as the binding object
 * itself is kept.
 */
public final class ActivityBackgroundEffectsBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to LinearLayout. getRoot returns it, and every required view
     * in bind is searched for beneath it.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * The first view bind checks, so a root lacking it fails with imageView1's id before anything
     * else is looked up.
     */
    @NonNull
    public final AppCompatImageView imageView1;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final LinearLayout linearLayout2;

    @NonNull
    public final RecyclerView recyclerFilter;

    /**
     * fLoader and filterProgress are both ProgressBar fields. Constructor arguments are matched by
     * position, so swapping two of the same type still compiles but puts each view in the other's
     * field.
     */
    @NonNull
    public final ProgressBar fLoader;

    @NonNull
    public final RecyclerView templateRecyclerView;

    @NonNull
    public final RecyclerView effectRecyclerView;

    @NonNull
    public final LinearLayout adsContainerBanner;

    @NonNull
    public final ViewPager2 viewPager1;

    @NonNull
    public final TabLayout tabLayout1;

    @NonNull
    public final AppCompatImageView saveButton;

    @NonNull
    public final LinearLayout loadingView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * A nested binding, not a View. bind finds the include's root by R.id.includeOffline and wraps
     * it with IncludeOfflineBinding.bind, so the included views are reached through this object.
     */
    @NonNull
    public final IncludeOfflineBinding includeOffline;

    @NonNull
    public final CircularProgressIndicator progressIndicator1;

    @NonNull
    public final FrameLayout stickerContainer;

    @NonNull
    public final RelativeLayout relativeLayout8;

    @NonNull
    public final LottieAnimationView lottieView;

    @NonNull
    public final MotionLayout motionLayout;

    @NonNull
    public final AppCompatButton btnSave;

    @NonNull
    public final ProgressBar filterProgress;

    @NonNull
    public final LinearLayout filterLockView;

    @NonNull
    public final LinearLayout filterApplyView;

    @NonNull
    public final LinearLayout headerBar;

    @NonNull
    public final LinearLayout progressView;

    /**
     * button2 is declared, passed and stored before button1. The fields, the constructor and
     * bind's final call must keep the same order for each view to land in its own field.
     */
    @NonNull
    public final MaterialButton button2;

    @NonNull
    public final MaterialButton button1;

    @NonNull
    public final AppCompatImageView actionUndo;

    @NonNull
    public final AppCompatImageView actionRedo;

    @NonNull
    public final FrameLayout frameLayout2;

    @NonNull
    public final AppCompatImageView imageView4;

    @NonNull
    public final LinearLayout linearLayout4;

    @NonNull
    public final RelativeLayout relativeLayout7;

    @NonNull
    public final RelativeLayout relativeLayout11;

    @NonNull
    public final AppCompatImageView actionProVersion;

    @NonNull
    public final LinearLayout linearLayout1;

    /**
     * There are four AppBarLayout fields, and 2, 4 and 3 appear in that order here, in the
     * constructor and in bind's call. Keep all three places aligned when editing.
     */
    @NonNull
    public final AppBarLayout appBarLayout2;

    @NonNull
    public final AppBarLayout appBarLayout4;

    @NonNull
    public final AppBarLayout appBarLayout3;

    @NonNull
    public final CircularProgressIndicator progressIndicator2;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final AppCompatImageView doneButton;

    /** Views of the editor header and canvas, looked up after construction. */
    public AppCompatTextView textView1;
    /**
     * Unlike the final fields above, these are mutable and start null. bind sets them with
     * findViewById after construction and does not check the results, so any of them is null if
     * the layout lacks that id. A binding made by calling the constructor directly leaves all of
     * them null.
     */
    public AppCompatTextView textView2;
    public AppCompatTextView textView3;
    public AppCompatTextView textView4;
    public AppCompatTextView textView5;
    public AppCompatTextView textView6;
    public AppCompatImageView imageView2;
    public AppCompatImageView imageView3;
    public AppCompatImageView imageView5;
    public AppCompatImageView imageView6;
    public AppCompatImageView imageView7;
    public RelativeLayout relativeLayout1;
    public RelativeLayout relativeLayout4;
    public RelativeLayout relativeLayout5;
    public RelativeLayout relativeLayout6;
    public RelativeLayout relativeLayout9;
    public RelativeLayout relativeLayout10;
    public RelativeLayout relativeLayout12;
    public androidx.constraintlayout.widget.ConstraintLayout constraintLayout1;
    public androidx.constraintlayout.widget.ConstraintLayout constraintLayout2;
    public android.widget.HorizontalScrollView horizontalScrollView;
    public FrameLayout colorPickerContainer;
    public FrameLayout textEditorContainer;

    /**
     * Takes the 44 required views in a fixed positional order and stores each in its field. It
     * does no checks of its own and relies on bind to pass non-null views.
     */
    public ActivityBackgroundEffectsBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView imageView1,
            @NonNull AppBarLayout appBarLayout,
            @NonNull LinearLayout linearLayout2,
            @NonNull RecyclerView recyclerFilter,
            @NonNull ProgressBar fLoader,
            @NonNull RecyclerView templateRecyclerView,
            @NonNull RecyclerView effectRecyclerView,
            @NonNull LinearLayout adsContainerBanner,
            @NonNull ViewPager2 viewPager1,
            @NonNull TabLayout tabLayout1,
            @NonNull AppCompatImageView saveButton,
            @NonNull LinearLayout loadingView,
            @NonNull TabLayout tabLayout,
            @NonNull ViewPager2 viewPager,
            @NonNull IncludeOfflineBinding includeOffline,
            @NonNull CircularProgressIndicator progressIndicator1,
            @NonNull FrameLayout stickerContainer,
            @NonNull RelativeLayout relativeLayout8,
            @NonNull LottieAnimationView lottieView,
            @NonNull MotionLayout motionLayout,
            @NonNull AppCompatButton btnSave,
            @NonNull ProgressBar filterProgress,
            @NonNull LinearLayout filterLockView,
            @NonNull LinearLayout filterApplyView,
            @NonNull LinearLayout headerBar,
            @NonNull LinearLayout progressView,
            @NonNull MaterialButton button2,
            @NonNull MaterialButton button1,
            @NonNull AppCompatImageView actionUndo,
            @NonNull AppCompatImageView actionRedo,
            @NonNull FrameLayout frameLayout2,
            @NonNull AppCompatImageView imageView4,
            @NonNull LinearLayout linearLayout4,
            @NonNull RelativeLayout relativeLayout7,
            @NonNull RelativeLayout relativeLayout11,
            @NonNull AppCompatImageView actionProVersion,
            @NonNull LinearLayout linearLayout1,
            @NonNull AppBarLayout appBarLayout2,
            @NonNull AppBarLayout appBarLayout4,
            @NonNull AppBarLayout appBarLayout3,
            @NonNull CircularProgressIndicator progressIndicator2,
            @NonNull Toolbar toolbar,
            @NonNull AppCompatImageView doneButton) {
        this.rootView = rootView;
        this.imageView1 = imageView1;
        this.appBarLayout = appBarLayout;
        this.linearLayout2 = linearLayout2;
        this.recyclerFilter = recyclerFilter;
        this.fLoader = fLoader;
        this.templateRecyclerView = templateRecyclerView;
        this.effectRecyclerView = effectRecyclerView;
        this.adsContainerBanner = adsContainerBanner;
        this.viewPager1 = viewPager1;
        this.tabLayout1 = tabLayout1;
        this.saveButton = saveButton;
        this.loadingView = loadingView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.includeOffline = includeOffline;
        this.progressIndicator1 = progressIndicator1;
        this.stickerContainer = stickerContainer;
        this.relativeLayout8 = relativeLayout8;
        this.lottieView = lottieView;
        this.motionLayout = motionLayout;
        this.btnSave = btnSave;
        this.filterProgress = filterProgress;
        this.filterLockView = filterLockView;
        this.filterApplyView = filterApplyView;
        this.headerBar = headerBar;
        this.progressView = progressView;
        this.button2 = button2;
        this.button1 = button1;
        this.actionUndo = actionUndo;
        this.actionRedo = actionRedo;
        this.frameLayout2 = frameLayout2;
        this.imageView4 = imageView4;
        this.linearLayout4 = linearLayout4;
        this.relativeLayout7 = relativeLayout7;
        this.relativeLayout11 = relativeLayout11;
        this.actionProVersion = actionProVersion;
        this.linearLayout1 = linearLayout1;
        this.appBarLayout2 = appBarLayout2;
        this.appBarLayout4 = appBarLayout4;
        this.appBarLayout3 = appBarLayout3;
        this.progressIndicator2 = progressIndicator2;
        this.toolbar = toolbar;
        this.doneButton = doneButton;
    }

    /**
     * Meets the ViewBinding contract by returning the stored root, the same object bind received.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root gets no layout params from a
     * container.
     */
    @NonNull
    public static ActivityBackgroundEffectsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBackgroundEffectsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false so that inflate returns the layout's own root rather than
        // parent. parent still supplies layout params, and attaching, when requested, is done by
        // addView below.
        View root = inflater.inflate(R.layout.activity_background_effects, parent, false);
        // If attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException after inflation.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Needs a view inflated from this layout. Because only the first missing view is named, the
     * order of the lookups decides which id is reported when several are missing.
     */
    @NonNull
    public static ActivityBackgroundEffectsBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, named in the exception when it is missing.
        int id;
        // Each failed null check breaks out of this labelled block, skipping the constructor call
        // and reaching the throw. The String local later named missingId does not clash with this
        // label, because Java keeps labels in a separate namespace.
        missingId: {
            id = R.id.imageView1;
            // findChildViewById is generic, so this assignment casts its result. If the id
            // belonged to a view of another class, bind would throw ClassCastException instead of
            // the missing-view message.
            AppCompatImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
            if (imageView1 == null) {
                break missingId;
            }
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }
            id = R.id.linearLayout2;
            LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout2 == null) {
                break missingId;
            }
            id = R.id.recyclerFilter;
            RecyclerView recyclerFilter = ViewBindings.findChildViewById(rootView, id);
            if (recyclerFilter == null) {
                break missingId;
            }
            id = R.id.fLoader;
            ProgressBar fLoader = ViewBindings.findChildViewById(rootView, id);
            if (fLoader == null) {
                break missingId;
            }
            id = R.id.templateRecyclerView;
            RecyclerView templateRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (templateRecyclerView == null) {
                break missingId;
            }
            id = R.id.effectRecyclerView;
            RecyclerView effectRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (effectRecyclerView == null) {
                break missingId;
            }
            id = R.id.adsContainerBanner;
            LinearLayout adsContainerBanner = ViewBindings.findChildViewById(rootView, id);
            if (adsContainerBanner == null) {
                break missingId;
            }
            id = R.id.viewPager1;
            ViewPager2 viewPager1 = ViewBindings.findChildViewById(rootView, id);
            if (viewPager1 == null) {
                break missingId;
            }
            id = R.id.tabLayout1;
            TabLayout tabLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout1 == null) {
                break missingId;
            }
            id = R.id.saveButton;
            AppCompatImageView saveButton = ViewBindings.findChildViewById(rootView, id);
            // For example, if the layout has no saveButton view, id already holds R.id.saveButton
            // when this check breaks. The message then names saveButton, and the ten views checked
            // before it were all found.
            if (saveButton == null) {
                break missingId;
            }
            id = R.id.loadingView;
            LinearLayout loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }
            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }
            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }
            id = R.id.includeOffline;
            // Only a View is needed here: the include's root is checked for presence and then
            // handed as a whole to the nested binding.
            View includeOffline = ViewBindings.findChildViewById(rootView, id);
            if (includeOffline == null) {
                break missingId;
            }
            // The include is bound before the remaining lookups, so an exception from
            // IncludeOfflineBinding.bind ends this bind before later ids are checked.
            IncludeOfflineBinding binding_includeOffline = IncludeOfflineBinding.bind(includeOffline);
            id = R.id.progressIndicator1;
            CircularProgressIndicator progressIndicator1 = ViewBindings.findChildViewById(rootView, id);
            if (progressIndicator1 == null) {
                break missingId;
            }
            id = R.id.stickerContainer;
            FrameLayout stickerContainer = ViewBindings.findChildViewById(rootView, id);
            if (stickerContainer == null) {
                break missingId;
            }
            id = R.id.relativeLayout8;
            RelativeLayout relativeLayout8 = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout8 == null) {
                break missingId;
            }
            id = R.id.lottieView;
            LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
            if (lottieView == null) {
                break missingId;
            }
            id = R.id.motionLayout;
            MotionLayout motionLayout = ViewBindings.findChildViewById(rootView, id);
            if (motionLayout == null) {
                break missingId;
            }
            id = R.id.btnSave;
            AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }
            id = R.id.filterProgress;
            ProgressBar filterProgress = ViewBindings.findChildViewById(rootView, id);
            if (filterProgress == null) {
                break missingId;
            }
            id = R.id.filterLockView;
            LinearLayout filterLockView = ViewBindings.findChildViewById(rootView, id);
            if (filterLockView == null) {
                break missingId;
            }
            id = R.id.filterApplyView;
            LinearLayout filterApplyView = ViewBindings.findChildViewById(rootView, id);
            if (filterApplyView == null) {
                break missingId;
            }
            id = R.id.headerBar;
            LinearLayout headerBar = ViewBindings.findChildViewById(rootView, id);
            if (headerBar == null) {
                break missingId;
            }
            id = R.id.progressView;
            LinearLayout progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) {
                break missingId;
            }
            id = R.id.button2;
            MaterialButton button2 = ViewBindings.findChildViewById(rootView, id);
            if (button2 == null) {
                break missingId;
            }
            id = R.id.button1;
            MaterialButton button1 = ViewBindings.findChildViewById(rootView, id);
            if (button1 == null) {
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
            id = R.id.frameLayout2;
            FrameLayout frameLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout2 == null) {
                break missingId;
            }
            id = R.id.imageView4;
            AppCompatImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
            if (imageView4 == null) {
                break missingId;
            }
            id = R.id.linearLayout4;
            LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout4 == null) {
                break missingId;
            }
            id = R.id.relativeLayout7;
            RelativeLayout relativeLayout7 = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout7 == null) {
                break missingId;
            }
            id = R.id.relativeLayout11;
            RelativeLayout relativeLayout11 = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout11 == null) {
                break missingId;
            }
            id = R.id.actionProVersion;
            AppCompatImageView actionProVersion = ViewBindings.findChildViewById(rootView, id);
            if (actionProVersion == null) {
                break missingId;
            }
            id = R.id.linearLayout1;
            LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout1 == null) {
                break missingId;
            }
            id = R.id.appBarLayout2;
            AppBarLayout appBarLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout2 == null) {
                break missingId;
            }
            id = R.id.appBarLayout4;
            AppBarLayout appBarLayout4 = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout4 == null) {
                break missingId;
            }
            id = R.id.appBarLayout3;
            AppBarLayout appBarLayout3 = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout3 == null) {
                break missingId;
            }
            id = R.id.progressIndicator2;
            CircularProgressIndicator progressIndicator2 = ViewBindings.findChildViewById(rootView, id);
            if (progressIndicator2 == null) {
                break missingId;
            }
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.doneButton;
            AppCompatImageView doneButton = ViewBindings.findChildViewById(rootView, id);
            // This is the last required check; once it passes, nothing in the block can break, and
            // construction follows.
            if (doneButton == null) {
                break missingId;
            }
            // Reached only when every required lookup succeeded. Casting rootView to LinearLayout
            // throws ClassCastException if bind was given a root of another type.
            ActivityBackgroundEffectsBinding b = new ActivityBackgroundEffectsBinding((LinearLayout) rootView, imageView1, appBarLayout, linearLayout2, recyclerFilter, fLoader, templateRecyclerView, effectRecyclerView, adsContainerBanner, viewPager1, tabLayout1, saveButton, loadingView, tabLayout, viewPager, binding_includeOffline, progressIndicator1, stickerContainer, relativeLayout8, lottieView, motionLayout, btnSave, filterProgress, filterLockView, filterApplyView, headerBar, progressView, button2, button1, actionUndo, actionRedo, frameLayout2, imageView4, linearLayout4, relativeLayout7, relativeLayout11, actionProVersion, linearLayout1, appBarLayout2, appBarLayout4, appBarLayout3, progressIndicator2, toolbar, doneButton);
            // These are assigned on the built object because the constructor has no parameters for
            // them. Their order does not matter, since a null result here never stops bind.
            b.textView1 = rootView.findViewById(R.id.textView1);
            b.textView2 = rootView.findViewById(R.id.textView2);
            b.textView3 = rootView.findViewById(R.id.textView3);
            b.textView4 = rootView.findViewById(R.id.textView4);
            b.textView5 = rootView.findViewById(R.id.textView5);
            b.textView6 = rootView.findViewById(R.id.textView6);
            b.imageView2 = rootView.findViewById(R.id.imageView2);
            b.imageView3 = rootView.findViewById(R.id.imageView3);
            b.imageView5 = rootView.findViewById(R.id.imageView5);
            b.imageView6 = rootView.findViewById(R.id.imageView6);
            b.imageView7 = rootView.findViewById(R.id.imageView7);
            b.relativeLayout1 = rootView.findViewById(R.id.relativeLayout1);
            b.relativeLayout4 = rootView.findViewById(R.id.relativeLayout4);
            b.relativeLayout5 = rootView.findViewById(R.id.relativeLayout5);
            b.relativeLayout6 = rootView.findViewById(R.id.relativeLayout6);
            b.relativeLayout9 = rootView.findViewById(R.id.relativeLayout9);
            b.relativeLayout10 = rootView.findViewById(R.id.relativeLayout10);
            b.relativeLayout12 = rootView.findViewById(R.id.relativeLayout12);
            b.constraintLayout1 = rootView.findViewById(R.id.constraintLayout1);
            b.constraintLayout2 = rootView.findViewById(R.id.constraintLayout2);
            b.horizontalScrollView = rootView.findViewById(R.id.horizontalScrollView);
            b.colorPickerContainer = rootView.findViewById(R.id.colorPickerContainer);
            b.textEditorContainer = rootView.findViewById(R.id.textEditorContainer);
            // This is the only return; every break above falls through to the throw instead.
            return b;
        }
        // getResourceName turns the failing id into its package:type/entry form, for example one
        // ending in id/saveButton in the case above.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing required view is reported as NullPointerException, with the resource name
        // appended to the fixed prefix.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
