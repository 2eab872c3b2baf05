/*
 * Keeps typed, final references to the fragment_purchase_offer_dialog layout's root and to each of
 * the 23 child views this class requires by id, so callers do not need their own lookups. Either
 * inflate method builds the view tree from that layout and passes its root to bind. bind looks up
 * every required child by id in a fixed order and hands them all to the constructor. If any lookup
 * fails, bind throws instead of returning, so a binding it returns has every field filled. getRoot
 * then gives the caller the root LinearLayout to display.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneno.snapcial.R;

public final class FragmentPurchaseOfferDialogBinding implements ViewBinding {
    /**
     * The layout's root view, which is the same object getRoot returns; bind casts the view it
     * receives to LinearLayout before storing it here.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * Like restorePurchase, termsOfUse and privacyPolicy, this is held as a LinearLayout container
     * rather than a text or button widget, so callers get only the container and not any view
     * inside it.
     */
    @NonNull
    public final LinearLayout purchaseButton;

    @NonNull
    public final AppCompatTextView yearlyTitle;

    @NonNull
    public final AppCompatTextView yearlyPrice;

    @NonNull
    public final AppCompatTextView yearlyBadge;

    @NonNull
    public final AppCompatTextView weeklyTitle;

    @NonNull
    public final AppCompatTextView weeklyPrice;

    @NonNull
    public final AppCompatTextView weeklyBadge;

    /**
     * The only ConstraintLayout field here; bind assigns its lookup result to a ConstraintLayout
     * variable, so the view with this id must be a ConstraintLayout or a subclass, or that
     * assignment throws ClassCastException.
     */
    @NonNull
    public final ConstraintLayout closeButton;

    @NonNull
    public final LinearLayout restorePurchase;

    @NonNull
    public final LinearLayout termsOfUse;

    @NonNull
    public final LinearLayout privacyPolicy;

    /**
     * An image view, while closeButton above is a container; bind requires both.
     */
    @NonNull
    public final AppCompatImageView actionClose;

    @NonNull
    public final AppCompatImageView actionOfferOne;

    @NonNull
    public final AppCompatImageView imgOfferThumb;

    @NonNull
    public final AppCompatImageView imgOfferBgOne;

    @NonNull
    public final AppCompatTextView txtOfferOneValue;

    @NonNull
    public final AppCompatTextView planText;

    @NonNull
    public final AppCompatImageView imgOfferBgTwo;

    @NonNull
    public final AppCompatTextView txtOfferTwoValue;

    @NonNull
    public final AppCompatImageView actionOfferTwo;

    @NonNull
    public final AppCompatImageView actionContinue;

    @NonNull
    public final AppCompatTextView txtOfferOnePrice;

    @NonNull
    public final AppCompatTextView txtOfferTwoPrice;

    /**
     * Stores the views exactly as given and checks none of them. bind is what guarantees each
     * argument is non-null and taken from one tree, so a direct caller takes on that duty. The
     * parameter order must match the argument order of the new call at the end of bind, because
     * several neighbouring parameters share a type and a swap would still compile.
     */
    public FragmentPurchaseOfferDialogBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout purchaseButton,
            @NonNull AppCompatTextView yearlyTitle,
            @NonNull AppCompatTextView yearlyPrice,
            @NonNull AppCompatTextView yearlyBadge,
            @NonNull AppCompatTextView weeklyTitle,
            @NonNull AppCompatTextView weeklyPrice,
            @NonNull AppCompatTextView weeklyBadge,
            @NonNull ConstraintLayout closeButton,
            @NonNull LinearLayout restorePurchase,
            @NonNull LinearLayout termsOfUse,
            @NonNull LinearLayout privacyPolicy,
            @NonNull AppCompatImageView actionClose,
            @NonNull AppCompatImageView actionOfferOne,
            @NonNull AppCompatImageView imgOfferThumb,
            @NonNull AppCompatImageView imgOfferBgOne,
            @NonNull AppCompatTextView txtOfferOneValue,
            @NonNull AppCompatTextView planText,
            @NonNull AppCompatImageView imgOfferBgTwo,
            @NonNull AppCompatTextView txtOfferTwoValue,
            @NonNull AppCompatImageView actionOfferTwo,
            @NonNull AppCompatImageView actionContinue,
            @NonNull AppCompatTextView txtOfferOnePrice,
            @NonNull AppCompatTextView txtOfferTwoPrice) {
        this.rootView = rootView;
        this.purchaseButton = purchaseButton;
        this.yearlyTitle = yearlyTitle;
        this.yearlyPrice = yearlyPrice;
        this.yearlyBadge = yearlyBadge;
        this.weeklyTitle = weeklyTitle;
        this.weeklyPrice = weeklyPrice;
        this.weeklyBadge = weeklyBadge;
        this.closeButton = closeButton;
        this.restorePurchase = restorePurchase;
        this.termsOfUse = termsOfUse;
        this.privacyPolicy = privacyPolicy;
        this.actionClose = actionClose;
        this.actionOfferOne = actionOfferOne;
        this.imgOfferThumb = imgOfferThumb;
        this.imgOfferBgOne = imgOfferBgOne;
        this.txtOfferOneValue = txtOfferOneValue;
        this.planText = planText;
        this.imgOfferBgTwo = imgOfferBgTwo;
        this.txtOfferTwoValue = txtOfferTwoValue;
        this.actionOfferTwo = actionOfferTwo;
        this.actionContinue = actionContinue;
        this.txtOfferOnePrice = txtOfferOnePrice;
        this.txtOfferTwoPrice = txtOfferTwoPrice;
    }

    /**
     * Returns the view bind was given, which after inflate is the layout's own root and not the
     * parent it may have been added to.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the root gets no layout params built for a
     * parent, and the caller must add it to a hierarchy itself.
     */
    @NonNull
    public static FragmentPurchaseOfferDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; when it is true, parent.addView is
     * called and a null parent throws NullPointerException.
     */
    @NonNull
    public static FragmentPurchaseOfferDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false is passed even when attaching, because with true inflate would return the parent
        // instead of the layout root, and bind needs the root itself. Passing parent still lets
        // the inflater create layout params for the root that suit the parent's type.
        View root = inflater.inflate(R.layout.fragment_purchase_offer_dialog, parent, false);
        // Adding the view here keeps the layout params set during inflation, which matches
        // attaching during inflation while still keeping the layout root as the returned view.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so if a view is missing, the exception comes after the root
        // has already been added to parent.
        return bind(root);
    }

    /**
     * Accepts any view whose tree holds the required ids, not only one made by inflate. The root
     * is cast to LinearLayout only at the end, after every lookup has succeeded.
     */
    @NonNull
    public static FragmentPurchaseOfferDialogBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, named in the exception when it is missing.
        int id;
        // Each step sets id before its lookup, so a break leaves id naming exactly the missing
        // view. The block is left either by returning the finished binding or by break, so the
        // lines after it run only on failure. Lookups stop at the first missing view: with
        // yearlyPrice and planText both absent, only yearlyPrice is reported, because it is looked
        // up first.
        missingId: {
            id = R.id.purchaseButton;
            // findChildViewById searches the views below rootView, and its result is cast to the
            // declared type on assignment. A view that has this id but is a different widget type
            // therefore throws ClassCastException instead of counting as missing.
            LinearLayout purchaseButton = ViewBindings.findChildViewById(rootView, id);
            if (purchaseButton == null) {
                break missingId;
            }
            id = R.id.yearlyTitle;
            AppCompatTextView yearlyTitle = ViewBindings.findChildViewById(rootView, id);
            if (yearlyTitle == null) {
                break missingId;
            }
            id = R.id.yearlyPrice;
            AppCompatTextView yearlyPrice = ViewBindings.findChildViewById(rootView, id);
            if (yearlyPrice == null) {
                break missingId;
            }
            id = R.id.yearlyBadge;
            AppCompatTextView yearlyBadge = ViewBindings.findChildViewById(rootView, id);
            if (yearlyBadge == null) {
                break missingId;
            }
            id = R.id.weeklyTitle;
            AppCompatTextView weeklyTitle = ViewBindings.findChildViewById(rootView, id);
            if (weeklyTitle == null) {
                break missingId;
            }
            id = R.id.weeklyPrice;
            AppCompatTextView weeklyPrice = ViewBindings.findChildViewById(rootView, id);
            if (weeklyPrice == null) {
                break missingId;
            }
            id = R.id.weeklyBadge;
            AppCompatTextView weeklyBadge = ViewBindings.findChildViewById(rootView, id);
            if (weeklyBadge == null) {
                break missingId;
            }
            id = R.id.closeButton;
            ConstraintLayout closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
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
            id = R.id.privacyPolicy;
            LinearLayout privacyPolicy = ViewBindings.findChildViewById(rootView, id);
            if (privacyPolicy == null) {
                break missingId;
            }
            id = R.id.actionClose;
            AppCompatImageView actionClose = ViewBindings.findChildViewById(rootView, id);
            if (actionClose == null) {
                break missingId;
            }
            id = R.id.actionOfferOne;
            AppCompatImageView actionOfferOne = ViewBindings.findChildViewById(rootView, id);
            if (actionOfferOne == null) {
                break missingId;
            }
            id = R.id.imgOfferThumb;
            AppCompatImageView imgOfferThumb = ViewBindings.findChildViewById(rootView, id);
            if (imgOfferThumb == null) {
                break missingId;
            }
            id = R.id.imgOfferBgOne;
            AppCompatImageView imgOfferBgOne = ViewBindings.findChildViewById(rootView, id);
            if (imgOfferBgOne == null) {
                break missingId;
            }
            id = R.id.txtOfferOneValue;
            AppCompatTextView txtOfferOneValue = ViewBindings.findChildViewById(rootView, id);
            if (txtOfferOneValue == null) {
                break missingId;
            }
            id = R.id.planText;
            AppCompatTextView planText = ViewBindings.findChildViewById(rootView, id);
            if (planText == null) {
                break missingId;
            }
            id = R.id.imgOfferBgTwo;
            AppCompatImageView imgOfferBgTwo = ViewBindings.findChildViewById(rootView, id);
            if (imgOfferBgTwo == null) {
                break missingId;
            }
            id = R.id.txtOfferTwoValue;
            AppCompatTextView txtOfferTwoValue = ViewBindings.findChildViewById(rootView, id);
            if (txtOfferTwoValue == null) {
                break missingId;
            }
            id = R.id.actionOfferTwo;
            AppCompatImageView actionOfferTwo = ViewBindings.findChildViewById(rootView, id);
            if (actionOfferTwo == null) {
                break missingId;
            }
            id = R.id.actionContinue;
            AppCompatImageView actionContinue = ViewBindings.findChildViewById(rootView, id);
            if (actionContinue == null) {
                break missingId;
            }
            id = R.id.txtOfferOnePrice;
            AppCompatTextView txtOfferOnePrice = ViewBindings.findChildViewById(rootView, id);
            if (txtOfferOnePrice == null) {
                break missingId;
            }
            id = R.id.txtOfferTwoPrice;
            AppCompatTextView txtOfferTwoPrice = ViewBindings.findChildViewById(rootView, id);
            if (txtOfferTwoPrice == null) {
                break missingId;
            }
            // All 23 lookups succeeded, so every argument is non-null. The cast of rootView can
            // still throw ClassCastException if the root is not a LinearLayout.
            return new FragmentPurchaseOfferDialogBinding((LinearLayout) rootView, purchaseButton, yearlyTitle, yearlyPrice, yearlyBadge, weeklyTitle, weeklyPrice, weeklyBadge, closeButton, restorePurchase, termsOfUse, privacyPolicy, actionClose, actionOfferOne, imgOfferThumb, imgOfferBgOne, txtOfferOneValue, planText, imgOfferBgTwo, txtOfferTwoValue, actionOfferTwo, actionContinue, txtOfferOnePrice, txtOfferTwoPrice);
        }
        // The label and this local are both named missingId without clashing, because Java keeps
        // label names apart from variable names. getResourceName turns the numeric id into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here, instead of returning null, means callers never receive a binding with an
        // unset field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
