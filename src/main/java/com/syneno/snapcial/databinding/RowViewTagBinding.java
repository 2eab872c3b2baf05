package com.syneno.snapcial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneno.snapcial.R;

/**
 * Each view field is non-null when built through inflate, because every required id is checked
 * there first.
 */
public final class RowViewTagBinding implements ViewBinding {
    public final RelativeLayout root;
    public final LinearLayout adsContainer;
    public final CardView card;
    public final LinearLayout freemiumLayout;
    public final LinearLayout proLayout;
    public final AppCompatImageView tagView;

    public RowViewTagBinding(RelativeLayout root, LinearLayout adsContainer, CardView card, LinearLayout freemiumLayout, LinearLayout proLayout, AppCompatImageView tagView) {
        this.root = root;
        this.adsContainer = adsContainer;
        this.card = card;
        this.freemiumLayout = freemiumLayout;
        this.proLayout = proLayout;
        this.tagView = tagView;
    }

    /**
     * Inflates without attaching to parent, so the caller adds the root itself; parent only
     * supplies layout params.
     */
    public static RowViewTagBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.row_view_tag, parent, false);

        // Each required id is checked in turn. A null result throws NullPointerException naming
        // the resource, so a layout without that id fails here, not later.
        int id = R.id.rowAdsContainerHome;
        LinearLayout adsContainerView = (LinearLayout) ViewBindings.a(id, view);
        if (adsContainerView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.rowCard;
        CardView cardView = (CardView) ViewBindings.a(id, view);
        if (cardView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.rowFreemium;
        LinearLayout freemiumLayout = (LinearLayout) ViewBindings.a(id, view);
        if (freemiumLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.rowLayoutPro;
        LinearLayout proLayout = (LinearLayout) ViewBindings.a(id, view);
        if (proLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.rowTagView;
        AppCompatImageView tagView = (AppCompatImageView) ViewBindings.a(id, view);
        if (tagView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        // rowTagg is required too, so inflation throws if the layout lacks it, though the binding
        // exposes no field for it.
        id = R.id.rowTagg;
        AppCompatImageView tagImageView = (AppCompatImageView) ViewBindings.a(id, view);
        if (tagImageView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        // The layout root must be a RelativeLayout, or this cast throws ClassCastException.
        return new RowViewTagBinding((RelativeLayout) view, adsContainerView, cardView, freemiumLayout, proLayout, tagView);
    }
}
