/*
 * Binds the views of the frame layout to typed fields for a caller that inflates or already holds
 * that tree. inflate builds it from R.layout.fragment_frame and passes the root to bind, which
 * searches twelve ids in a fixed order and throws naming the first that is absent. Only a full set
 * reaches the constructor. The fields include three ViewPager2 views, viewPager, pager and
 * vp2Store, found under three different ids, and since a view carries one id they are three
 * different views.
 */
package com.syneno.snapcial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.syneno.snapcial.R;

public final class FragmentFrameBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout detailLayout;

    /**
     * Typed as RecyclerView while detailLayout is a LinearLayout; the declared types must match
     * the XML views or bind throws ClassCastException.
     */
    @NonNull
    public final RecyclerView listLayout;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final LinearLayout previousButton;

    @NonNull
    public final AppCompatImageView nextButton;

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final LinearLayout prevButton;

    @NonNull
    public final AppCompatImageView actionNext;

    /**
     * Looked up by R.id.actionPrevies with exactly this spelling, so the layout id and this lookup
     * must change together.
     */
    @NonNull
    public final AppCompatImageView actionPrevies;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Held as a LinearLayout; bind casts the found view to this type, so changing the XML view's
     * class requires changing this field too.
     */
    @NonNull
    public final LinearLayout rvFrames;

    @NonNull
    public final ViewPager2 vp2Store;

    public FragmentFrameBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout detailLayout,
            @NonNull RecyclerView listLayout,
            @NonNull ViewPager2 viewPager,
            @NonNull LinearLayout previousButton,
            @NonNull AppCompatImageView nextButton,
            @NonNull ViewPager2 pager,
            @NonNull LinearLayout prevButton,
            @NonNull AppCompatImageView actionNext,
            @NonNull AppCompatImageView actionPrevies,
            @NonNull ProgressBar progressBar,
            @NonNull LinearLayout rvFrames,
            @NonNull ViewPager2 vp2Store) {
        this.rootView = rootView;
        this.detailLayout = detailLayout;
        this.listLayout = listLayout;
        this.viewPager = viewPager;
        this.previousButton = previousButton;
        this.nextButton = nextButton;
        this.pager = pager;
        this.prevButton = prevButton;
        this.actionNext = actionNext;
        this.actionPrevies = actionPrevies;
        this.progressBar = progressBar;
        this.rvFrames = rvFrames;
        this.vp2Store = vp2Store;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFrameBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds without a parent, so the root has no layout params until a container adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_frame, parent, false);
        // With attachToParent true and a null parent, this call throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFrameBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, named in the exception when it is missing.
        int id;
        // id is rewritten before each search, so breaking out leaves it on the failing view. Order
        // matters for which view the error names: with both pager and vp2Store absent, the message
        // names pager because it is searched first.
        missingId: {
            id = R.id.detailLayout;
            LinearLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
            if (detailLayout == null) {
                break missingId;
            }
            id = R.id.listLayout;
            RecyclerView listLayout = ViewBindings.findChildViewById(rootView, id);
            if (listLayout == null) {
                break missingId;
            }
            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }
            id = R.id.previousButton;
            LinearLayout previousButton = ViewBindings.findChildViewById(rootView, id);
            if (previousButton == null) {
                break missingId;
            }
            id = R.id.nextButton;
            AppCompatImageView nextButton = ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }
            id = R.id.pager;
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }
            id = R.id.prevButton;
            LinearLayout prevButton = ViewBindings.findChildViewById(rootView, id);
            if (prevButton == null) {
                break missingId;
            }
            id = R.id.actionNext;
            AppCompatImageView actionNext = ViewBindings.findChildViewById(rootView, id);
            if (actionNext == null) {
                break missingId;
            }
            id = R.id.actionPrevies;
            AppCompatImageView actionPrevies = ViewBindings.findChildViewById(rootView, id);
            if (actionPrevies == null) {
                break missingId;
            }
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.rvFrames;
            LinearLayout rvFrames = ViewBindings.findChildViewById(rootView, id);
            if (rvFrames == null) {
                break missingId;
            }
            id = R.id.vp2Store;
            ViewPager2 vp2Store = ViewBindings.findChildViewById(rootView, id);
            if (vp2Store == null) {
                break missingId;
            }
            // The root is cast to LinearLayout; a different root class throws ClassCastException
            // even after all twelve views were found.
            return new FragmentFrameBinding((LinearLayout) rootView, detailLayout, listLayout, viewPager, previousButton, nextButton, pager, prevButton, actionNext, actionPrevies, progressBar, rvFrames, vp2Store);
        }
        // Converts the numeric id to its resource name, so a missing progressBar shows
        // id/progressBar in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
