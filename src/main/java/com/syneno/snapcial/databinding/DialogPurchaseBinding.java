package com.syneno.snapcial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.syneno.snapcial.R;

public final class DialogPurchaseBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final AppCompatTextView purchaseButton;

    @NonNull
    public final ShimmerFrameLayout shimmerTwo;

    @NonNull
    public final ShimmerFrameLayout shimmerThree;

    @NonNull
    public final ShimmerFrameLayout shimmerOne;

    @NonNull
    public final LinearLayout dividerTwo;

    @NonNull
    public final LinearLayout dividerThree;

    @NonNull
    public final LinearLayout dividerOne;

    @NonNull
    public final AppCompatTextView textFour;

    @NonNull
    public final AppCompatTextView textThree;

    @NonNull
    public final AppCompatTextView textTwo;

    @NonNull
    public final LinearLayout thirdOptionLayout;

    @NonNull
    public final LinearLayout secondOptionLayout;

    @NonNull
    public final LinearLayout firstOptionLayout;

    @NonNull
    public final AppCompatImageView iconThree;

    @NonNull
    public final AppCompatImageView iconTwo;

    @NonNull
    public final AppCompatImageView iconFour;

    @NonNull
    public final AppCompatImageView iconFive;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final AppCompatTextView textEleven;

    @NonNull
    public final LinearLayout detailsLayoutTwo;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final LinearLayout loadingView;

    @NonNull
    public final AppCompatTextView textSixteen;

    @NonNull
    public final AppCompatTextView textThirteen;

    @NonNull
    public final AppCompatTextView textTwentySeven;

    @NonNull
    public final AppCompatTextView textTwentyEight;

    @NonNull
    public final AppCompatTextView textThirtySix;

    @NonNull
    public final AppCompatTextView textThirty;

    @NonNull
    public final AppCompatTextView textThirtyOne;

    @NonNull
    public final AppCompatTextView textThirtyTwo;

    @NonNull
    public final AppCompatTextView textThirtyFour;

    @NonNull
    public final AppCompatTextView textThirtyThree;

    @NonNull
    public final AppCompatTextView textTwentyFive;

    @NonNull
    public final AppCompatTextView textTwenty;

    @NonNull
    public final AppCompatTextView textTwentySix;

    @NonNull
    public final AppCompatTextView textThirtySeven;

    @NonNull
    public final AppCompatTextView textThirtyFive;

    @NonNull
    public final LinearLayout bannerTwo;

    @NonNull
    public final LinearLayout headerText;

    @NonNull
    public final LinearLayout bannerOne;

    @NonNull
    public final LinearLayout privacyPolicy;

    @NonNull
    public final LinearLayout manageSubscription;

    @NonNull
    public final LinearLayout restorePurchase;

    @NonNull
    public final LinearLayout termsOfUse;

    @NonNull
    public final ImageView imageView;

    public DialogPurchaseBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatTextView purchaseButton,
            @NonNull ShimmerFrameLayout shimmerTwo,
            @NonNull ShimmerFrameLayout shimmerThree,
            @NonNull ShimmerFrameLayout shimmerOne,
            @NonNull LinearLayout dividerTwo,
            @NonNull LinearLayout dividerThree,
            @NonNull LinearLayout dividerOne,
            @NonNull AppCompatTextView textFour,
            @NonNull AppCompatTextView textThree,
            @NonNull AppCompatTextView textTwo,
            @NonNull LinearLayout thirdOptionLayout,
            @NonNull LinearLayout secondOptionLayout,
            @NonNull LinearLayout firstOptionLayout,
            @NonNull AppCompatImageView iconThree,
            @NonNull AppCompatImageView iconTwo,
            @NonNull AppCompatImageView iconFour,
            @NonNull AppCompatImageView iconFive,
            @NonNull NestedScrollView scrollView,
            @NonNull AppCompatTextView textEleven,
            @NonNull LinearLayout detailsLayoutTwo,
            @NonNull AppCompatTextView titleText,
            @NonNull LinearLayout loadingView,
            @NonNull AppCompatTextView textSixteen,
            @NonNull AppCompatTextView textThirteen,
            @NonNull AppCompatTextView textTwentySeven,
            @NonNull AppCompatTextView textTwentyEight,
            @NonNull AppCompatTextView textThirtySix,
            @NonNull AppCompatTextView textThirty,
            @NonNull AppCompatTextView textThirtyOne,
            @NonNull AppCompatTextView textThirtyTwo,
            @NonNull AppCompatTextView textThirtyFour,
            @NonNull AppCompatTextView textThirtyThree,
            @NonNull AppCompatTextView textTwentyFive,
            @NonNull AppCompatTextView textTwenty,
            @NonNull AppCompatTextView textTwentySix,
            @NonNull AppCompatTextView textThirtySeven,
            @NonNull AppCompatTextView textThirtyFive,
            @NonNull LinearLayout bannerTwo,
            @NonNull LinearLayout headerText,
            @NonNull LinearLayout bannerOne,
            @NonNull LinearLayout privacyPolicy,
            @NonNull LinearLayout manageSubscription,
            @NonNull LinearLayout restorePurchase,
            @NonNull LinearLayout termsOfUse,
            @NonNull ImageView imageView) {
        this.rootView = rootView;
        this.purchaseButton = purchaseButton;
        this.shimmerTwo = shimmerTwo;
        this.shimmerThree = shimmerThree;
        this.shimmerOne = shimmerOne;
        this.dividerTwo = dividerTwo;
        this.dividerThree = dividerThree;
        this.dividerOne = dividerOne;
        this.textFour = textFour;
        this.textThree = textThree;
        this.textTwo = textTwo;
        this.thirdOptionLayout = thirdOptionLayout;
        this.secondOptionLayout = secondOptionLayout;
        this.firstOptionLayout = firstOptionLayout;
        this.iconThree = iconThree;
        this.iconTwo = iconTwo;
        this.iconFour = iconFour;
        this.iconFive = iconFive;
        this.scrollView = scrollView;
        this.textEleven = textEleven;
        this.detailsLayoutTwo = detailsLayoutTwo;
        this.titleText = titleText;
        this.loadingView = loadingView;
        this.textSixteen = textSixteen;
        this.textThirteen = textThirteen;
        this.textTwentySeven = textTwentySeven;
        this.textTwentyEight = textTwentyEight;
        this.textThirtySix = textThirtySix;
        this.textThirty = textThirty;
        this.textThirtyOne = textThirtyOne;
        this.textThirtyTwo = textThirtyTwo;
        this.textThirtyFour = textThirtyFour;
        this.textThirtyThree = textThirtyThree;
        this.textTwentyFive = textTwentyFive;
        this.textTwenty = textTwenty;
        this.textTwentySix = textTwentySix;
        this.textThirtySeven = textThirtySeven;
        this.textThirtyFive = textThirtyFive;
        this.bannerTwo = bannerTwo;
        this.headerText = headerText;
        this.bannerOne = bannerOne;
        this.privacyPolicy = privacyPolicy;
        this.manageSubscription = manageSubscription;
        this.restorePurchase = restorePurchase;
        this.termsOfUse = termsOfUse;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPurchaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_purchase, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPurchaseBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, named in the exception when it is missing.
        int id;
        missingId: {
            id = R.id.purchaseButton;
            AppCompatTextView purchaseButton = ViewBindings.findChildViewById(rootView, id);
            if (purchaseButton == null) {
                break missingId;
            }
            id = R.id.shimmerTwo;
            ShimmerFrameLayout shimmerTwo = ViewBindings.findChildViewById(rootView, id);
            if (shimmerTwo == null) {
                break missingId;
            }
            id = R.id.shimmerThree;
            ShimmerFrameLayout shimmerThree = ViewBindings.findChildViewById(rootView, id);
            if (shimmerThree == null) {
                break missingId;
            }
            id = R.id.shimmerOne;
            ShimmerFrameLayout shimmerOne = ViewBindings.findChildViewById(rootView, id);
            if (shimmerOne == null) {
                break missingId;
            }
            id = R.id.dividerTwo;
            LinearLayout dividerTwo = ViewBindings.findChildViewById(rootView, id);
            if (dividerTwo == null) {
                break missingId;
            }
            id = R.id.dividerThree;
            LinearLayout dividerThree = ViewBindings.findChildViewById(rootView, id);
            if (dividerThree == null) {
                break missingId;
            }
            id = R.id.dividerOne;
            LinearLayout dividerOne = ViewBindings.findChildViewById(rootView, id);
            if (dividerOne == null) {
                break missingId;
            }
            id = R.id.textFour;
            AppCompatTextView textFour = ViewBindings.findChildViewById(rootView, id);
            if (textFour == null) {
                break missingId;
            }
            id = R.id.textThree;
            AppCompatTextView textThree = ViewBindings.findChildViewById(rootView, id);
            if (textThree == null) {
                break missingId;
            }
            id = R.id.textTwo;
            AppCompatTextView textTwo = ViewBindings.findChildViewById(rootView, id);
            if (textTwo == null) {
                break missingId;
            }
            id = R.id.thirdOptionLayout;
            LinearLayout thirdOptionLayout = ViewBindings.findChildViewById(rootView, id);
            if (thirdOptionLayout == null) {
                break missingId;
            }
            id = R.id.secondOptionLayout;
            LinearLayout secondOptionLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondOptionLayout == null) {
                break missingId;
            }
            id = R.id.firstOptionLayout;
            LinearLayout firstOptionLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstOptionLayout == null) {
                break missingId;
            }
            id = R.id.iconThree;
            AppCompatImageView iconThree = ViewBindings.findChildViewById(rootView, id);
            if (iconThree == null) {
                break missingId;
            }
            id = R.id.iconTwo;
            AppCompatImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
            if (iconTwo == null) {
                break missingId;
            }
            id = R.id.iconFour;
            AppCompatImageView iconFour = ViewBindings.findChildViewById(rootView, id);
            if (iconFour == null) {
                break missingId;
            }
            id = R.id.iconFive;
            AppCompatImageView iconFive = ViewBindings.findChildViewById(rootView, id);
            if (iconFive == null) {
                break missingId;
            }
            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }
            id = R.id.textEleven;
            AppCompatTextView textEleven = ViewBindings.findChildViewById(rootView, id);
            if (textEleven == null) {
                break missingId;
            }
            id = R.id.detailsLayoutTwo;
            LinearLayout detailsLayoutTwo = ViewBindings.findChildViewById(rootView, id);
            if (detailsLayoutTwo == null) {
                break missingId;
            }
            id = R.id.titleText;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.loadingView;
            LinearLayout loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }
            id = R.id.textSixteen;
            AppCompatTextView textSixteen = ViewBindings.findChildViewById(rootView, id);
            if (textSixteen == null) {
                break missingId;
            }
            id = R.id.textThirteen;
            AppCompatTextView textThirteen = ViewBindings.findChildViewById(rootView, id);
            if (textThirteen == null) {
                break missingId;
            }
            id = R.id.textTwentySeven;
            AppCompatTextView textTwentySeven = ViewBindings.findChildViewById(rootView, id);
            if (textTwentySeven == null) {
                break missingId;
            }
            id = R.id.textTwentyEight;
            AppCompatTextView textTwentyEight = ViewBindings.findChildViewById(rootView, id);
            if (textTwentyEight == null) {
                break missingId;
            }
            id = R.id.textThirtySix;
            AppCompatTextView textThirtySix = ViewBindings.findChildViewById(rootView, id);
            if (textThirtySix == null) {
                break missingId;
            }
            id = R.id.textThirty;
            AppCompatTextView textThirty = ViewBindings.findChildViewById(rootView, id);
            if (textThirty == null) {
                break missingId;
            }
            id = R.id.textThirtyOne;
            AppCompatTextView textThirtyOne = ViewBindings.findChildViewById(rootView, id);
            if (textThirtyOne == null) {
                break missingId;
            }
            id = R.id.textThirtyTwo;
            AppCompatTextView textThirtyTwo = ViewBindings.findChildViewById(rootView, id);
            if (textThirtyTwo == null) {
                break missingId;
            }
            id = R.id.textThirtyFour;
            AppCompatTextView textThirtyFour = ViewBindings.findChildViewById(rootView, id);
            if (textThirtyFour == null) {
                break missingId;
            }
            id = R.id.textThirtyThree;
            AppCompatTextView textThirtyThree = ViewBindings.findChildViewById(rootView, id);
            if (textThirtyThree == null) {
                break missingId;
            }
            id = R.id.textTwentyFive;
            AppCompatTextView textTwentyFive = ViewBindings.findChildViewById(rootView, id);
            if (textTwentyFive == null) {
                break missingId;
            }
            id = R.id.textTwenty;
            AppCompatTextView textTwenty = ViewBindings.findChildViewById(rootView, id);
            if (textTwenty == null) {
                break missingId;
            }
            id = R.id.textTwentySix;
            AppCompatTextView textTwentySix = ViewBindings.findChildViewById(rootView, id);
            if (textTwentySix == null) {
                break missingId;
            }
            id = R.id.textThirtySeven;
            AppCompatTextView textThirtySeven = ViewBindings.findChildViewById(rootView, id);
            if (textThirtySeven == null) {
                break missingId;
            }
            id = R.id.textThirtyFive;
            AppCompatTextView textThirtyFive = ViewBindings.findChildViewById(rootView, id);
            if (textThirtyFive == null) {
                break missingId;
            }
            id = R.id.bannerTwo;
            LinearLayout bannerTwo = ViewBindings.findChildViewById(rootView, id);
            if (bannerTwo == null) {
                break missingId;
            }
            id = R.id.headerText;
            LinearLayout headerText = ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }
            id = R.id.bannerOne;
            LinearLayout bannerOne = ViewBindings.findChildViewById(rootView, id);
            if (bannerOne == null) {
                break missingId;
            }
            id = R.id.privacyPolicy;
            LinearLayout privacyPolicy = ViewBindings.findChildViewById(rootView, id);
            if (privacyPolicy == null) {
                break missingId;
            }
            id = R.id.manageSubscription;
            LinearLayout manageSubscription = ViewBindings.findChildViewById(rootView, id);
            if (manageSubscription == null) {
                break missingId;
            }
            id = R.id.restorePurchase;
            LinearLayout restorePurchase = ViewBindings.findChildViewById(rootView, id);
            if (restorePurchase == null) {
                break missingId;
            }
            id = R.id.termsOfUse;
            LinearLayout termsOfUse = ViewBindings.findChildViewById(rootView, id);
            if (termsOfUse == null) {
                break missingId;
            }
            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }
            return new DialogPurchaseBinding((RelativeLayout) rootView, purchaseButton, shimmerTwo, shimmerThree, shimmerOne, dividerTwo, dividerThree, dividerOne, textFour, textThree, textTwo, thirdOptionLayout, secondOptionLayout, firstOptionLayout, iconThree, iconTwo, iconFour, iconFive, scrollView, textEleven, detailsLayoutTwo, titleText, loadingView, textSixteen, textThirteen, textTwentySeven, textTwentyEight, textThirtySix, textThirty, textThirtyOne, textThirtyTwo, textThirtyFour, textThirtyThree, textTwentyFive, textTwenty, textTwentySix, textThirtySeven, textThirtyFive, bannerTwo, headerText, bannerOne, privacyPolicy, manageSubscription, restorePurchase, termsOfUse, imageView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
