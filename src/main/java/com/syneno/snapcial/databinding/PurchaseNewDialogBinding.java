package com.syneno.snapcial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.syneno.snapcial.R;

public final class PurchaseNewDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView autoRenewalText;

    @NonNull
    public final LinearLayout purchaseButton;

    @NonNull
    public final RecyclerView vpPurchaseBanner;

    @NonNull
    public final LinearLayout dotIndicator;

    @NonNull
    public final ProgressBar progressAnim;

    @NonNull
    public final RecyclerView rvPurchasePlan;

    @NonNull
    public final AppCompatTextView tvButtonText;

    @NonNull
    public final AppCompatTextView tvDiscountText;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final AppCompatImageView backgroundCard;

    @NonNull
    public final LinearLayout bannerRecyclerView;

    @NonNull
    public final LinearLayout benefitsRecyclerView;

    @NonNull
    public final ConstraintLayout closeButtonCard;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final LinearLayout continueButtonText;

    @NonNull
    public final LinearLayout dotsLayout;

    @NonNull
    public final LinearLayout plansRecyclerView;

    @NonNull
    public final LinearLayout progressLayout;

    @NonNull
    public final LinearLayout subTitleImage;

    @NonNull
    public final AppCompatTextView titleTextImage;

    public PurchaseNewDialogBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView autoRenewalText,
            @NonNull LinearLayout purchaseButton,
            @NonNull RecyclerView vpPurchaseBanner,
            @NonNull LinearLayout dotIndicator,
            @NonNull ProgressBar progressAnim,
            @NonNull RecyclerView rvPurchasePlan,
            @NonNull AppCompatTextView tvButtonText,
            @NonNull AppCompatTextView tvDiscountText,
            @NonNull AppBarLayout appBarLayout,
            @NonNull AppCompatImageView backgroundCard,
            @NonNull LinearLayout bannerRecyclerView,
            @NonNull LinearLayout benefitsRecyclerView,
            @NonNull ConstraintLayout closeButtonCard,
            @NonNull LinearLayout contentLayout,
            @NonNull LinearLayout continueButtonText,
            @NonNull LinearLayout dotsLayout,
            @NonNull LinearLayout plansRecyclerView,
            @NonNull LinearLayout progressLayout,
            @NonNull LinearLayout subTitleImage,
            @NonNull AppCompatTextView titleTextImage) {
        this.rootView = rootView;
        this.autoRenewalText = autoRenewalText;
        this.purchaseButton = purchaseButton;
        this.vpPurchaseBanner = vpPurchaseBanner;
        this.dotIndicator = dotIndicator;
        this.progressAnim = progressAnim;
        this.rvPurchasePlan = rvPurchasePlan;
        this.tvButtonText = tvButtonText;
        this.tvDiscountText = tvDiscountText;
        this.appBarLayout = appBarLayout;
        this.backgroundCard = backgroundCard;
        this.bannerRecyclerView = bannerRecyclerView;
        this.benefitsRecyclerView = benefitsRecyclerView;
        this.closeButtonCard = closeButtonCard;
        this.contentLayout = contentLayout;
        this.continueButtonText = continueButtonText;
        this.dotsLayout = dotsLayout;
        this.plansRecyclerView = plansRecyclerView;
        this.progressLayout = progressLayout;
        this.subTitleImage = subTitleImage;
        this.titleTextImage = titleTextImage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PurchaseNewDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PurchaseNewDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.purchase_new_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PurchaseNewDialogBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, named in the exception when it is missing.
        int id;
        missingId: {
            id = R.id.autoRenewalText;
            AppCompatTextView autoRenewalText = ViewBindings.findChildViewById(rootView, id);
            if (autoRenewalText == null) {
                break missingId;
            }
            id = R.id.purchaseButton;
            LinearLayout purchaseButton = ViewBindings.findChildViewById(rootView, id);
            if (purchaseButton == null) {
                break missingId;
            }
            id = R.id.vpPurchaseBanner;
            RecyclerView vpPurchaseBanner = ViewBindings.findChildViewById(rootView, id);
            if (vpPurchaseBanner == null) {
                break missingId;
            }
            id = R.id.dotIndicator;
            LinearLayout dotIndicator = ViewBindings.findChildViewById(rootView, id);
            if (dotIndicator == null) {
                break missingId;
            }
            id = R.id.progressAnim;
            ProgressBar progressAnim = ViewBindings.findChildViewById(rootView, id);
            if (progressAnim == null) {
                break missingId;
            }
            id = R.id.rvPurchasePlan;
            RecyclerView rvPurchasePlan = ViewBindings.findChildViewById(rootView, id);
            if (rvPurchasePlan == null) {
                break missingId;
            }
            id = R.id.tvButtonText;
            AppCompatTextView tvButtonText = ViewBindings.findChildViewById(rootView, id);
            if (tvButtonText == null) {
                break missingId;
            }
            id = R.id.tvDiscountText;
            AppCompatTextView tvDiscountText = ViewBindings.findChildViewById(rootView, id);
            if (tvDiscountText == null) {
                break missingId;
            }
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }
            id = R.id.backgroundCard;
            AppCompatImageView backgroundCard = ViewBindings.findChildViewById(rootView, id);
            if (backgroundCard == null) {
                break missingId;
            }
            id = R.id.bannerRecyclerView;
            LinearLayout bannerRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (bannerRecyclerView == null) {
                break missingId;
            }
            id = R.id.benefitsRecyclerView;
            LinearLayout benefitsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (benefitsRecyclerView == null) {
                break missingId;
            }
            id = R.id.closeButtonCard;
            ConstraintLayout closeButtonCard = ViewBindings.findChildViewById(rootView, id);
            if (closeButtonCard == null) {
                break missingId;
            }
            id = R.id.contentLayout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.continueButtonText;
            LinearLayout continueButtonText = ViewBindings.findChildViewById(rootView, id);
            if (continueButtonText == null) {
                break missingId;
            }
            id = R.id.dotsLayout;
            LinearLayout dotsLayout = ViewBindings.findChildViewById(rootView, id);
            if (dotsLayout == null) {
                break missingId;
            }
            id = R.id.plansRecyclerView;
            LinearLayout plansRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (plansRecyclerView == null) {
                break missingId;
            }
            id = R.id.progressLayout;
            LinearLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
            if (progressLayout == null) {
                break missingId;
            }
            id = R.id.subTitleImage;
            LinearLayout subTitleImage = ViewBindings.findChildViewById(rootView, id);
            if (subTitleImage == null) {
                break missingId;
            }
            id = R.id.titleTextImage;
            AppCompatTextView titleTextImage = ViewBindings.findChildViewById(rootView, id);
            if (titleTextImage == null) {
                break missingId;
            }
            return new PurchaseNewDialogBinding((LinearLayout) rootView, autoRenewalText, purchaseButton, vpPurchaseBanner, dotIndicator, progressAnim, rvPurchasePlan, tvButtonText, tvDiscountText, appBarLayout, backgroundCard, bannerRecyclerView, benefitsRecyclerView, closeButtonCard, contentLayout, continueButtonText, dotsLayout, plansRecyclerView, progressLayout, subTitleImage, titleTextImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
