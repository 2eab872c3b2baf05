package com.syneno.snapcial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.syneno.snapcial.R;

public final class ItemBenefitsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView tvContantText;

    @NonNull
    public final AppCompatImageView ivTick;

    @NonNull
    public final MaterialCardView cardLayout;

    @NonNull
    public final MaterialCardView mcvPlan;

    @NonNull
    public final ConstraintLayout clBackground;

    @NonNull
    public final AppCompatTextView tvDiscountValue;

    @NonNull
    public final AppCompatTextView mcvDiscount;

    @NonNull
    public final AppCompatTextView tvPlanPriceText;

    @NonNull
    public final AppCompatTextView tvOfferName;

    @NonNull
    public final AppCompatTextView tvDurationText;

    @NonNull
    public final AppCompatTextView tvPlanOfferPriceText;

    @NonNull
    public final ShimmerFrameLayout layoutShimmerYear;

    @NonNull
    public final MaterialCardView mcvOfferName;

    @NonNull
    public final AppCompatImageView ivHomeBanner;

    public ItemBenefitsBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView tvContantText,
            @NonNull AppCompatImageView ivTick,
            @NonNull MaterialCardView cardLayout,
            @NonNull MaterialCardView mcvPlan,
            @NonNull ConstraintLayout clBackground,
            @NonNull AppCompatTextView tvDiscountValue,
            @NonNull AppCompatTextView mcvDiscount,
            @NonNull AppCompatTextView tvPlanPriceText,
            @NonNull AppCompatTextView tvOfferName,
            @NonNull AppCompatTextView tvDurationText,
            @NonNull AppCompatTextView tvPlanOfferPriceText,
            @NonNull ShimmerFrameLayout layoutShimmerYear,
            @NonNull MaterialCardView mcvOfferName,
            @NonNull AppCompatImageView ivHomeBanner) {
        this.rootView = rootView;
        this.tvContantText = tvContantText;
        this.ivTick = ivTick;
        this.cardLayout = cardLayout;
        this.mcvPlan = mcvPlan;
        this.clBackground = clBackground;
        this.tvDiscountValue = tvDiscountValue;
        this.mcvDiscount = mcvDiscount;
        this.tvPlanPriceText = tvPlanPriceText;
        this.tvOfferName = tvOfferName;
        this.tvDurationText = tvDurationText;
        this.tvPlanOfferPriceText = tvPlanOfferPriceText;
        this.layoutShimmerYear = layoutShimmerYear;
        this.mcvOfferName = mcvOfferName;
        this.ivHomeBanner = ivHomeBanner;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBenefitsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_benefits, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBenefitsBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, named in the exception when it is missing.
        int id;
        missingId: {
            id = R.id.tvContantText;
            AppCompatTextView tvContantText = ViewBindings.findChildViewById(rootView, id);
            if (tvContantText == null) {
                break missingId;
            }
            id = R.id.ivTick;
            AppCompatImageView ivTick = ViewBindings.findChildViewById(rootView, id);
            if (ivTick == null) {
                break missingId;
            }
            id = R.id.cardLayout;
            MaterialCardView cardLayout = ViewBindings.findChildViewById(rootView, id);
            if (cardLayout == null) {
                break missingId;
            }
            id = R.id.mcvPlan;
            MaterialCardView mcvPlan = ViewBindings.findChildViewById(rootView, id);
            if (mcvPlan == null) {
                break missingId;
            }
            id = R.id.clBackground;
            ConstraintLayout clBackground = ViewBindings.findChildViewById(rootView, id);
            if (clBackground == null) {
                break missingId;
            }
            id = R.id.tvDiscountValue;
            AppCompatTextView tvDiscountValue = ViewBindings.findChildViewById(rootView, id);
            if (tvDiscountValue == null) {
                break missingId;
            }
            id = R.id.mcvDiscount;
            AppCompatTextView mcvDiscount = ViewBindings.findChildViewById(rootView, id);
            if (mcvDiscount == null) {
                break missingId;
            }
            id = R.id.tvPlanPriceText;
            AppCompatTextView tvPlanPriceText = ViewBindings.findChildViewById(rootView, id);
            if (tvPlanPriceText == null) {
                break missingId;
            }
            id = R.id.tvOfferName;
            AppCompatTextView tvOfferName = ViewBindings.findChildViewById(rootView, id);
            if (tvOfferName == null) {
                break missingId;
            }
            id = R.id.tvDurationText;
            AppCompatTextView tvDurationText = ViewBindings.findChildViewById(rootView, id);
            if (tvDurationText == null) {
                break missingId;
            }
            id = R.id.tvPlanOfferPriceText;
            AppCompatTextView tvPlanOfferPriceText = ViewBindings.findChildViewById(rootView, id);
            if (tvPlanOfferPriceText == null) {
                break missingId;
            }
            id = R.id.layoutShimmerYear;
            ShimmerFrameLayout layoutShimmerYear = ViewBindings.findChildViewById(rootView, id);
            if (layoutShimmerYear == null) {
                break missingId;
            }
            id = R.id.mcvOfferName;
            MaterialCardView mcvOfferName = ViewBindings.findChildViewById(rootView, id);
            if (mcvOfferName == null) {
                break missingId;
            }
            id = R.id.ivHomeBanner;
            AppCompatImageView ivHomeBanner = ViewBindings.findChildViewById(rootView, id);
            if (ivHomeBanner == null) {
                break missingId;
            }
            return new ItemBenefitsBinding((ConstraintLayout) rootView, tvContantText, ivTick, cardLayout, mcvPlan, clBackground, tvDiscountValue, mcvDiscount, tvPlanPriceText, tvOfferName, tvDurationText, tvPlanOfferPriceText, layoutShimmerYear, mcvOfferName, ivHomeBanner);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
