/*
 * Exposes the views of the item_plan layout as typed fields under a LinearLayout root. inflate
 * creates the tree and passes its root to bind. bind looks up eleven distinct ids in a set order
 * and builds the binding only when every one is present. If any is missing, it throws an exception
 * that names the first missing id, so a partial binding is never returned.
 */
package com.syneno.snapcial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.syneno.snapcial.R;

public final class ItemPlanBinding implements ViewBinding {
    /**
     * Root of item_plan, returned by getRoot. bind casts the given view to LinearLayout to obtain
     * it.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final MaterialCardView cardLayout;

    @NonNull
    public final ConstraintLayout clBackground;

    /**
     * A ShimmerFrameLayout from the shimmer library, found under R.id.layoutShimmerYear.
     */
    @NonNull
    public final ShimmerFrameLayout layoutShimmerYear;

    /**
     * Declared as a FrameLayout. The layout must use that type under R.id.mcvDiscount for the cast
     * in bind to pass.
     */
    @NonNull
    public final FrameLayout mcvDiscount;

    @NonNull
    public final MaterialCardView mcvOfferName;

    @NonNull
    public final MaterialCardView mcvPlan;

    @NonNull
    public final AppCompatTextView tvDiscountValue;

    @NonNull
    public final AppCompatTextView tvDurationText;

    @NonNull
    public final AppCompatTextView tvOfferName;

    @NonNull
    public final AppCompatTextView tvPlanOfferPriceText;

    @NonNull
    public final AppCompatTextView tvPlanPriceText;

    /**
     * Assigns each reference as given. Unlike bind, it does not check whether any argument is
     * null.
     */
    public ItemPlanBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialCardView cardLayout,
            @NonNull ConstraintLayout clBackground,
            @NonNull ShimmerFrameLayout layoutShimmerYear,
            @NonNull FrameLayout mcvDiscount,
            @NonNull MaterialCardView mcvOfferName,
            @NonNull MaterialCardView mcvPlan,
            @NonNull AppCompatTextView tvDiscountValue,
            @NonNull AppCompatTextView tvDurationText,
            @NonNull AppCompatTextView tvOfferName,
            @NonNull AppCompatTextView tvPlanOfferPriceText,
            @NonNull AppCompatTextView tvPlanPriceText) {
        this.rootView = rootView;
        this.cardLayout = cardLayout;
        this.clBackground = clBackground;
        this.layoutShimmerYear = layoutShimmerYear;
        this.mcvDiscount = mcvDiscount;
        this.mcvOfferName = mcvOfferName;
        this.mcvPlan = mcvPlan;
        this.tvDiscountValue = tvDiscountValue;
        this.tvDurationText = tvDurationText;
        this.tvOfferName = tvOfferName;
        this.tvPlanOfferPriceText = tvPlanOfferPriceText;
        this.tvPlanPriceText = tvPlanPriceText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Creates the tree with no parent, so the root's XML layout params wait for whichever
     * container adds it later.
     */
    @NonNull
    public static ItemPlanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only if attachToParent is false. Otherwise the addView call needs a real
     * parent.
     */
    @NonNull
    public static ItemPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is false here even when attaching is requested, so inflate returns the item root
        // that bind expects. The parent still supplies the layout params.
        View root = inflater.inflate(R.layout.item_plan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Usable on any tree inflated from item_plan, including reused views. All eleven children must
     * be present.
     */
    @NonNull
    public static ItemPlanBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, named in the exception when it is missing.
        int id;
        // Each id is stored before its lookup, so a break leaves it naming the view that was just
        // found missing. The lines after the block run only after such a break.
        missingId: {
            id = R.id.cardLayout;
            MaterialCardView cardLayout = ViewBindings.findChildViewById(rootView, id);
            if (cardLayout == null) {
                break missingId;
            }
            id = R.id.clBackground;
            ConstraintLayout clBackground = ViewBindings.findChildViewById(rootView, id);
            if (clBackground == null) {
                break missingId;
            }
            id = R.id.layoutShimmerYear;
            ShimmerFrameLayout layoutShimmerYear = ViewBindings.findChildViewById(rootView, id);
            if (layoutShimmerYear == null) {
                break missingId;
            }
            id = R.id.mcvDiscount;
            // The found view is cast to FrameLayout when it is assigned. A different widget type
            // under this id throws ClassCastException rather than failing the null check.
            FrameLayout mcvDiscount = ViewBindings.findChildViewById(rootView, id);
            if (mcvDiscount == null) {
                break missingId;
            }
            id = R.id.mcvOfferName;
            MaterialCardView mcvOfferName = ViewBindings.findChildViewById(rootView, id);
            if (mcvOfferName == null) {
                break missingId;
            }
            id = R.id.mcvPlan;
            MaterialCardView mcvPlan = ViewBindings.findChildViewById(rootView, id);
            if (mcvPlan == null) {
                break missingId;
            }
            id = R.id.tvDiscountValue;
            AppCompatTextView tvDiscountValue = ViewBindings.findChildViewById(rootView, id);
            if (tvDiscountValue == null) {
                break missingId;
            }
            id = R.id.tvDurationText;
            AppCompatTextView tvDurationText = ViewBindings.findChildViewById(rootView, id);
            if (tvDurationText == null) {
                break missingId;
            }
            id = R.id.tvOfferName;
            AppCompatTextView tvOfferName = ViewBindings.findChildViewById(rootView, id);
            if (tvOfferName == null) {
                break missingId;
            }
            id = R.id.tvPlanOfferPriceText;
            AppCompatTextView tvPlanOfferPriceText = ViewBindings.findChildViewById(rootView, id);
            if (tvPlanOfferPriceText == null) {
                break missingId;
            }
            id = R.id.tvPlanPriceText;
            AppCompatTextView tvPlanPriceText = ViewBindings.findChildViewById(rootView, id);
            if (tvPlanPriceText == null) {
                break missingId;
            }
            // Reached only after all eleven lookups succeed. The layout root must be a
            // LinearLayout for this cast.
            return new ItemPlanBinding((LinearLayout) rootView, cardLayout, clBackground, layoutShimmerYear, mcvDiscount, mcvOfferName, mcvPlan, tvDiscountValue, tvDurationText, tvOfferName, tvPlanOfferPriceText, tvPlanPriceText);
        }
        // Example: if tvOfferName is found but tvPlanOfferPriceText is absent, id holds
        // R.id.tvPlanOfferPriceText, and the message ends with that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
