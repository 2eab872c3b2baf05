/*
 * Binds row_layout_options_template_list: a LinearLayout root and sixteen child views, among them
 * progress displays, freemium and pro rows, a template image and a selection view. All three
 * inflate overloads reach the three-argument one, which inflates without attaching and calls bind.
 * bind resolves the sixteen ids in a fixed order and stops at the first one missing with a
 * NullPointerException that names it. Otherwise it passes all seventeen references to the
 * constructor, which only stores them.
 */
package com.syneno.snapcial.databinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import androidx.appcompat.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneno.snapcial.R;

public final class RowLayoutOptionsTemplateListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RelativeLayout progressLayout;

    /**
     * moreProgressBar, a CircularProgressIndicator, and progressBarMore, a platform ProgressBar,
     * come from two different ids and are two separate views.
     */
    @NonNull
    public final CircularProgressIndicator moreProgressBar;

    /**
     * freemiumRow and rowFreemium, like proRow and rowPro, are distinct LinearLayouts under
     * different ids; writing to one leaves its partner untouched.
     */
    @NonNull
    public final LinearLayout freemiumRow;

    @NonNull
    public final LinearLayout proRow;

    @NonNull
    public final AppCompatImageView templateImage;

    /**
     * Typed as plain View, so any view class under selectionView passes the lookup, and callers
     * get only View methods without a cast.
     */
    @NonNull
    public final View selectionView;

    @NonNull
    public final RelativeLayout templateLayout;

    @NonNull
    public final LinearLayout layoutMain;

    @NonNull
    public final LinearLayout layoutProgress;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ProgressBar progressBarMore;

    /**
     * The view under progressText must be a ProgressBar or a subclass; bind's typed local casts
     * it.
     */
    @NonNull
    public final ProgressBar progressText;

    @NonNull
    public final LinearLayout rowFreemium;

    @NonNull
    public final LinearLayout rowPro;

    @NonNull
    public final LinearLayout rowTemplateImg;

    @NonNull
    public final LinearLayout rowTemplateLayout;

    /**
     * Stores every reference unchanged and checks nothing. Nine of the seventeen parameters are
     * LinearLayout and three are ProgressBar, so a misordered call compiles and silently binds
     * fields to the wrong views; bind's argument list must stay in this exact order.
     */
    public RowLayoutOptionsTemplateListBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout progressLayout, @NonNull CircularProgressIndicator moreProgressBar, @NonNull LinearLayout freemiumRow, @NonNull LinearLayout proRow, @NonNull AppCompatImageView templateImage,
            @NonNull View selectionView,
            @NonNull RelativeLayout templateLayout,
            @NonNull LinearLayout layoutMain,
            @NonNull LinearLayout layoutProgress,
            @NonNull ProgressBar progressBar,
            @NonNull ProgressBar progressBarMore,
            @NonNull ProgressBar progressText,
            @NonNull LinearLayout rowFreemium,
            @NonNull LinearLayout rowPro,
            @NonNull LinearLayout rowTemplateImg,
            @NonNull LinearLayout rowTemplateLayout) {
        this.rootView = rootView;
        this.progressLayout = progressLayout;
        this.moreProgressBar = moreProgressBar;
        this.freemiumRow = freemiumRow;
        this.proRow = proRow;
        this.templateImage = templateImage;
        this.selectionView = selectionView;
        this.templateLayout = templateLayout;
        this.layoutMain = layoutMain;
        this.layoutProgress = layoutProgress;
        this.progressBar = progressBar;
        this.progressBarMore = progressBarMore;
        this.progressText = progressText;
        this.rowFreemium = rowFreemium;
        this.rowPro = rowPro;
        this.rowTemplateImg = rowTemplateImg;
        this.rowTemplateLayout = rowTemplateLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowLayoutOptionsTemplateListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the root's layout_ attributes build no LayoutParams until a container
        // adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowLayoutOptionsTemplateListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // parent supplies only LayoutParams here; the caller attaches the view later.
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static RowLayoutOptionsTemplateListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false makes the inflater return the layout's own root, which bind needs; with
        // true it would return parent.
        View root = inflater.inflate(R.layout.row_layout_options_template_list, parent, false);
        if (attachToParent) {
            // Attached by hand, so parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowLayoutOptionsTemplateListBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, named in the exception when it is missing.
        int id;
        // A failed lookup breaks to the throw with id still naming the missing view; success
        // returns from inside the block.
        missingId: {
            // Checked first, so if progressLayout and any later id are all missing, the message
            // names progressLayout; later ids are never searched after a failure.
            id = R.id.progressLayout;
            RelativeLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
            if (progressLayout == null) {
                break missingId;
            }

            id = R.id.moreProgressBar;
            CircularProgressIndicator moreProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (moreProgressBar == null) {
                break missingId;
            }

            id = R.id.freemiumRow;
            LinearLayout freemiumRow = ViewBindings.findChildViewById(rootView, id);
            if (freemiumRow == null) {
                break missingId;
            }

            id = R.id.proRow;
            LinearLayout proRow = ViewBindings.findChildViewById(rootView, id);
            if (proRow == null) {
                break missingId;
            }

            id = R.id.templateImage;
            AppCompatImageView templateImage = ViewBindings.findChildViewById(rootView, id);
            if (templateImage == null) {
                break missingId;
            }

            id = R.id.selectionView;
            // Any view type satisfies this lookup, since the local is a plain View; only absence
            // fails it.
            View selectionView = ViewBindings.findChildViewById(rootView, id);
            if (selectionView == null) {
                break missingId;
            }
            id = R.id.templateLayout;
            RelativeLayout templateLayout = ViewBindings.findChildViewById(rootView, id);
            if (templateLayout == null) {
                break missingId;
            }
            id = R.id.layoutMain;
            LinearLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
            if (layoutMain == null) {
                break missingId;
            }
            id = R.id.layoutProgress;
            LinearLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
            if (layoutProgress == null) {
                break missingId;
            }
            id = R.id.progressBar;
            // progressBar, progressBarMore and progressText all need ProgressBar views; a
            // different class under any of these ids throws ClassCastException rather than the
            // missing-view exception.
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.progressBarMore;
            ProgressBar progressBarMore = ViewBindings.findChildViewById(rootView, id);
            if (progressBarMore == null) {
                break missingId;
            }
            id = R.id.progressText;
            ProgressBar progressText = ViewBindings.findChildViewById(rootView, id);
            if (progressText == null) {
                break missingId;
            }
            id = R.id.rowFreemium;
            LinearLayout rowFreemium = ViewBindings.findChildViewById(rootView, id);
            if (rowFreemium == null) {
                break missingId;
            }
            id = R.id.rowPro;
            LinearLayout rowPro = ViewBindings.findChildViewById(rootView, id);
            if (rowPro == null) {
                break missingId;
            }
            id = R.id.rowTemplateImg;
            LinearLayout rowTemplateImg = ViewBindings.findChildViewById(rootView, id);
            if (rowTemplateImg == null) {
                break missingId;
            }
            id = R.id.rowTemplateLayout;
            LinearLayout rowTemplateLayout = ViewBindings.findChildViewById(rootView, id);
            if (rowTemplateLayout == null) {
                break missingId;
            }
            // Casts the root to LinearLayout and passes the sixteen locals in constructor order.
            return new RowLayoutOptionsTemplateListBinding((LinearLayout) rootView, progressLayout, moreProgressBar, freemiumRow, proRow, templateImage, selectionView, templateLayout, layoutMain, layoutProgress, progressBar, progressBarMore, progressText, rowFreemium, rowPro, rowTemplateImg, rowTemplateLayout);
        }
        // getResourceName renders the stored id in package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
