/*
 * Looks up the views of the purchase_new_dialog layout once and keeps them as final fields, so
 * callers reach each widget without searching again. inflate builds the view tree from the layout
 * resource and passes its root to bind. bind resolves twenty-six ids in a fixed order into an
 * array and hands that array to the private constructor, which casts each slot to its field type.
 * The id list in bind and the slot indices in the constructor must stay in the same order. A
 * missing id ends binding with an exception, so no field is ever left null.
 */
package com.syneno.snapcial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.syneno.snapcial.R;

/**
 * Binds purchase_new_dialog: header (logo, title images, close), the themed content (banners,
 * benefits, plans, continue button, texts and links) and the loading overlay.
 */
public final class PurchaseNewDialogBinding implements ViewBinding {
    /**
     * The layout's root. bind requires it to be a FrameLayout, and getRoot returns it.
     */
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final LinearLayout mainLayout;
    @NonNull
    public final FrameLayout appBarLayout;
    @NonNull
    public final AppCompatImageView bgLogo;
    @NonNull
    public final AppCompatImageView titleTextImage;
    @NonNull
    public final AppCompatImageView subTitleImage;
    @NonNull
    public final CardView closeButtonCard;
    @NonNull
    public final AppCompatImageView closeIcon;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final LinearLayout backgroundCard;
    @NonNull
    public final RecyclerView bannerRecyclerView;
    @NonNull
    public final LinearLayout dotsLayout;
    @NonNull
    public final RecyclerView benefitsRecyclerView;
    @NonNull
    public final RecyclerView plansRecyclerView;
    @NonNull
    public final AppCompatTextView autoRenewalText;
    @NonNull
    public final LinearLayout continueButton;
    @NonNull
    public final AppCompatTextView continueButtonText;
    @NonNull
    public final AppCompatTextView cancelText;
    @NonNull
    public final AppCompatTextView secondaryText;
    @NonNull
    public final AppCompatTextView noteText;
    @NonNull
    public final AppCompatTextView footerText;
    @NonNull
    public final AppCompatTextView restorePurchase;
    @NonNull
    public final AppCompatTextView manageSubscription;
    @NonNull
    public final AppCompatTextView termsOfUse;
    @NonNull
    public final AppCompatTextView privacyPolicy;
    @NonNull
    public final FrameLayout progressLayout;
    @NonNull
    public final ProgressBar progressView;

    /**
     * Private, so instances come only from bind, which guarantees one non-null entry per id in the
     * order of the ids array. A shorter array throws ArrayIndexOutOfBoundsException here, and a
     * reordered one either fails a cast or puts a view in the wrong field.
     */
    private PurchaseNewDialogBinding(@NonNull FrameLayout rootView, @NonNull View[] views) {
        this.rootView = rootView;
        this.mainLayout = (LinearLayout) views[0];
        this.appBarLayout = (FrameLayout) views[1];
        this.bgLogo = (AppCompatImageView) views[2];
        this.titleTextImage = (AppCompatImageView) views[3];
        this.subTitleImage = (AppCompatImageView) views[4];
        this.closeButtonCard = (CardView) views[5];
        this.closeIcon = (AppCompatImageView) views[6];
        this.contentLayout = (LinearLayout) views[7];
        this.backgroundCard = (LinearLayout) views[8];
        this.bannerRecyclerView = (RecyclerView) views[9];
        this.dotsLayout = (LinearLayout) views[10];
        this.benefitsRecyclerView = (RecyclerView) views[11];
        this.plansRecyclerView = (RecyclerView) views[12];
        this.autoRenewalText = (AppCompatTextView) views[13];
        // Slot 14 is the fifteenth id, R.id.continue_button. That view must be a LinearLayout in
        // the layout file or this cast throws ClassCastException.
        this.continueButton = (LinearLayout) views[14];
        this.continueButtonText = (AppCompatTextView) views[15];
        this.cancelText = (AppCompatTextView) views[16];
        this.secondaryText = (AppCompatTextView) views[17];
        this.noteText = (AppCompatTextView) views[18];
        this.footerText = (AppCompatTextView) views[19];
        this.restorePurchase = (AppCompatTextView) views[20];
        this.manageSubscription = (AppCompatTextView) views[21];
        this.termsOfUse = (AppCompatTextView) views[22];
        this.privacyPolicy = (AppCompatTextView) views[23];
        this.progressLayout = (FrameLayout) views[24];
        this.progressView = (ProgressBar) views[25];
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PurchaseNewDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so the parent only supplies layout parameters for the root.
        // Attaching happens separately on the next line.
        View root = inflater.inflate(R.layout.purchase_new_dialog, parent, false);
        // parent must be non-null whenever attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static PurchaseNewDialogBinding bind(@NonNull View rootView) {
        // The position of each id here is the index its view gets in the views array. For example,
        // progress_view is last at index 25 and feeds progressView. Reordering this list without
        // reordering the constructor breaks the binding.
        int[] ids = {
            R.id.main_layout,
            R.id.app_bar_layout,
            R.id.bg_logo,
            R.id.title_text_image,
            R.id.sub_title_image,
            R.id.close_button_card,
            R.id.close_icon,
            R.id.content_layout,
            R.id.background_card,
            R.id.banner_recycler_view,
            R.id.dots_layout,
            R.id.benefits_recycler_view,
            R.id.plans_recycler_view,
            R.id.auto_renewal_text,
            R.id.continue_button,
            R.id.continue_button_text,
            R.id.cancel_text,
            R.id.secondary_text,
            R.id.note_text,
            R.id.footer_text,
            R.id.restore_purchase,
            R.id.manage_subscription,
            R.id.terms_of_use,
            R.id.privacy_policy,
            R.id.progress_layout,
            R.id.progress_view,
        };
        View[] views = new View[ids.length];
        for (int k = 0; k < ids.length; k++) {
            // Searches among the root's child views, so an id carried only by the root itself is
            // not found.
            views[k] = ViewBindings.findChildViewById(rootView, ids[k]);
            // The loop stops at the first missing id, so only that id is reported even when
            // several are absent.
            if (views[k] == null) {
                // getResourceName returns the full package:type/entry name, so the message
                // identifies exactly which layout element is absent.
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(ids[k])));
            }
        }
        // Throws ClassCastException if the root is not a FrameLayout, for example when bind is
        // handed the root of a different layout.
        return new PurchaseNewDialogBinding((FrameLayout) rootView, views);
    }
}
