/*
 * Binds the row_view_tag layout, a RelativeLayout root holding eleven required children: one
 * AppCompatImageView, one CardView and nine LinearLayouts. Three inflate overloads narrow to the
 * three-argument one, which inflates detached and passes the root to bind. bind finds every child
 * by id and builds the holder only when all eleven exist. A single missing id aborts the whole
 * binding, so every variant of row_view_tag must keep all these ids. A view that has the right id
 * but another class throws ClassCastException at its assignment.
 */
package com.syneno.snapcial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneno.snapcial.R;

public final class RowViewTagBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final LinearLayout adsContainer;

    @NonNull
    public final AppCompatImageView tagView;

    @NonNull
    public final CardView card;

    @NonNull
    public final LinearLayout freemiumLayout;

    @NonNull
    public final LinearLayout proLayout;

    @NonNull
    public final LinearLayout rowAdsContainerHome;

    @NonNull
    public final LinearLayout rowCard;

    @NonNull
    public final LinearLayout rowFreemium;

    @NonNull
    public final LinearLayout rowLayoutPro;

    @NonNull
    public final LinearLayout rowTagView;

    @NonNull
    public final LinearLayout rowTagg;

    public RowViewTagBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout adsContainer,
            @NonNull AppCompatImageView tagView,
            @NonNull CardView card,
            @NonNull LinearLayout freemiumLayout,
            @NonNull LinearLayout proLayout,
            @NonNull LinearLayout rowAdsContainerHome,
            @NonNull LinearLayout rowCard,
            @NonNull LinearLayout rowFreemium,
            @NonNull LinearLayout rowLayoutPro,
            @NonNull LinearLayout rowTagView,
            @NonNull LinearLayout rowTagg) {
        this.rootView = rootView;
        this.adsContainer = adsContainer;
        this.tagView = tagView;
        this.card = card;
        this.freemiumLayout = freemiumLayout;
        this.proLayout = proLayout;
        this.rowAdsContainerHome = rowAdsContainerHome;
        this.rowCard = rowCard;
        this.rowFreemium = rowFreemium;
        this.rowLayoutPro = rowLayoutPro;
        this.rowTagView = rowTagView;
        this.rowTagg = rowTagg;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowViewTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Uses the parent only for layout parameters and never attaches, matching attachToParent
     * false.
     */
    @NonNull
    public static RowViewTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static RowViewTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Detached inflation makes the inflater return the RelativeLayout root instead of the
        // parent. Attachment happens only through the addView below, which needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.row_view_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowViewTagBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, named in the exception when it is missing.
        int id;
        // Lookups go from adsContainer through rowTagg in field order, and the first null ends the
        // search. For example, if only rowCard is absent, the six lookups before it succeed,
        // rowCard's resource name goes into the message, and the remaining four are skipped.
        missingId: {
            id = R.id.adsContainer;
            LinearLayout adsContainer = ViewBindings.findChildViewById(rootView, id);
            if (adsContainer == null) {
                break missingId;
            }
            id = R.id.tagView;
            AppCompatImageView tagView = ViewBindings.findChildViewById(rootView, id);
            if (tagView == null) {
                break missingId;
            }
            id = R.id.card;
            CardView card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }
            id = R.id.freemiumLayout;
            LinearLayout freemiumLayout = ViewBindings.findChildViewById(rootView, id);
            if (freemiumLayout == null) {
                break missingId;
            }
            id = R.id.proLayout;
            LinearLayout proLayout = ViewBindings.findChildViewById(rootView, id);
            if (proLayout == null) {
                break missingId;
            }
            id = R.id.rowAdsContainerHome;
            LinearLayout rowAdsContainerHome = ViewBindings.findChildViewById(rootView, id);
            if (rowAdsContainerHome == null) {
                break missingId;
            }
            id = R.id.rowCard;
            LinearLayout rowCard = ViewBindings.findChildViewById(rootView, id);
            if (rowCard == null) {
                break missingId;
            }
            id = R.id.rowFreemium;
            LinearLayout rowFreemium = ViewBindings.findChildViewById(rootView, id);
            if (rowFreemium == null) {
                break missingId;
            }
            id = R.id.rowLayoutPro;
            LinearLayout rowLayoutPro = ViewBindings.findChildViewById(rootView, id);
            if (rowLayoutPro == null) {
                break missingId;
            }
            id = R.id.rowTagView;
            LinearLayout rowTagView = ViewBindings.findChildViewById(rootView, id);
            if (rowTagView == null) {
                break missingId;
            }
            id = R.id.rowTagg;
            LinearLayout rowTagg = ViewBindings.findChildViewById(rootView, id);
            if (rowTagg == null) {
                break missingId;
            }
            // The root must be a RelativeLayout, or this cast throws ClassCastException.
            return new RowViewTagBinding((RelativeLayout) rootView, adsContainer, tagView, card, freemiumLayout, proLayout, rowAdsContainerHome, rowCard, rowFreemium, rowLayoutPro, rowTagView, rowTagg);
        }
        // Reached only by a break, so id holds exactly the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
