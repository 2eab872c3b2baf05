/*
 * Binds one RelativeLayout root and one hundred child views found by id. bind lists the ids in a
 * fixed array, looks each one up in turn into a parallel View array and throws at the first
 * missing one. The private constructor then casts views[0] to views[99] into the typed fields by
 * position. The two arrays are coupled only by order, so adding, removing or moving a view means
 * changing the id list and the constructor index together. inflate takes a parent, which may be
 * null, inflates detached and hands the root to bind.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.syneno.snapcial.R;

/**
 * Binds dialog_purchase: the three-plan paywall of fragment.PurchaseDialog (plan rows, themed
 * texts, feature rows, links, close icon and the loading view).
 */
public final class DialogPurchaseBinding implements ViewBinding {
    /**
     * The inflated layout root; bind casts it to RelativeLayout, so a different root type throws
     * ClassCastException.
     */
    @NonNull
    public final RelativeLayout rootView;
    /**
     * iconOne to iconFive come from views[0] to views[4], the ids icon_one to icon_five.
     */
    @NonNull
    public final AppCompatImageView iconOne;
    @NonNull
    public final AppCompatImageView iconTwo;
    @NonNull
    public final AppCompatImageView iconThree;
    @NonNull
    public final AppCompatImageView iconFour;
    @NonNull
    public final AppCompatImageView iconFive;
    /**
     * image_view at views[5] is the lone image view before the texts; it is cast to
     * AppCompatImageView like the icons.
     */
    @NonNull
    public final AppCompatImageView imageView;
    /**
     * titleText, descriptionText and priceText are views[6] to views[8]; a missing title_text, for
     * example, makes bind throw with that resource name.
     */
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView descriptionText;
    @NonNull
    public final AppCompatTextView priceText;
    @NonNull
    public final AppCompatTextView autoResizeTextThirty;
    /**
     * privacyPolicy, termsOfUse, restorePurchase and manageSubscription are views[10] to
     * views[13], all cast to AppCompatTextView.
     */
    @NonNull
    public final AppCompatTextView privacyPolicy;
    @NonNull
    public final AppCompatTextView termsOfUse;
    @NonNull
    public final AppCompatTextView restorePurchase;
    @NonNull
    public final AppCompatTextView manageSubscription;
    /**
     * purchaseButton is views[14] and is cast to AppCompatTextView, so the view under
     * purchase_button must be an AppCompatTextView or a subclass of it, or the constructor throws
     * ClassCastException.
     */
    @NonNull
    public final AppCompatTextView purchaseButton;
    /**
     * headerText, views[15], closes the run of single text views before the LinearLayout block.
     */
    @NonNull
    public final AppCompatTextView headerText;
    /**
     * bannerOne to footerLayout, views[16] to views[31], are all cast to LinearLayout.
     */
    @NonNull
    public final LinearLayout bannerOne;
    @NonNull
    public final LinearLayout bannerTwo;
    @NonNull
    public final LinearLayout detailsLayoutOne;
    @NonNull
    public final LinearLayout detailsLayoutTwo;
    /**
     * dividerOne to dividerThree, views[20] to views[22], are LinearLayouts too, so the layout
     * must declare them as LinearLayout or a subclass.
     */
    @NonNull
    public final LinearLayout dividerOne;
    @NonNull
    public final LinearLayout dividerTwo;
    @NonNull
    public final LinearLayout dividerThree;
    @NonNull
    public final LinearLayout firstOptionLayout;
    @NonNull
    public final LinearLayout secondOptionLayout;
    @NonNull
    public final LinearLayout thirdOptionLayout;
    /**
     * loadingView is views[26]; the field order here follows the id array, which places it between
     * the option layouts and the panels.
     */
    @NonNull
    public final LinearLayout loadingView;
    /**
     * panelOne to panelThree are views[27] to views[29]; overlayLayout and footerLayout follow at
     * 30 and 31.
     */
    @NonNull
    public final LinearLayout panelOne;
    @NonNull
    public final LinearLayout panelTwo;
    @NonNull
    public final LinearLayout panelThree;
    @NonNull
    public final LinearLayout overlayLayout;
    @NonNull
    public final LinearLayout footerLayout;
    /**
     * The three shimmer containers are views[32] to views[34], cast to the Shimmer library's
     * ShimmerFrameLayout.
     */
    @NonNull
    public final ShimmerFrameLayout shimmerOne;
    @NonNull
    public final ShimmerFrameLayout shimmerTwo;
    @NonNull
    public final ShimmerFrameLayout shimmerThree;
    /**
     * views[35]; the only NestedScrollView in the binding.
     */
    @NonNull
    public final NestedScrollView scrollView;
    /**
     * textOne is views[36]; from there names and indices do not advance in step, e.g. textThirteen
     * is views[47] and textThirtyOne is views[64].
     */
    @NonNull
    public final AppCompatTextView textOne;
    @NonNull
    public final AppCompatTextView textTwo;
    @NonNull
    public final AppCompatTextView textThree;
    @NonNull
    public final AppCompatTextView textFour;
    @NonNull
    public final AppCompatTextView textFive;
    @NonNull
    public final AppCompatTextView textSix;
    @NonNull
    public final AppCompatTextView textSeven;
    @NonNull
    public final AppCompatTextView textEight;
    @NonNull
    public final AppCompatTextView textNine;
    @NonNull
    public final AppCompatTextView textTen;
    @NonNull
    public final AppCompatTextView textEleven;
    @NonNull
    public final AppCompatTextView textThirteen;
    @NonNull
    public final AppCompatTextView textFourteen;
    @NonNull
    public final AppCompatTextView textFifteen;
    @NonNull
    public final AppCompatTextView textSixteen;
    @NonNull
    public final AppCompatTextView textSeventeen;
    @NonNull
    public final AppCompatTextView textEighteen;
    @NonNull
    public final AppCompatTextView textNineteen;
    @NonNull
    public final AppCompatTextView textTwenty;
    @NonNull
    public final AppCompatTextView textTwentyOne;
    @NonNull
    public final AppCompatTextView textTwentyTwo;
    @NonNull
    public final AppCompatTextView textTwentyThree;
    @NonNull
    public final AppCompatTextView textTwentyFour;
    @NonNull
    public final AppCompatTextView textTwentyFive;
    @NonNull
    public final AppCompatTextView textTwentySix;
    @NonNull
    public final AppCompatTextView textTwentySeven;
    @NonNull
    public final AppCompatTextView textTwentyEight;
    @NonNull
    public final AppCompatTextView textTwentyNine;
    @NonNull
    public final AppCompatTextView textThirtyOne;
    @NonNull
    public final AppCompatTextView textThirtyTwo;
    @NonNull
    public final AppCompatTextView textThirtyThree;
    @NonNull
    public final AppCompatTextView textThirtyFour;
    @NonNull
    public final AppCompatTextView textThirtyFive;
    @NonNull
    public final AppCompatTextView textThirtySix;
    @NonNull
    public final AppCompatTextView textThirtySeven;
    /**
     * textThirty is views[71], after textThirtySeven, because its id text_thirty comes after
     * text_thirty_seven in the array; both lists follow array order, not name order.
     */
    @NonNull
    public final AppCompatTextView textThirty;
    /**
     * priceLabelOne, tickOne and cardOne form the first of six same-shaped groups of price label,
     * tick image and card layout.
     */
    @NonNull
    public final AppCompatTextView priceLabelOne;
    @NonNull
    public final AppCompatImageView tickOne;
    @NonNull
    public final LinearLayout cardOne;
    @NonNull
    public final AppCompatTextView priceLabelTwo;
    @NonNull
    public final AppCompatImageView tickTwo;
    @NonNull
    public final LinearLayout cardTwo;
    @NonNull
    public final AppCompatTextView priceLabelThree;
    @NonNull
    public final AppCompatImageView tickThree;
    @NonNull
    public final LinearLayout cardThree;
    @NonNull
    public final AppCompatTextView priceLabelFour;
    @NonNull
    public final AppCompatImageView tickFour;
    @NonNull
    public final LinearLayout cardFour;
    @NonNull
    public final AppCompatTextView priceLabelFive;
    @NonNull
    public final AppCompatImageView tickFive;
    @NonNull
    public final LinearLayout cardFive;
    @NonNull
    public final AppCompatTextView priceLabelSix;
    @NonNull
    public final AppCompatImageView tickSix;
    @NonNull
    public final LinearLayout cardSix;
    @NonNull
    public final AppCompatImageView featureIconOne;
    @NonNull
    public final AppCompatImageView featureIconTwo;
    @NonNull
    public final AppCompatImageView featureIconThree;
    @NonNull
    public final AppCompatImageView featureIconFour;
    @NonNull
    public final AppCompatImageView featureIconFive;
    @NonNull
    public final AppCompatImageView featureIconSix;
    @NonNull
    public final AppCompatImageView featureIconSeven;
    @NonNull
    public final AppCompatImageView featureIconEight;
    @NonNull
    public final AppCompatImageView featureIconNine;
    @NonNull
    public final AppCompatImageView featureIconTen;

    /**
     * Private, so instances come only from bind; views must hold the hundred lookups in id-array
     * order, each non-null and of the class its field declares, or a cast throws
     * ClassCastException, and a shorter array throws ArrayIndexOutOfBoundsException.
     */
    private DialogPurchaseBinding(@NonNull RelativeLayout rootView, @NonNull View[] views) {
        this.rootView = rootView;
        // Each index below is fixed by the position of the matching id in bind; e.g. index 14 is
        // purchase_button, the fifteenth entry.
        this.iconOne = (AppCompatImageView) views[0];
        this.iconTwo = (AppCompatImageView) views[1];
        this.iconThree = (AppCompatImageView) views[2];
        this.iconFour = (AppCompatImageView) views[3];
        this.iconFive = (AppCompatImageView) views[4];
        this.imageView = (AppCompatImageView) views[5];
        this.titleText = (AppCompatTextView) views[6];
        this.descriptionText = (AppCompatTextView) views[7];
        this.priceText = (AppCompatTextView) views[8];
        this.autoResizeTextThirty = (AppCompatTextView) views[9];
        this.privacyPolicy = (AppCompatTextView) views[10];
        this.termsOfUse = (AppCompatTextView) views[11];
        this.restorePurchase = (AppCompatTextView) views[12];
        this.manageSubscription = (AppCompatTextView) views[13];
        this.purchaseButton = (AppCompatTextView) views[14];
        this.headerText = (AppCompatTextView) views[15];
        this.bannerOne = (LinearLayout) views[16];
        this.bannerTwo = (LinearLayout) views[17];
        this.detailsLayoutOne = (LinearLayout) views[18];
        this.detailsLayoutTwo = (LinearLayout) views[19];
        this.dividerOne = (LinearLayout) views[20];
        this.dividerTwo = (LinearLayout) views[21];
        this.dividerThree = (LinearLayout) views[22];
        this.firstOptionLayout = (LinearLayout) views[23];
        this.secondOptionLayout = (LinearLayout) views[24];
        this.thirdOptionLayout = (LinearLayout) views[25];
        this.loadingView = (LinearLayout) views[26];
        this.panelOne = (LinearLayout) views[27];
        this.panelTwo = (LinearLayout) views[28];
        this.panelThree = (LinearLayout) views[29];
        this.overlayLayout = (LinearLayout) views[30];
        this.footerLayout = (LinearLayout) views[31];
        this.shimmerOne = (ShimmerFrameLayout) views[32];
        this.shimmerTwo = (ShimmerFrameLayout) views[33];
        this.shimmerThree = (ShimmerFrameLayout) views[34];
        this.scrollView = (NestedScrollView) views[35];
        // From here to index 71 every entry is cast to AppCompatTextView, so any text id whose
        // layout view is another class fails at its own line.
        this.textOne = (AppCompatTextView) views[36];
        this.textTwo = (AppCompatTextView) views[37];
        this.textThree = (AppCompatTextView) views[38];
        this.textFour = (AppCompatTextView) views[39];
        this.textFive = (AppCompatTextView) views[40];
        this.textSix = (AppCompatTextView) views[41];
        this.textSeven = (AppCompatTextView) views[42];
        this.textEight = (AppCompatTextView) views[43];
        this.textNine = (AppCompatTextView) views[44];
        this.textTen = (AppCompatTextView) views[45];
        this.textEleven = (AppCompatTextView) views[46];
        this.textThirteen = (AppCompatTextView) views[47];
        this.textFourteen = (AppCompatTextView) views[48];
        this.textFifteen = (AppCompatTextView) views[49];
        this.textSixteen = (AppCompatTextView) views[50];
        this.textSeventeen = (AppCompatTextView) views[51];
        this.textEighteen = (AppCompatTextView) views[52];
        this.textNineteen = (AppCompatTextView) views[53];
        this.textTwenty = (AppCompatTextView) views[54];
        this.textTwentyOne = (AppCompatTextView) views[55];
        this.textTwentyTwo = (AppCompatTextView) views[56];
        this.textTwentyThree = (AppCompatTextView) views[57];
        this.textTwentyFour = (AppCompatTextView) views[58];
        this.textTwentyFive = (AppCompatTextView) views[59];
        this.textTwentySix = (AppCompatTextView) views[60];
        this.textTwentySeven = (AppCompatTextView) views[61];
        this.textTwentyEight = (AppCompatTextView) views[62];
        this.textTwentyNine = (AppCompatTextView) views[63];
        this.textThirtyOne = (AppCompatTextView) views[64];
        this.textThirtyTwo = (AppCompatTextView) views[65];
        this.textThirtyThree = (AppCompatTextView) views[66];
        this.textThirtyFour = (AppCompatTextView) views[67];
        this.textThirtyFive = (AppCompatTextView) views[68];
        this.textThirtySix = (AppCompatTextView) views[69];
        this.textThirtySeven = (AppCompatTextView) views[70];
        this.textThirty = (AppCompatTextView) views[71];
        // Indices 72 to 89 repeat price label, tick, card for six plans, so plan n uses 72 +
        // 3(n-1) to 74 + 3(n-1); plan four, for example, is 81 to 83.
        this.priceLabelOne = (AppCompatTextView) views[72];
        this.tickOne = (AppCompatImageView) views[73];
        this.cardOne = (LinearLayout) views[74];
        this.priceLabelTwo = (AppCompatTextView) views[75];
        this.tickTwo = (AppCompatImageView) views[76];
        this.cardTwo = (LinearLayout) views[77];
        this.priceLabelThree = (AppCompatTextView) views[78];
        this.tickThree = (AppCompatImageView) views[79];
        this.cardThree = (LinearLayout) views[80];
        this.priceLabelFour = (AppCompatTextView) views[81];
        this.tickFour = (AppCompatImageView) views[82];
        this.cardFour = (LinearLayout) views[83];
        this.priceLabelFive = (AppCompatTextView) views[84];
        this.tickFive = (AppCompatImageView) views[85];
        this.cardFive = (LinearLayout) views[86];
        this.priceLabelSix = (AppCompatTextView) views[87];
        this.tickSix = (AppCompatImageView) views[88];
        this.cardSix = (LinearLayout) views[89];
        // The ten feature icons take the final slots, ending at views[99], the last entry of the
        // hundred-element array.
        this.featureIconOne = (AppCompatImageView) views[90];
        this.featureIconTwo = (AppCompatImageView) views[91];
        this.featureIconThree = (AppCompatImageView) views[92];
        this.featureIconFour = (AppCompatImageView) views[93];
        this.featureIconFive = (AppCompatImageView) views[94];
        this.featureIconSix = (AppCompatImageView) views[95];
        this.featureIconSeven = (AppCompatImageView) views[96];
        this.featureIconEight = (AppCompatImageView) views[97];
        this.featureIconNine = (AppCompatImageView) views[98];
        this.featureIconTen = (AppCompatImageView) views[99];
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Callers pass a parent, which may be null, and attachToParent; the parent lends layout params
     * to the root.
     */
    @NonNull
    public static DialogPurchaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached so bind gets the RelativeLayout root, not parent.
        View root = inflater.inflate(R.layout.dialog_purchase, parent, false);
        // attachToParent true with a null parent throws NullPointerException.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static DialogPurchaseBinding bind(@NonNull View rootView) {
        // Order matters: position k in this array becomes views[k], which the constructor casts to
        // a fixed field by index.
        int[] ids = {
            R.id.icon_one,
            R.id.icon_two,
            R.id.icon_three,
            R.id.icon_four,
            R.id.icon_five,
            R.id.image_view,
            R.id.title_text,
            R.id.description_text,
            R.id.price_text,
            R.id.auto_resize_text_thirty,
            R.id.privacy_policy,
            R.id.terms_of_use,
            R.id.restore_purchase,
            R.id.manage_subscription,
            R.id.purchase_button,
            R.id.header_text,
            R.id.banner_one,
            R.id.banner_two,
            R.id.details_layout_one,
            R.id.details_layout_two,
            R.id.divider_one,
            R.id.divider_two,
            R.id.divider_three,
            R.id.first_option_layout,
            R.id.second_option_layout,
            R.id.third_option_layout,
            R.id.loading_view,
            R.id.panel_one,
            R.id.panel_two,
            R.id.panel_three,
            R.id.overlay_layout,
            R.id.footer_layout,
            R.id.shimmer_one,
            R.id.shimmer_two,
            R.id.shimmer_three,
            R.id.scroll_view,
            R.id.text_one,
            R.id.text_two,
            R.id.text_three,
            R.id.text_four,
            R.id.text_five,
            R.id.text_six,
            R.id.text_seven,
            R.id.text_eight,
            R.id.text_nine,
            R.id.text_ten,
            R.id.text_eleven,
            R.id.text_thirteen,
            R.id.text_fourteen,
            R.id.text_fifteen,
            R.id.text_sixteen,
            R.id.text_seventeen,
            R.id.text_eighteen,
            R.id.text_nineteen,
            R.id.text_twenty,
            R.id.text_twenty_one,
            R.id.text_twenty_two,
            R.id.text_twenty_three,
            R.id.text_twenty_four,
            R.id.text_twenty_five,
            R.id.text_twenty_six,
            R.id.text_twenty_seven,
            R.id.text_twenty_eight,
            R.id.text_twenty_nine,
            R.id.text_thirty_one,
            R.id.text_thirty_two,
            R.id.text_thirty_three,
            R.id.text_thirty_four,
            R.id.text_thirty_five,
            R.id.text_thirty_six,
            R.id.text_thirty_seven,
            R.id.text_thirty,
            R.id.price_label_one,
            R.id.tick_one,
            R.id.card_one,
            R.id.price_label_two,
            R.id.tick_two,
            R.id.card_two,
            R.id.price_label_three,
            R.id.tick_three,
            R.id.card_three,
            R.id.price_label_four,
            R.id.tick_four,
            R.id.card_four,
            R.id.price_label_five,
            R.id.tick_five,
            R.id.card_five,
            R.id.price_label_six,
            R.id.tick_six,
            R.id.card_six,
            R.id.feature_icon_one,
            R.id.feature_icon_two,
            R.id.feature_icon_three,
            R.id.feature_icon_four,
            R.id.feature_icon_five,
            R.id.feature_icon_six,
            R.id.feature_icon_seven,
            R.id.feature_icon_eight,
            R.id.feature_icon_nine,
            R.id.feature_icon_ten,
        };
        // Same length as ids, a hundred entries, so every index the constructor reads exists.
        View[] views = new View[ids.length];
        for (int k = 0; k < ids.length; k++) {
            // Lookups run in array order and stop at the first null; views found before it are
            // dropped with the throw.
            views[k] = ViewBindings.findChildViewById(rootView, ids[k]);
            if (views[k] == null) {
                // Example: if price_text, entry 8, is absent, entries 0 to 7 succeed and the
                // message names the price_text resource.
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(ids[k])));
            }
        }
        // Reached only after all hundred lookups succeed; the root cast fails with
        // ClassCastException if the layout root is not a RelativeLayout.
        return new DialogPurchaseBinding((RelativeLayout) rootView, views);
    }
}
