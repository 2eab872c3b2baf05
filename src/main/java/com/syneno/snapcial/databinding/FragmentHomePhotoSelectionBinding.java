/*
 * Binds the views of the home photo selection layout to typed fields, including a Material
 * TabLayout, a ViewPager2, a Lottie animation view and two NestedScrollView containers. inflate
 * builds the tree from R.layout.fragment_home_photo_selection and passes it to bind, which
 * searches sixteen ids in a fixed order and throws naming the first that is missing. Only a full
 * set reaches the constructor, so an instance from bind holds no null field. The views are reached
 * through the public final fields, and the root, which must be a LinearLayout, through getRoot.
 */
package com.syneno.snapcial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.syneno.snapcial.R;

/**
 * Keeps no state beyond the references and sets no adapters or listeners, so any wiring between
 * these views, such as pager and tabs, happens outside this class.
 */
public final class FragmentHomePhotoSelectionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final RecyclerView selectedImagesRecycler;

    @NonNull
    public final LinearLayout emptyView;

    @NonNull
    public final LinearLayout selectionBar;

    /**
     * Held as a LinearLayout, so text calls are not available on it; txtSelectCount is the
     * AppCompatTextView with a similar name.
     */
    @NonNull
    public final LinearLayout selectedCountText;

    @NonNull
    public final NestedScrollView selectedImagesScroll;

    @NonNull
    public final LinearLayout selectionLayout;

    /**
     * Found as a LottieAnimationView; bind only locates it and does not load or start any
     * animation.
     */
    @NonNull
    public final LottieAnimationView animationOverlay;

    @NonNull
    public final AppCompatImageView ivDeleteImage;

    @NonNull
    public final AppCompatTextView txtSelectCount;

    /**
     * Held as a LinearLayout, not a RecyclerView; bind's cast follows this declared type, so the
     * XML view must be a LinearLayout or a subclass of it.
     */
    @NonNull
    public final LinearLayout selectRatioRecyclerView;

    @NonNull
    public final AppCompatTextView txtSelectImg;

    @NonNull
    public final LinearLayout layoutCollagePreview;

    /**
     * A second RecyclerView besides selectedImagesRecycler, found under its own id, so the two
     * fields refer to different views.
     */
    @NonNull
    public final RecyclerView imgSelectedRcv;

    /**
     * Stores references without checks; a direct call with nulls would break the guarantee bind
     * gives.
     */
    public FragmentHomePhotoSelectionBinding(@NonNull LinearLayout rootView,
            @NonNull NestedScrollView scrollView,
            @NonNull ViewPager2 viewPager,
            @NonNull TabLayout tabLayout,
            @NonNull RecyclerView selectedImagesRecycler,
            @NonNull LinearLayout emptyView,
            @NonNull LinearLayout selectionBar,
            @NonNull LinearLayout selectedCountText,
            @NonNull NestedScrollView selectedImagesScroll,
            @NonNull LinearLayout selectionLayout,
            @NonNull LottieAnimationView animationOverlay,
            @NonNull AppCompatImageView ivDeleteImage,
            @NonNull AppCompatTextView txtSelectCount,
            @NonNull LinearLayout selectRatioRecyclerView,
            @NonNull AppCompatTextView txtSelectImg,
            @NonNull LinearLayout layoutCollagePreview,
            @NonNull RecyclerView imgSelectedRcv) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
        this.selectedImagesRecycler = selectedImagesRecycler;
        this.emptyView = emptyView;
        this.selectionBar = selectionBar;
        this.selectedCountText = selectedCountText;
        this.selectedImagesScroll = selectedImagesScroll;
        this.selectionLayout = selectionLayout;
        this.animationOverlay = animationOverlay;
        this.ivDeleteImage = ivDeleteImage;
        this.txtSelectCount = txtSelectCount;
        this.selectRatioRecyclerView = selectRatioRecyclerView;
        this.txtSelectImg = txtSelectImg;
        this.layoutCollagePreview = layoutCollagePreview;
        this.imgSelectedRcv = imgSelectedRcv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomePhotoSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root has no layout params until it is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomePhotoSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent supplies layout params only; attaching is done below and requires parent to be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_home_photo_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomePhotoSelectionBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, named in the exception when it is missing.
        int id;
        // id is set before each search so that a null result, which breaks out of this block,
        // leaves id on the absent view. The search does not match rootView itself, and a view of
        // an unexpected class under an id throws ClassCastException rather than reaching the
        // break.
        missingId: {
            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }
            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }
            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }
            id = R.id.selectedImagesRecycler;
            RecyclerView selectedImagesRecycler = ViewBindings.findChildViewById(rootView, id);
            if (selectedImagesRecycler == null) {
                break missingId;
            }
            id = R.id.emptyView;
            LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }
            id = R.id.selectionBar;
            LinearLayout selectionBar = ViewBindings.findChildViewById(rootView, id);
            if (selectionBar == null) {
                break missingId;
            }
            id = R.id.selectedCountText;
            LinearLayout selectedCountText = ViewBindings.findChildViewById(rootView, id);
            if (selectedCountText == null) {
                break missingId;
            }
            id = R.id.selectedImagesScroll;
            NestedScrollView selectedImagesScroll = ViewBindings.findChildViewById(rootView, id);
            if (selectedImagesScroll == null) {
                break missingId;
            }
            id = R.id.selectionLayout;
            LinearLayout selectionLayout = ViewBindings.findChildViewById(rootView, id);
            if (selectionLayout == null) {
                break missingId;
            }
            id = R.id.animationOverlay;
            LottieAnimationView animationOverlay = ViewBindings.findChildViewById(rootView, id);
            if (animationOverlay == null) {
                break missingId;
            }
            id = R.id.ivDeleteImage;
            AppCompatImageView ivDeleteImage = ViewBindings.findChildViewById(rootView, id);
            if (ivDeleteImage == null) {
                break missingId;
            }
            id = R.id.txtSelectCount;
            AppCompatTextView txtSelectCount = ViewBindings.findChildViewById(rootView, id);
            if (txtSelectCount == null) {
                break missingId;
            }
            id = R.id.selectRatioRecyclerView;
            LinearLayout selectRatioRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (selectRatioRecyclerView == null) {
                break missingId;
            }
            id = R.id.txtSelectImg;
            AppCompatTextView txtSelectImg = ViewBindings.findChildViewById(rootView, id);
            if (txtSelectImg == null) {
                break missingId;
            }
            id = R.id.layoutCollagePreview;
            LinearLayout layoutCollagePreview = ViewBindings.findChildViewById(rootView, id);
            if (layoutCollagePreview == null) {
                break missingId;
            }
            id = R.id.imgSelectedRcv;
            RecyclerView imgSelectedRcv = ViewBindings.findChildViewById(rootView, id);
            if (imgSelectedRcv == null) {
                break missingId;
            }
            // Casts the root to LinearLayout, which throws ClassCastException for any other root
            // class, and passes the sixteen views in constructor order.
            return new FragmentHomePhotoSelectionBinding((LinearLayout) rootView, scrollView, viewPager, tabLayout, selectedImagesRecycler, emptyView, selectionBar, selectedCountText, selectedImagesScroll, selectionLayout, animationOverlay, ivDeleteImage, txtSelectCount, selectRatioRecyclerView, txtSelectImg, layoutCollagePreview, imgSelectedRcv);
        }
        // getResourceName gives a name of the form package:id/entry, so a missing tabLayout puts
        // id/tabLayout into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
