package com.syneno.snapcial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.syneno.snapcial.R;

/**
 * Binds row_layout_options_template_list, whose top element is a LinearLayout. Every field is
 * final and non-null once inflate returns.
 */
public final class RowLayoutOptionsTemplateListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout freemiumRow;

    /**
     * Filled from the progressBarMore id, not from progressBar.
     */
    @NonNull
    public final CircularProgressIndicator moreProgressBar;

    @NonNull
    public final LinearLayout proRow;

    @NonNull
    public final RelativeLayout progressLayout;

    /**
     * Typed as a plain View, so any view class under the selectionView id fits without a cast.
     */
    @NonNull
    public final View selectionView;

    @NonNull
    public final AppCompatImageView templateImage;

    @NonNull
    public final RelativeLayout templateLayout;

    /**
     * The order differs from field order: progressLayout and moreProgressBar come before the two
     * rows. freemiumRow and proRow are both LinearLayout, so swapping them still compiles.
     */
    public RowLayoutOptionsTemplateListBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout progressLayout,
            @NonNull CircularProgressIndicator moreProgressBar,
            @NonNull LinearLayout freemiumRow,
            @NonNull LinearLayout proRow,
            @NonNull AppCompatImageView templateImage,
            @NonNull RelativeLayout templateLayout,
            @NonNull View selectionView) {
        this.rootView = rootView;
        this.progressLayout = progressLayout;
        this.moreProgressBar = moreProgressBar;
        this.freemiumRow = freemiumRow;
        this.proRow = proRow;
        this.templateImage = templateImage;
        this.templateLayout = templateLayout;
        this.selectionView = selectionView;
    }

    /**
     * Returns only when all ten ids checked below are found. The first absent one ends the chain
     * with an exception.
     */
    @NonNull
    public static RowLayoutOptionsTemplateListBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false, so parent only supplies layout params. The caller must add the
        // returned root to a parent itself.
        View root = inflater.inflate(R.layout.row_layout_options_template_list, parent, false);
        int id = R.id.layoutMain;
        CardView layoutMain = (CardView) ViewBindings.a(id, root);
        if (layoutMain != null) {
            id = R.id.layoutProgress;
            RelativeLayout progressLayout = (RelativeLayout) ViewBindings.a(id, root);
            if (progressLayout != null) {
                id = R.id.progressBar;
                CircularProgressIndicator progressBar = (CircularProgressIndicator) ViewBindings.a(id, root);
                if (progressBar != null) {
                    id = R.id.progressBarMore;
                    CircularProgressIndicator progressBarMore = (CircularProgressIndicator) ViewBindings.a(id, root);
                    if (progressBarMore != null) {
                        id = R.id.progressText;
                        AppCompatTextView progressText = (AppCompatTextView) ViewBindings.a(id, root);
                        if (progressText != null) {
                            id = R.id.rowFreemium;
                            LinearLayout freemiumRow = (LinearLayout) ViewBindings.a(id, root);
                            if (freemiumRow != null) {
                                id = R.id.rowPro;
                                LinearLayout proRow = (LinearLayout) ViewBindings.a(id, root);
                                if (proRow != null) {
                                    id = R.id.rowTemplateImg;
                                    AppCompatImageView templateImage = (AppCompatImageView) ViewBindings.a(id, root);
                                    if (templateImage != null) {
                                        id = R.id.rowTemplateLayout;
                                        RelativeLayout templateLayout = (RelativeLayout) ViewBindings.a(id, root);
                                        if (templateLayout != null) {
                                            id = R.id.selectionView;
                                            // There is no cast here, so this check can fail only
                                            // when the view is absent, never because of its class.
                                            View selectionView = ViewBindings.a(id, root);
                                            if (selectionView != null) {
                                                // Casts the inflated root, so the layout's top
                                                // element must stay a LinearLayout.
                                                return new RowLayoutOptionsTemplateListBinding((LinearLayout) root,
                                                        progressLayout, progressBarMore, freemiumRow, proRow,
                                                        templateImage, templateLayout, selectionView);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Names the first missing id, because id is updated before each lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
