/*
 * Fetches the current RevenueCat offering and turns its metadata into the look and content of a
 * PurchaseDialog. load() asks the shared Purchases instance for offerings. It passes errors to
 * dialog.onFailure and results to applyOfferings, which does all of its work on the dialog and its
 * binding. applyOfferings first reads metadata keys into locals, restyling some views as it goes,
 * setting purchaseEnabled and calling the dialog's mark methods; it then packs the values into a
 * PaywallTheme stored on the dialog. After that it applies the theme to the headers, offer rows,
 * discounts, button and colours, branching on purchaseEnabled and on the dialog's isShown,
 * isReady, isDismissed and hasOffering, so the build phase has to run first. Whenever a current
 * offering exists and no exception is thrown first, dialog.fillData() is queued on the main
 * dispatcher at the end.
 */
package com.syneno.snapcial.fragment

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.RelativeLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.syneno.snapcial.R
import com.syneno.snapcial.instance
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getOfferingsWith
import com.revenuecat.purchases.models.GoogleStoreProduct
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Holds the PurchaseDialog whose callbacks and views the fetched offerings are applied to; the
 * loader keeps no other state of its own, so the same instance can call load() again to repeat the
 * fetch.
 */
class PaywallOfferingsLoader(val dialog: PurchaseDialog) {

    /**
     * Starts an asynchronous fetch and returns at once; one of the two lambdas runs later with the
     * outcome, so nothing in the dialog changes until that callback arrives.
     */
    fun load() {
        // Errors go straight to dialog.onFailure without touching any view; a successful result is
        // handed to the companion applyOfferings, which can also be called directly with offerings
        // obtained some other way.
        Purchases.sharedInstance.getOfferingsWith(
            onError = { error ->
                dialog.onFailure(error)
            },
            onSuccess = { offerings ->
                applyOfferings(dialog, offerings)
            }
        )
    }

    /**
     * Kept in the companion so the theming logic needs only a dialog and an Offerings value, not a
     * loader instance.
     */
    companion object {
        /**
         * Uses only the current offering. It stores that offering's packages on the dialog, builds
         * a PaywallTheme from metadata the first time (when the dialog has a binding and no theme
         * yet), applies the theme to the views, then queues fillData. With empty metadata it calls
         * readPurchaseType instead of theming. Color.parseColor throws IllegalArgumentException on
         * a malformed colour string, so one bad colour value in metadata ends the method at that
         * point: the views stay partly styled and fillData is not queued.
         */
        fun applyOfferings(dialog: PurchaseDialog, offerings: Offerings) {
            // When no offering is marked current, the method does nothing at all: packages keep
            // their old value and fillData is not queued.
            offerings.current?.let { offering ->
                dialog.apply {
                    offering.toString()
                    // The list is cast, not copied, so packages refers to the offering's own list;
                    // the cast succeeds only when availablePackages is an ArrayList at runtime,
                    // otherwise a ClassCastException leaves the callback here.
                    packages = offering.availablePackages as ArrayList<Package>
                    // Any metadata entry at all selects the themed path; an offering with an empty
                    // metadata map skips theming and goes to readPurchaseType.
                    if (offering.metadata.isNotEmpty()) {
                        // With no binding the theme is neither built nor applied and the gradient
                        // divider is skipped, but fillData is still queued below.
                        binding?.also { binding ->
                            if (paywallTheme == null) {
                                // The theme is built only once per dialog. On a later call with
                                // the theme already set, all of the building work is skipped: the
                                // suggestion chips, icon, title colours, purchaseEnabled, the mark
                                // calls and the subscription block keep their state from the first
                                // call, and only the apply phase below runs again.
                                paywallTheme = binding.let { binding ->
                                    val currentOffer = offering.getMetadataString(
                                        "current_offering_id",
                                        "default"
                                    )
                                    // Each key is read the same way. Presence is tested first, so
                                    // the local is null when the key is missing, and the second
                                    // argument to getMetadataString only acts as the library's
                                    // fallback for a key that is present. header and headerColor
                                    // are var because a subscription block may replace them.
                                    var header =
                                        if (offering.metadata.containsKey("header")) offering.getMetadataString(
                                            "header",
                                            "Go Premium"
                                        ) else null
                                    // Starts as the top-level header_color. The regular header
                                    // branch uses it before the accent colour, and the
                                    // subscription block can replace or clear it.
                                    var headerColor =
                                        if (offering.metadata.containsKey("header_color")) offering.getMetadataString(
                                            "header_color",
                                            "#000000"
                                        ) else null
                                    // Kept in raw form here; the block further down adds a leading
                                    // # when it is missing, before parsing.
                                    val backgroundColor =
                                        if (offering.metadata.containsKey("background_color")) offering.getMetadataString(
                                            "background_color",
                                            "#F4F7F9"
                                        ) else null
                                    // Unlike the background colour, the title and subtitle colours
                                    // are passed to parseColor exactly as given, so they must
                                    // already carry the leading #.
                                    val titleColor =
                                        if (offering.metadata.containsKey("plan_text_color_title")) offering.getMetadataString(
                                            "plan_text_color_title",
                                            "#000000"
                                        ) else null
                                    val subTitleColor =
                                        if (offering.metadata.containsKey("plan_text_color_sub_title")) offering.getMetadataString(
                                            "plan_text_color_sub_title",
                                            "#000000"
                                        ) else null
                                    // Compared with each Google product's basePlanId to find the
                                    // plan whose pricing phases decide the markShown and markReady
                                    // calls.
                                    val freePlanKey =
                                        if (offering.metadata.containsKey("plan_1")) offering.getMetadataString(
                                            "plan_1",
                                            "one-year-pro"
                                        ) else null
                                    // Only the presence of plan_2 and plan_3 matters in this
                                    // method: either one switches purchaseEnabled off. Their
                                    // values are only stored in the theme.
                                    val annualPlanKey =
                                        if (offering.metadata.containsKey("plan_2")) offering.getMetadataString(
                                            "plan_2",
                                            "6months"
                                        ) else null
                                    val monthlyPlanKey =
                                        if (offering.metadata.containsKey("plan_3")) offering.getMetadataString(
                                            "plan_3",
                                            "1month"
                                        ) else null
                                    // Each suggestion key drives one chip: suggestion_1 fills
                                    // textNine, suggestion_2 textEight, suggestion_3 textSeven. A
                                    // chip is made visible only when its text key exists, and its
                                    // colour keys are ignored otherwise; a chip whose key is
                                    // missing keeps its layout visibility.
                                    if (offering.metadata.containsKey("suggestion_1")) {
                                        binding.textNine.visibility = View.VISIBLE
                                        binding.textNine.text = offering.getMetadataString(
                                            "suggestion_1",
                                            "#6C47FF"
                                        )
                                        // Background tint and text colour are each optional; when
                                        // a key is absent the chip keeps the tint or colour from
                                        // its layout.
                                        if (offering.metadata.containsKey("suggestion_color_1")) {
                                            binding.textNine.backgroundTintList =
                                                ColorStateList.valueOf(
                                                    Color.parseColor(
                                                        offering.getMetadataString(
                                                            "suggestion_color_1",
                                                            "#6C47FF"
                                                        )
                                                    )
                                                )
                                        }
                                        if (offering.metadata.containsKey("suggestion_text_color_1")) {
                                            binding.textNine.setTextColor(
                                                Color.parseColor(
                                                    offering.getMetadataString(
                                                        "suggestion_text_color_1",
                                                        "#FFFFFF"
                                                    )
                                                )
                                            )
                                        }
                                    }
                                    // Same handling as suggestion_1, applied to textEight with the
                                    // _2 colour keys.
                                    if (offering.metadata.containsKey("suggestion_2")) {
                                        binding.textEight.visibility = View.VISIBLE
                                        binding.textEight.text = offering.getMetadataString(
                                            "suggestion_2",
                                            "#6C47FF"
                                        )
                                        if (offering.metadata.containsKey("suggestion_color_2")) {
                                            binding.textEight.backgroundTintList =
                                                ColorStateList.valueOf(
                                                    Color.parseColor(
                                                        offering.getMetadataString(
                                                            "suggestion_color_2",
                                                            "#6C47FF"
                                                        )
                                                    )
                                                )
                                        }
                                        if (offering.metadata.containsKey("suggestion_text_color_2")) {
                                            binding.textEight.setTextColor(
                                                Color.parseColor(
                                                    offering.getMetadataString(
                                                        "suggestion_text_color_2",
                                                        "#FFFFFF"
                                                    )
                                                )
                                            )
                                        }
                                    }
                                    // Same handling again for textSeven with the _3 colour keys.
                                    if (offering.metadata.containsKey("suggestion_3")) {
                                        binding.textSeven.visibility = View.VISIBLE
                                        binding.textSeven.text = offering.getMetadataString(
                                            "suggestion_3",
                                            "#6C47FF"
                                        )
                                        if (offering.metadata.containsKey("suggestion_color_3")) {
                                            binding.textSeven.backgroundTintList =
                                                ColorStateList.valueOf(
                                                    Color.parseColor(
                                                        offering.getMetadataString(
                                                            "suggestion_color_3",
                                                            "#6C47FF"
                                                        )
                                                    )
                                                )
                                        }
                                        if (offering.metadata.containsKey("suggestion_text_color_3")) {
                                            binding.textSeven.setTextColor(
                                                Color.parseColor(
                                                    offering.getMetadataString(
                                                        "suggestion_text_color_3",
                                                        "#FFFFFF"
                                                    )
                                                )
                                            )
                                        }
                                    }
                                    // The icon is fetched into iconOne with immediate priority and
                                    // cached on disk in all forms, but kept out of the memory
                                    // cache, so every load goes to the disk cache or network
                                    // rather than reusing a decoded image in memory.
                                    if (offering.metadata.containsKey("icon_url")) {
                                        Glide.with(dialog.requireContext())
                                            .load(offering.getMetadataString("icon_url", "#FFFFFF"))
                                            .priority(Priority.IMMEDIATE)
                                            .apply(
                                                RequestOptions().diskCacheStrategy(
                                                    DiskCacheStrategy.ALL
                                                )
                                            )
                                            .skipMemoryCache(true)
                                            .into(binding.iconOne)
                                    }
                                    // Adds the # only when it is missing: F4F7F9 becomes #F4F7F9,
                                    // and #F4F7F9 stays as it is.
                                    backgroundColor?.let { backgroundStr ->
                                        val backgroundColorIntString = if (backgroundStr.startsWith(
                                                "#"
                                            )
                                        ) backgroundStr else "#$backgroundStr"
                                        // parseColor takes #RRGGBB or #AARRGGBB forms, so an
                                        // eight-digit value also sets alpha; a colour name such as
                                        // red becomes #red here and throws.
                                        val backgroundColor =
                                            Color.parseColor(backgroundColorIntString)
                                        binding.overlayLayout.setBackgroundColor(backgroundColor)
                                    }
                                    // The same title colour goes to nine text views, including the
                                    // discount and OFF labels that the non-dismissed discount
                                    // branch fills later, so those labels end up with this colour
                                    // and that text.
                                    titleColor?.let { hexColor ->
                                        binding.textEighteen.setTextColor(
                                            ColorStateList.valueOf(
                                                Color.parseColor(
                                                    hexColor
                                                )
                                            )
                                        )
                                        binding.textTwenty.setTextColor(
                                            ColorStateList.valueOf(
                                                Color.parseColor(
                                                    hexColor
                                                )
                                            )
                                        )
                                        binding.textTwentyOne.setTextColor(
                                            ColorStateList.valueOf(
                                                Color.parseColor(
                                                    hexColor
                                                )
                                            )
                                        )
                                        binding.textNineteen.setTextColor(
                                            ColorStateList.valueOf(
                                                Color.parseColor(
                                                    hexColor
                                                )
                                            )
                                        )
                                        binding.textTwentyFour.setTextColor(
                                            ColorStateList.valueOf(
                                                Color.parseColor(
                                                    hexColor
                                                )
                                            )
                                        )
                                        binding.textTwentyTwo.setTextColor(
                                            ColorStateList.valueOf(
                                                Color.parseColor(
                                                    hexColor
                                                )
                                            )
                                        )
                                        binding.textSixteen.setTextColor(
                                            ColorStateList.valueOf(
                                                Color.parseColor(
                                                    hexColor
                                                )
                                            )
                                        )
                                        binding.textSeventeen.setTextColor(
                                            ColorStateList.valueOf(
                                                Color.parseColor(
                                                    hexColor
                                                )
                                            )
                                        )
                                        binding.textFifteen.setTextColor(
                                            ColorStateList.valueOf(
                                                Color.parseColor(
                                                    hexColor
                                                )
                                            )
                                        )
                                    }
                                    // The subtitle colour covers three other text views; like the
                                    // title colour it is parsed without adding a #.
                                    subTitleColor?.let { hexColor ->
                                        binding.textTwentyFive.setTextColor(
                                            ColorStateList.valueOf(
                                                Color.parseColor(
                                                    hexColor
                                                )
                                            )
                                        )
                                        binding.textTwentyThree.setTextColor(
                                            ColorStateList.valueOf(
                                                Color.parseColor(
                                                    hexColor
                                                )
                                            )
                                        )
                                        binding.textFourteen.setTextColor(
                                            ColorStateList.valueOf(
                                                Color.parseColor(
                                                    hexColor
                                                )
                                            )
                                        )
                                    }
                                    // Example: metadata with plan_1 only gives true, and adding
                                    // plan_2 or plan_3 gives false. The flag gates the trial-phase
                                    // check right below, and in the apply phase the trial header,
                                    // trial offers, trial button, button colour and exit colour.
                                    dialog.purchaseEnabled =
                                        annualPlanKey == null && monthlyPlanKey == null
                                    if (dialog.purchaseEnabled) {
                                        val packages = dialog.packages

                                        // sortedBy builds a new list ordered by price in micros,
                                        // cheapest first, so dialog.packages itself is not
                                        // reordered; takeIf turns an empty list into null, so an
                                        // empty or null packages list both skip the loop.
                                        val freeOffers = packages
                                            ?.sortedBy { it.product.price.amountMicros }
                                            ?.takeIf { it.isNotEmpty() }

                                        // Each package's product is cast to GoogleStoreProduct, so
                                        // this loop expects Google Play products only, and the
                                        // cast throws for any other kind. Only a package whose
                                        // base plan equals plan_1 is inspected; with plan_1
                                        // missing, freePlanKey is null and matches only a product
                                        // whose basePlanId is also null.
                                        freeOffers?.forEach { pkg ->
                                            if ((pkg.product as GoogleStoreProduct).basePlanId == freePlanKey) {
                                                // Every pricing phase of every subscription option
                                                // is checked; a product with no subscription options
                                                // is passed over.
                                                pkg.product.subscriptionOptions?.forEach { option ->
                                                    option.pricingPhases.forEach { pricingPhase ->
                                                        if (pricingPhase.billingPeriod.iso8601 == "P3D") {
                                                            // A phase billed over three days (ISO 8601 P3D)
                                                            // calls markShown and a one-week phase (P1W) calls
                                                            // markReady. Any other period changes nothing, and
                                                            // both calls happen if the plan has both kinds of
                                                            // phase.
                                                            dialog.markShown()
                                                        } else if (pricingPhase.billingPeriod.iso8601 == "P1W") {
                                                            dialog.markReady()
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // offer1 to offer4 start from the top-level keys and stay var
                                    // because a subscription block with the same keys replaces
                                    // them.
                                    var offer1 =
                                        if (offering.metadata.containsKey("offer_1")) offering.getMetadataString(
                                            "offer_1",
                                            "description_1"
                                        ) else null
                                    var offer2 =
                                        if (offering.metadata.containsKey("offer_2")) offering.getMetadataString(
                                            "offer_2",
                                            "description_2"
                                        ) else null
                                    var offer3 =
                                        if (offering.metadata.containsKey("offer_3")) offering.getMetadataString(
                                            "offer_3",
                                            "description_3"
                                        ) else null
                                    var offer4 =
                                        if (offering.metadata.containsKey("offer_4")) offering.getMetadataString(
                                            "offer_4",
                                            "description_4"
                                        ) else null
                                    val subscriptionDays =
                                        if (offering.metadata.containsKey("subscription_days")) offering.getMetadataString(
                                            "subscription_days",
                                            " Try 3 Days Free "
                                        ) else null
                                    // The three discount strings feed the two discount layouts in
                                    // the apply phase. When a key is missing, the dismissed layout
                                    // falls back to fixed 60, 40 and 20 percent labels, and the
                                    // other layout keeps its layout text.
                                    val discount60off =
                                        if (offering.metadata.containsKey("discount_1")) offering.getMetadataString(
                                            "discount_1",
                                            "discount_1"
                                        ) else null
                                    val discount40off =
                                        if (offering.metadata.containsKey("discount_2")) offering.getMetadataString(
                                            "discount_2",
                                            "discount_2"
                                        ) else null
                                    val discount20off =
                                        if (offering.metadata.containsKey("discount_3")) offering.getMetadataString(
                                            "discount_3",
                                            "discount_3"
                                        ) else null
                                    // bgImage is loaded later with Glide, and only when the app instance
                                    // is available.
                                    val bgImage =
                                        if (offering.metadata.containsKey("bg_image")) offering.getMetadataString(
                                            "bg_image",
                                            ""
                                        ) else null
                                    // The accent colour drives most of the apply phase: it tints
                                    // the price labels, ticks and several texts, and it is the
                                    // second fallback for header colours.
                                    val accentColor =
                                        if (offering.metadata.containsKey("accent_color")) offering.getMetadataString(
                                            "accent_color",
                                            ""
                                        ) else null
                                    // Used as the dismissed discount tint and the last fallback
                                    // for the button background, and copied into the dialog's
                                    // accentColor field.
                                    val subscribeColor =
                                        if (offering.metadata.containsKey("subscribe_color")) offering.getMetadataString(
                                            "subscribe_color",
                                            ""
                                        ) else null
                                    // The three gradient colours work as a set: markDismissed is
                                    // called only when all three keys exist.
                                    val primaryColor =
                                        if (offering.metadata.containsKey("gradient_color_1")) offering.getMetadataString(
                                            "gradient_color_1",
                                            ""
                                        ) else null
                                    val secondaryColor =
                                        if (offering.metadata.containsKey("gradient_color_2")) offering.getMetadataString(
                                            "gradient_color_2",
                                            ""
                                        ) else null
                                    val tertiaryColor =
                                        if (offering.metadata.containsKey("gradient_color_3")) offering.getMetadataString(
                                            "gradient_color_3",
                                            ""
                                        ) else null
                                    // Example: with gradient_color_1 and gradient_color_2 but no
                                    // gradient_color_3, markDismissed is not called, and
                                    // isDismissed is whatever the dialog already reports.
                                    if (primaryColor != null && secondaryColor != null && tertiaryColor != null) {
                                        dialog.markDismissed()
                                    }
                                    // Outside the dismissed style, the third option layout gets
                                    // purchase_line and the other two get purchase_line_deselect.
                                    if (!dialog.isDismissed) {
                                        binding.thirdOptionLayout.setBackgroundResource(R.drawable.purchase_line)
                                        binding.secondOptionLayout.setBackgroundResource(R.drawable.purchase_line_deselect)
                                        binding.firstOptionLayout.setBackgroundResource(R.drawable.purchase_line_deselect)
                                    }
                                    val exitColor =
                                        if (offering.metadata.containsKey("exit_color")) offering.getMetadataString(
                                            "exit_color",
                                            ""
                                        ) else null
                                    // Only the exact value end moves the exit icon to the right;
                                    // start, any other string or a missing key all lead to the
                                    // start-aligned layout.
                                    val exitIconPosition =
                                        if (offering.metadata.containsKey("exit_icon_position")) offering.getMetadataString(
                                            "exit_icon_position",
                                            "start"
                                        ) else null
                                    // The trial fields default to null and are filled only from a
                                    // free_trial map. A paywall without one falls back to the
                                    // regular header, offers and button values in the apply phase.
                                    var freeTrialHeader: String? = null
                                    var freeTrialHeaderColor: String? = null
                                    var freeTrialOffer1: String? = null
                                    var freeTrialOffer2: String? = null
                                    var freeTrialOffer3: String? = null
                                    var freeTrialOffer4: String? = null
                                    var freeTrialNoDue: String? = null
                                    var freeTrialNoDueTextColor: String? = null
                                    var freeTrialButtonColor: String? = null
                                    var freeTrialButtonTextColor: String? = null
                                    var freeTrialButtonText: String? = null
                                    var subscriptionButtonColor: String? = null
                                    var subscriptionButtonTextColor: String? = null
                                    var subscriptionButtonText: String? = null
                                    if (offering.metadata.containsKey("free_trial")) {
                                        // free_trial has to be a nested map; any other value type
                                        // gives null here, and every trial field stays null.
                                        val freeTrial =
                                            offering.metadata["free_trial"] as? Map<*, *>
                                        freeTrial?.apply {
                                            // Each entry is taken only when it is a string; a
                                            // number or nested value under a key reads as null.
                                            freeTrialHeader = get("header") as? String
                                            freeTrialHeaderColor = get("header_color") as? String
                                            freeTrialOffer1 = get("offer_1") as? String
                                            freeTrialOffer2 = get("offer_2") as? String
                                            freeTrialOffer3 = get("offer_3") as? String
                                            freeTrialOffer4 = get("offer_4") as? String
                                            freeTrialNoDue = get("no_due") as? String
                                            freeTrialNoDueTextColor = get("no_due_text_color") as? String
                                            freeTrialButtonColor = get("button_color") as? String
                                            freeTrialButtonText = get("button_text") as? String
                                            freeTrialButtonTextColor = get("button_text_color") as? String
                                        }
                                    }
                                    // subscription is also a nested map. When it is a map, it
                                    // rewrites header content and offer rows directly on the
                                    // views; when the key is missing, detailsLayoutOne is shown
                                    // instead. A subscription value that is not a map does
                                    // neither.
                                    if (offering.metadata.containsKey("subscription")) {
                                        val subscription =
                                            offering.metadata["subscription"] as? Map<*, *>
                                        subscription?.apply {
                                            // the subscription block overrides the top-level header and offers
                                            header = get("header") as? String
                                            // Unlike the offers, header and headerColor are
                                            // assigned unconditionally. A subscription map without
                                            // header therefore removes the top-level header, and
                                            // the default header branch then hides textFive.
                                            headerColor = get("header_color") as? String
                                            subscriptionButtonColor = get("button_color") as? String
                                            subscriptionButtonText = get("button_text") as? String
                                            subscriptionButtonTextColor = get("button_text_color") as? String
                                            // header_content goes straight to textTwentyNine; a
                                            // non-string value clears that text.
                                            if (containsKey("header_content")) {
                                                val content =
                                                    get("header_content") as? String
                                                binding.textTwentyNine.text = content
                                            }
                                            // Row mapping in this block: offer_1 goes to
                                            // priceLabelSix with tickOne, offer_2 to
                                            // priceLabelFour with tickFive, offer_3 to
                                            // priceLabelTwo with tickThree, offer_4 to
                                            // priceLabelThree with tickFour, offer_5 to
                                            // priceLabelFive with tickSix. The apply phase uses a
                                            // shifted mapping for offers 1 to 4 and can overwrite
                                            // these rows.
                                            if (containsKey("offer_1")) {
                                                // The subscription value also replaces offer1 in the
                                                // theme, and a non-string value turns it into null,
                                                // which removes the top-level offer_1 too.
                                                offer1 = get("offer_1") as? String
                                                binding.priceLabelSix.text = offer1
                                                binding.priceLabelSix.visibility = View.VISIBLE
                                                binding.tickOne.visibility = View.VISIBLE
                                            }
                                            if (containsKey("offer_2")) {
                                                offer2 = get("offer_2") as? String
                                                binding.priceLabelFour.text = offer2
                                                binding.tickFive.visibility = View.VISIBLE
                                                binding.priceLabelFour.visibility = View.VISIBLE
                                            }
                                            if (containsKey("offer_3")) {
                                                offer3 = get("offer_3") as? String
                                                binding.priceLabelTwo.text = offer3
                                                binding.tickThree.visibility = View.VISIBLE
                                                binding.priceLabelTwo.visibility = View.VISIBLE
                                            }
                                            if (containsKey("offer_4")) {
                                                offer4 = get("offer_4") as? String
                                                binding.tickFour.visibility = View.VISIBLE
                                                binding.priceLabelThree.visibility = View.VISIBLE
                                                binding.priceLabelThree.text = offer4
                                            }
                                            // Without offer_5 the offer_1 row is hidden again, so
                                            // offer_1 is visible at the end of this block only
                                            // when offer_5 is also present.
                                            if (containsKey("offer_5")) {
                                                binding.tickSix.visibility = View.VISIBLE
                                                binding.priceLabelFive.visibility = View.VISIBLE
                                                binding.priceLabelFive.text = get("offer_5") as? String
                                            } else {
                                                binding.priceLabelSix.visibility = View.GONE
                                                binding.tickOne.visibility = View.GONE
                                            }
                                            // The priceLabelOne row is always hidden here; only
                                            // the apply phase shows it again, when hasOffering is
                                            // false and a fourth offer exists.
                                            binding.tickTwo.visibility = View.GONE
                                            binding.priceLabelOne.visibility = View.GONE
                                            // basic_1 turns on the feature comparison panels.
                                            // Their titles come from basic_title and
                                            // premium_title, and the title colours parse
                                            // accentColor directly, without the black fallback
                                            // used for the icons below, so accent_color has to be
                                            // present on this path.
                                            if (containsKey("basic_1")) {
                                                // Called before any panel change; the apply phase
                                                // tests dialog.hasOffering before rewriting the
                                                // offer rows.
                                                dialog.markOffering()
                                                binding.panelTwo.visibility = View.VISIBLE
                                                // A missing or non-string title key sets null text
                                                // on textTen or textThirtyTwo.
                                                binding.textTen.text = get("basic_title") as? String
                                                binding.textThirtyTwo.text = get("premium_title") as? String
                                                binding.textTen.setTextColor(
                                                    Color.parseColor(
                                                        accentColor
                                                    )
                                                )
                                                binding.textThirtyTwo.setTextColor(
                                                    Color.parseColor(
                                                        accentColor
                                                    )
                                                )
                                                binding.panelOne.visibility = View.VISIBLE
                                                binding.panelThree.visibility = View.VISIBLE
                                                // A feature is marked ic_done only for the exact
                                                // string yes; any other value, including Yes, gets
                                                // ic_basic_no.
                                                if (get("basic_1") == "yes") {
                                                    binding.featureIconTwo.setImageResource(R.drawable.ic_done)
                                                } else {
                                                    binding.featureIconTwo.setImageResource(R.drawable.ic_basic_no)
                                                }
                                                // For basic_2 to basic_5, a missing key hides both
                                                // icons of that row, the even-numbered status icon
                                                // and the odd-numbered one beside it. The basic_1
                                                // pair is never hidden, because that key is what
                                                // opened this block.
                                                if (containsKey("basic_2")) {
                                                    if (get("basic_2") == "yes") {
                                                        binding.featureIconFour.setImageResource(R.drawable.ic_done)
                                                    } else {
                                                        binding.featureIconFour.setImageResource(R.drawable.ic_basic_no)
                                                    }
                                                } else {
                                                    binding.featureIconFour.visibility = View.GONE
                                                    binding.featureIconThree.visibility = View.GONE
                                                }
                                                if (containsKey("basic_3")) {
                                                    if (get("basic_3") == "yes") {
                                                        binding.featureIconSix.setImageResource(R.drawable.ic_done)
                                                    } else {
                                                        binding.featureIconSix.setImageResource(R.drawable.ic_basic_no)
                                                    }
                                                } else {
                                                    binding.featureIconSix.visibility = View.GONE
                                                    binding.featureIconFive.visibility = View.GONE
                                                }
                                                if (containsKey("basic_4")) {
                                                    if (get("basic_4") == "yes") {
                                                        binding.featureIconEight.setImageResource(R.drawable.ic_done)
                                                    } else {
                                                        binding.featureIconEight.setImageResource(R.drawable.ic_basic_no)
                                                    }
                                                } else {
                                                    binding.featureIconEight.visibility = View.GONE
                                                    binding.featureIconSeven.visibility = View.GONE
                                                }
                                                if (containsKey("basic_5")) {
                                                    if (get("basic_5") == "yes") {
                                                        binding.featureIconTen.setImageResource(R.drawable.ic_done)
                                                    } else {
                                                        binding.featureIconTen.setImageResource(R.drawable.ic_basic_no)
                                                    }
                                                } else {
                                                    binding.featureIconTen.visibility = View.GONE
                                                    binding.featureIconNine.visibility = View.GONE
                                                }
                                                // All ten feature icons are tinted with the accent
                                                // colour, or black when accent_color is missing,
                                                // including rows hidden above.
                                                binding.featureIconTwo.setColorFilter(
                                                    Color.parseColor(
                                                        accentColor ?: "#000000"
                                                    )
                                                )
                                                binding.featureIconFour.setColorFilter(
                                                    Color.parseColor(
                                                        accentColor ?: "#000000"
                                                    )
                                                )
                                                binding.featureIconSix.setColorFilter(
                                                    Color.parseColor(
                                                        accentColor ?: "#000000"
                                                    )
                                                )
                                                binding.featureIconEight.setColorFilter(
                                                    Color.parseColor(
                                                        accentColor ?: "#000000"
                                                    )
                                                )
                                                binding.featureIconTen.setColorFilter(
                                                    Color.parseColor(
                                                        accentColor ?: "#000000"
                                                    )
                                                )
                                                binding.featureIconOne.setColorFilter(
                                                    Color.parseColor(
                                                        accentColor ?: "#000000"
                                                    )
                                                )
                                                binding.featureIconThree.setColorFilter(
                                                    Color.parseColor(
                                                        accentColor ?: "#000000"
                                                    )
                                                )
                                                binding.featureIconFive.setColorFilter(
                                                    Color.parseColor(
                                                        accentColor ?: "#000000"
                                                    )
                                                )
                                                binding.featureIconSeven.setColorFilter(
                                                    Color.parseColor(
                                                        accentColor ?: "#000000"
                                                    )
                                                )
                                                binding.featureIconNine.setColorFilter(
                                                    Color.parseColor(
                                                        accentColor ?: "#000000"
                                                    )
                                                )
                                            }
                                        }
                                    } else {
                                        // Reached only when the metadata has no subscription key.
                                        binding.detailsLayoutOne.visibility = View.VISIBLE
                                    }
                                    // Arguments are positional, so their order must keep matching
                                    // the PaywallTheme constructor. The fields read in the apply
                                    // phase, such as freeHeader and discount1, are named
                                    // differently from these locals. The result becomes the
                                    // dialog's paywallTheme.
                                    PurchaseDialog.PaywallTheme(
                                        currentOffer,
                                        header,
                                        headerColor,
                                        freePlanKey,
                                        annualPlanKey,
                                        monthlyPlanKey,
                                        offer1,
                                        offer2,
                                        offer3,
                                        offer4,
                                        subscriptionDays,
                                        discount60off,
                                        discount40off,
                                        discount20off,
                                        bgImage,
                                        accentColor,
                                        subscribeColor,
                                        primaryColor,
                                        secondaryColor,
                                        tertiaryColor,
                                        exitColor,
                                        exitIconPosition,
                                        freeTrialHeader,
                                        freeTrialHeaderColor,
                                        freeTrialOffer1,
                                        freeTrialOffer2,
                                        freeTrialOffer3,
                                        freeTrialOffer4,
                                        freeTrialNoDue,
                                        freeTrialNoDueTextColor,
                                        freeTrialButtonColor,
                                        freeTrialButtonTextColor,
                                        freeTrialButtonText,
                                        subscriptionButtonColor,
                                        subscriptionButtonTextColor,
                                        subscriptionButtonText
                                    )
                                }
                            }
                            // Apply phase: it runs on every call that has a theme, whether the
                            // theme was built just now or on an earlier call.
                            paywallTheme?.let { theme ->
                                instance?.apply {
                                    // The background image needs the app instance. When it is null
                                    // the image is skipped and the rest still runs.
                                    theme.bgImage?.let { bgUri ->
                                        Glide.with(this)
                                            .load(bgUri)
                                            .priority(Priority.IMMEDIATE)
                                            .apply(
                                                RequestOptions().diskCacheStrategy(
                                                    DiskCacheStrategy.ALL
                                                )
                                            )
                                            .skipMemoryCache(true)
                                            .into(binding.imageView)
                                    }
                                }
                                // The exit icon is repositioned inside a posted runnable, so that
                                // iconFive.width and textOne.top are read after the views have
                                // been laid out and are not still zero.
                                when (theme.exitIconPosition) {
                                    "end" -> binding.iconFive.post(Runnable {
                                        (binding.iconFive.layoutParams as RelativeLayout.LayoutParams).also {
                                            // Example: with iconFive 48 px wide and textOne.top at
                                            // 24 px, the top margin becomes 48 + 24 * 2 = 96 px.
                                            it.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                                            it.topMargin =
                                                binding.iconFive.width + (binding.textOne.top * 2)
                                        }
                                        binding.iconFive.requestLayout()
                                    })

                                    else -> binding.iconFive.post(Runnable {
                                        (binding.iconFive.layoutParams as RelativeLayout.LayoutParams).also {
                                            // The start layout uses only the icon width as top
                                            // margin, for example 48 px for a 48 px icon. Rules
                                            // are added and never cleared, so a later run with the
                                            // other position leaves both alignment rules on the
                                            // params.
                                            it.addRule(RelativeLayout.ALIGN_PARENT_START)
                                            it.topMargin = binding.iconFive.width
                                        }
                                        binding.iconFive.requestLayout()
                                    })
                                }
                                // Only non-null theme colours overwrite the dialog's fields;
                                // missing ones leave the values the dialog already holds, and the
                                // gradient divider below parses whatever is there.
                                theme.gradientColor1?.let {
                                    dialog.primaryColor = it
                                }
                                theme.gradientColor2?.let {
                                    dialog.secondaryColor = it
                                }
                                theme.gradientColor3?.let {
                                    dialog.tertiaryColor = it
                                }
                                // The theme's subscribe colour is stored in the dialog's
                                // accentColor field, not in a field of the same name.
                                theme.subscribeColor?.let {
                                    dialog.accentColor = it
                                }
                                when {
                                    // The header branches are tried in order: the trial header
                                    // when purchases are enabled, isShown is true and a trial
                                    // header exists; otherwise the isReady layout; otherwise the
                                    // regular header.
                                    dialog.purchaseEnabled && dialog.isShown && theme.freeHeader != null -> {
                                        binding.apply {
                                            detailsLayoutOne.visibility = View.VISIBLE
                                            textSix.visibility = View.VISIBLE
                                            textFive.text = theme.freeHeader
                                            textFive.visibility = View.VISIBLE
                                            // The colour falls back from the trial header colour
                                            // to the accent colour, then to white; for example,
                                            // with only accent_color set, the accent colour is
                                            // used.
                                            textFive.setTextColor(
                                                ColorStateList.valueOf(
                                                    Color.parseColor(
                                                        theme.freeHeaderColor
                                                            ?: theme.accentColor ?: "#FFFFFF"
                                                    )
                                                )
                                            )
                                            // textSix gets the same colour as textFive and is made
                                            // visible above, but its text is not changed here.
                                            textSix.setTextColor(
                                                ColorStateList.valueOf(
                                                    Color.parseColor(
                                                        theme.freeHeaderColor
                                                            ?: theme.accentColor ?: "#FFFFFF"
                                                    )
                                                )
                                            )
                                            (scrollView.layoutParams as RelativeLayout.LayoutParams).also {
                                                // Pins the scroll view to the bottom of its parent;
                                                // the params are assigned again so the view picks up
                                                // the new rule.
                                                it.addRule(
                                                    RelativeLayout.ALIGN_PARENT_BOTTOM
                                                )
                                                scrollView.layoutParams = it
                                            }
                                        }
                                    }

                                    // Reached when the trial header branch does not apply but
                                    // isReady is true. The footer is hidden and the regular header
                                    // is shown, still coloured through the trial header colour
                                    // chain.
                                    dialog.isReady -> {
                                        binding.apply {
                                            footerLayout.visibility = View.GONE
                                            // textThirtyThree is shown only in this branch;
                                            // textSix keeps its layout visibility but still gets
                                            // the header colour.
                                            textThirtyThree.visibility = View.VISIBLE
                                            detailsLayoutOne.visibility = View.VISIBLE
                                            // Sets the regular header even when it is null, unlike
                                            // the default branch, which hides textFive when there
                                            // is no header.
                                            textFive.text = theme.header
                                            textFive.visibility = View.VISIBLE
                                            textFive.setTextColor(
                                                ColorStateList.valueOf(
                                                    Color.parseColor(
                                                        theme.freeHeaderColor
                                                            ?: theme.accentColor ?: "#FFFFFF"
                                                    )
                                                )
                                            )
                                            textSix.setTextColor(
                                                ColorStateList.valueOf(
                                                    Color.parseColor(
                                                        theme.freeHeaderColor
                                                            ?: theme.accentColor ?: "#FFFFFF"
                                                    )
                                                )
                                            )
                                            (scrollView.layoutParams as RelativeLayout.LayoutParams).also {
                                                it.addRule(
                                                    RelativeLayout.ALIGN_PARENT_BOTTOM
                                                )
                                                scrollView.layoutParams = it
                                            }
                                        }
                                    }

                                    else -> {
                                        // Regular header: shown in textFive and
                                        // autoResizeTextThirty, coloured with headerColor, then
                                        // the accent colour, then white.
                                        theme.header?.let { header ->
                                            binding.apply {
                                                autoResizeTextThirty.text = header
                                                textFive.text = header
                                                textFive.visibility = View.VISIBLE
                                                textFive.setTextColor(
                                                    ColorStateList.valueOf(
                                                        Color.parseColor(
                                                            theme.headerColor ?: theme.accentColor
                                                            ?: "#FFFFFF"
                                                        )
                                                    )
                                                )
                                                // textTwentyNine takes the header colour even though
                                                // its text, when set, comes from header_content
                                                // rather than from header.
                                                textTwentyNine.setTextColor(
                                                    ColorStateList.valueOf(
                                                        Color.parseColor(
                                                            theme.headerColor
                                                                ?: theme.accentColor ?: "#FFFFFF"
                                                        )
                                                    )
                                                )
                                                autoResizeTextThirty.setTextColor(
                                                    ColorStateList.valueOf(
                                                        Color.parseColor(
                                                            theme.headerColor
                                                                ?: theme.accentColor ?: "#FFFFFF"
                                                        )
                                                    )
                                                )
                                            }
                                        } ?: kotlin.run {
                                            // Without a header only textFive is hidden;
                                            // autoResizeTextThirty and textTwentyNine keep their
                                            // earlier text.
                                            binding.apply {
                                                textFive.visibility = View.GONE
                                            }
                                        }
                                    }
                                }
                                // Skipped when dialog.hasOffering is true, which leaves the rows
                                // as the subscription block set them.
                                if (!dialog.hasOffering) {
                                    if (dialog.purchaseEnabled) {
                                        if (dialog.isShown) {
                                            // With purchases enabled and isShown true, each row
                                            // prefers the trial offer, then the regular offer, and
                                            // is hidden when both are null. Example: with
                                            // free_trial offer_1 and top-level offer_1 both set,
                                            // priceLabelFour shows the trial text.
                                            if (theme.freeOffer1 != null) {
                                                binding.apply {
                                                    priceLabelFour.text = theme.freeOffer1
                                                    tickFive.visibility = View.VISIBLE
                                                    priceLabelFour.visibility = View.VISIBLE
                                                }
                                            } else if (theme.offer1 != null) {
                                                binding.apply {
                                                    priceLabelFour.text = theme.offer1
                                                    tickFive.visibility = View.VISIBLE
                                                    priceLabelFour.visibility = View.VISIBLE
                                                }
                                            } else {
                                                binding.apply {
                                                    tickFive.visibility = View.GONE
                                                    priceLabelFour.visibility = View.GONE
                                                }
                                            }
                                            if (theme.freeOffer2 != null) {
                                                binding.apply {
                                                    priceLabelTwo.text = theme.freeOffer2
                                                    tickThree.visibility = View.VISIBLE
                                                    priceLabelTwo.visibility = View.VISIBLE
                                                }
                                            } else if (theme.offer2 != null) {
                                                binding.apply {
                                                    priceLabelTwo.text = theme.offer2
                                                    tickThree.visibility = View.VISIBLE
                                                    priceLabelTwo.visibility = View.VISIBLE
                                                }
                                            } else {
                                                binding.apply {
                                                    tickThree.visibility = View.GONE
                                                    priceLabelTwo.visibility = View.GONE
                                                }
                                            }
                                            if (theme.freeOffer3 != null) {
                                                binding.apply {
                                                    priceLabelThree.text = theme.freeOffer3
                                                    tickFour.visibility = View.VISIBLE
                                                    priceLabelThree.visibility = View.VISIBLE
                                                }
                                            } else if (theme.offer3 != null) {
                                                binding.apply {
                                                    priceLabelThree.text = theme.offer3
                                                    tickFour.visibility = View.VISIBLE
                                                    priceLabelThree.visibility = View.VISIBLE
                                                }
                                            } else {
                                                binding.apply {
                                                    tickFour.visibility = View.GONE
                                                    priceLabelThree.visibility = View.GONE
                                                }
                                            }
                                            // The fourth offer uses the priceLabelOne row, which
                                            // the subscription block always hides, so that row
                                            // reappears here whenever a fourth offer exists.
                                            if (theme.freeOffer4 != null) {
                                                binding.apply {
                                                    priceLabelOne.text = theme.freeOffer4
                                                    tickTwo.visibility = View.VISIBLE
                                                    priceLabelOne.visibility = View.VISIBLE
                                                }
                                            } else if (theme.offer4 != null) {
                                                binding.apply {
                                                    priceLabelOne.text = theme.offer4
                                                    tickTwo.visibility = View.VISIBLE
                                                    priceLabelOne.visibility = View.VISIBLE
                                                }
                                            } else {
                                                binding.apply {
                                                    tickTwo.visibility = View.GONE
                                                    priceLabelOne.visibility = View.GONE
                                                }
                                            }
                                        } else {
                                            // Without isShown only the regular offers are used;
                                            // trial offers are ignored even when present.
                                            binding.apply {
                                                if (theme.offer1 != null) {
                                                    priceLabelFour.text = theme.offer1
                                                    tickFive.visibility = View.VISIBLE
                                                    priceLabelFour.visibility = View.VISIBLE
                                                } else {
                                                    tickFive.visibility = View.GONE
                                                    priceLabelFour.visibility = View.GONE
                                                }
                                                if (theme.offer2 != null) {
                                                    priceLabelTwo.text = theme.offer2
                                                    tickThree.visibility = View.VISIBLE
                                                    priceLabelTwo.visibility = View.VISIBLE
                                                } else {
                                                    tickThree.visibility = View.GONE
                                                    priceLabelTwo.visibility = View.GONE
                                                }
                                                if (theme.offer3 != null) {
                                                    priceLabelThree.text = theme.offer3
                                                    tickFour.visibility = View.VISIBLE
                                                    priceLabelThree.visibility = View.VISIBLE
                                                } else {
                                                    tickFour.visibility = View.GONE
                                                    priceLabelThree.visibility = View.GONE
                                                }
                                                if (theme.offer4 != null) {
                                                    priceLabelOne.text = theme.offer4
                                                    tickTwo.visibility = View.VISIBLE
                                                    priceLabelOne.visibility = View.VISIBLE
                                                } else {
                                                    tickTwo.visibility = View.GONE
                                                    priceLabelOne.visibility = View.GONE
                                                }
                                            }
                                        }
                                    } else {
                                        // With purchases disabled the rows take the regular
                                        // offers, exactly as in the branch above.
                                        binding.apply {
                                            if (theme.offer1 != null) {
                                                priceLabelFour.text = theme.offer1
                                                tickFive.visibility = View.VISIBLE
                                                priceLabelFour.visibility = View.VISIBLE
                                            } else {
                                                tickFive.visibility = View.GONE
                                                priceLabelFour.visibility = View.GONE
                                            }
                                            if (theme.offer2 != null) {
                                                priceLabelTwo.text = theme.offer2
                                                tickThree.visibility = View.VISIBLE
                                                priceLabelTwo.visibility = View.VISIBLE
                                            } else {
                                                tickThree.visibility = View.GONE
                                                priceLabelTwo.visibility = View.GONE
                                            }
                                            if (theme.offer3 != null) {
                                                priceLabelThree.text = theme.offer3
                                                tickFour.visibility = View.VISIBLE
                                                priceLabelThree.visibility = View.VISIBLE
                                            } else {
                                                tickFour.visibility = View.GONE
                                                priceLabelThree.visibility = View.GONE
                                            }
                                            if (theme.offer4 != null) {
                                                priceLabelOne.text = theme.offer4
                                                tickTwo.visibility = View.VISIBLE
                                                priceLabelOne.visibility = View.VISIBLE
                                            } else {
                                                tickTwo.visibility = View.GONE
                                                priceLabelOne.visibility = View.GONE
                                            }
                                        }
                                    }
                                }
                                // The dismissed style shows the first set of cards, with discount
                                // labels that fall back to fixed texts and are tinted with the
                                // subscribe colour or white.
                                if (dialog.isDismissed) {
                                    binding.apply {
                                        cardTwo.visibility = View.VISIBLE
                                        cardOne.visibility = View.VISIBLE
                                        cardThree.visibility = View.VISIBLE
                                        textFour.visibility = View.VISIBLE
                                        // Only null triggers the fixed label; a present but empty
                                        // discount is shown as an empty label.
                                        textFour.text =
                                            theme.discount1 ?: " 60%OFF "
                                        textThree.text = theme.discount2 ?: " 40%OFF "
                                        textTwo.text = theme.discount3 ?: " 20%OFF "
                                        textFour.backgroundTintList = ColorStateList.valueOf(
                                            Color.parseColor(
                                                theme.subscribeColor ?: "#FFFFFF"
                                            )
                                        )
                                        textThree.backgroundTintList = ColorStateList.valueOf(
                                            Color.parseColor(
                                                theme.subscribeColor ?: "#FFFFFF"
                                            )
                                        )
                                        textTwo.backgroundTintList = ColorStateList.valueOf(
                                            Color.parseColor(
                                                theme.subscribeColor ?: "#FFFFFF"
                                            )
                                        )
                                    }
                                } else {
                                    // Otherwise the second set of cards is shown. Each discount
                                    // label and its OFF label are filled only for a non-null,
                                    // non-empty discount; when the discount is missing or empty,
                                    // both keep their layout text.
                                    binding.apply {
                                        cardFive.visibility = View.VISIBLE
                                        cardFour.visibility = View.VISIBLE
                                        cardSix.visibility = View.VISIBLE
                                        // dialog.paywallTheme is the same object as theme here, so
                                        // these checks read the same values.
                                        if (dialog.paywallTheme?.discount1 != null && dialog.paywallTheme?.discount1 != "") {
                                            textTwentyTwo.text =
                                                dialog.paywallTheme?.discount1
                                            textTwentyFour.text = "OFF"
                                        }
                                        if (dialog.paywallTheme?.discount2 != null && dialog.paywallTheme?.discount2 != "") {
                                            textTwentyOne.text =
                                                dialog.paywallTheme?.discount2
                                            textNineteen.text = "OFF"
                                        }
                                        if (dialog.paywallTheme?.discount3 != null && dialog.paywallTheme?.discount3 != "") {
                                            textSeventeen.text =
                                                dialog.paywallTheme?.discount3
                                            textFifteen.text = "OFF"
                                        }
                                    }
                                }
                                // Button text colour: the trial text colour is considered only
                                // when purchases are enabled and isShown is true; otherwise the
                                // regular button text colour applies whenever it is set, because
                                // the last two branches do the same thing.
                                binding.apply {
                                    (if (dialog.purchaseEnabled && dialog.isShown)
                                        theme.freeButtonTextColor
                                    else
                                        null)
                                        .let { hexColor ->
                                            when {
                                                hexColor != null -> {
                                                    purchaseButton.setTextColor(
                                                        ColorStateList.valueOf(
                                                            Color.parseColor(
                                                                hexColor
                                                            )
                                                        )
                                                    )
                                                }

                                                dialog.purchaseEnabled -> {
                                                    theme.buttonTextColor?.let {
                                                        purchaseButton.setTextColor(
                                                            ColorStateList.valueOf(
                                                                Color.parseColor(
                                                                    it
                                                                )
                                                            )
                                                        )
                                                    }
                                                }

                                                else -> {
                                                    theme.buttonTextColor?.let {
                                                        purchaseButton.setTextColor(
                                                            ColorStateList.valueOf(
                                                                Color.parseColor(
                                                                    it
                                                                )
                                                            )
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                    // Trial button: it needs purchases enabled, isShown and a
                                    // trial button colour, and it also reveals titleText with the
                                    // no_due text.
                                    if (dialog.purchaseEnabled && dialog.isShown && theme.freeButtonColor != null) {
                                        theme.freeButtonColor?.let {
                                            // A missing no_due value sets null text, but titleText
                                            // is still made visible.
                                            titleText.text = theme.freeNoDue
                                            titleText.visibility = View.VISIBLE
                                            // This colour does not last: the accent tint further
                                            // down sets titleText's colour again.
                                            theme.noDueTextColor?.let {
                                                titleText.setTextColor(
                                                    ColorStateList.valueOf(
                                                        Color.parseColor(
                                                            it
                                                        )
                                                    )
                                                )
                                            }
                                            // The trial button colour string becomes the
                                            // background; the condition above already ensured it
                                            // is non-null.
                                            purchaseButton.setBackgroundColor(Color.parseColor(it))
                                        }
                                    } else {
                                        // The regular button colour applies only when purchases
                                        // are enabled; with purchases disabled this value is null
                                        // and the later branches decide.
                                        if (dialog.purchaseEnabled) {
                                            theme.buttonColor
                                        } else {
                                            null
                                        }.let { hexColor ->
                                            when {
                                                // A set button colour replaces the background and
                                                // keeps the text colour chosen in the block above.
                                                hexColor != null -> {
                                                    purchaseButton.setBackgroundColor(
                                                        Color.parseColor(
                                                            hexColor
                                                        )
                                                    )
                                                }

                                                // With no background colour but a text colour, only
                                                // the text colour is set, the same one as above, and
                                                // the background stays as the layout has it.
                                                theme.buttonTextColor != null -> {
                                                    purchaseButton.setTextColor(
                                                        ColorStateList.valueOf(
                                                            Color.parseColor(
                                                                theme.buttonTextColor
                                                            )
                                                        )
                                                    )
                                                }

                                                else -> {
                                                    // With neither colour, the background takes the
                                                    // subscribe colour or a fixed orange.
                                                    purchaseButton.setBackgroundColor(
                                                        Color.parseColor(
                                                            theme.subscribeColor ?: "#eb8c12"
                                                        )
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                                // The accent colour, or white when it is missing, goes to every
                                // price label, every tick and most texts. Because this runs after
                                // the trial and button logic, it wins over any colour set on those
                                // views earlier in this method.
                                binding.apply {
                                    priceLabelFour.setTextColor(
                                        ColorStateList.valueOf(
                                            Color.parseColor(
                                                theme.accentColor
                                                    ?: "#FFFFFF"
                                            )
                                        )
                                    )
                                    priceLabelFive.setTextColor(
                                        ColorStateList.valueOf(
                                            Color.parseColor(
                                                theme.accentColor
                                                    ?: "#FFFFFF"
                                            )
                                        )
                                    )
                                    priceLabelSix.setTextColor(
                                        ColorStateList.valueOf(
                                            Color.parseColor(
                                                theme.accentColor
                                                    ?: "#FFFFFF"
                                            )
                                        )
                                    )
                                    priceLabelTwo.setTextColor(
                                        ColorStateList.valueOf(
                                            Color.parseColor(
                                                theme.accentColor
                                                    ?: "#FFFFFF"
                                            )
                                        )
                                    )
                                    priceLabelThree.setTextColor(
                                        ColorStateList.valueOf(
                                            Color.parseColor(
                                                theme.accentColor
                                                    ?: "#FFFFFF"
                                            )
                                        )
                                    )
                                    priceLabelOne.setTextColor(
                                        ColorStateList.valueOf(
                                            Color.parseColor(
                                                theme.accentColor
                                                    ?: "#FFFFFF"
                                            )
                                        )
                                    )
                                    // Ticks are tinted even while hidden, so a row shown later
                                    // already carries the accent colour.
                                    tickSix.setColorFilter(
                                        Color.parseColor(
                                            theme.accentColor
                                                ?: "#FFFFFF"
                                        )
                                    )
                                    tickFive.setColorFilter(
                                        Color.parseColor(
                                            theme.accentColor
                                                ?: "#FFFFFF"
                                        )
                                    )
                                    tickThree.setColorFilter(
                                        Color.parseColor(
                                            theme.accentColor
                                                ?: "#FFFFFF"
                                        )
                                    )
                                    (if (dialog.purchaseEnabled) theme.exitColor else null).let { exitColor ->
                                        if (exitColor != null) {
                                            // The exit icon uses exit_color only when purchases
                                            // are enabled; otherwise, or when exit_color is
                                            // missing, it gets a fixed grey.
                                            iconFive.setColorFilter(Color.parseColor(exitColor))
                                        } else {
                                            iconFive.setColorFilter(Color.parseColor("#828282"))
                                        }
                                    }
                                    tickOne.setColorFilter(
                                        Color.parseColor(
                                            theme.accentColor
                                                ?: "#FFFFFF"
                                        )
                                    )
                                    tickFour.setColorFilter(
                                        Color.parseColor(
                                            theme.accentColor
                                                ?: "#FFFFFF"
                                        )
                                    )
                                    tickTwo.setColorFilter(
                                        Color.parseColor(
                                            theme.accentColor
                                                ?: "#FFFFFF"
                                        )
                                    )
                                    titleText.setTextColor(
                                        Color.parseColor(
                                            theme.accentColor
                                                ?: "#FFFFFF"
                                        )
                                    )
                                    headerText.setTextColor(
                                        Color.parseColor(
                                            theme.accentColor
                                                ?: "#FFFFFF"
                                        )
                                    )
                                    textOne.setTextColor(
                                        Color.parseColor(
                                            theme.accentColor
                                                ?: "#FFFFFF"
                                        )
                                    )
                                    descriptionText.setTextColor(
                                        Color.parseColor(
                                            theme.accentColor
                                                ?: "#FFFFFF"
                                        )
                                    )
                                    priceText.setTextColor(
                                        Color.parseColor(
                                            theme.accentColor
                                                ?: "#FFFFFF"
                                        )
                                    )
                                    textThirtyOne.setTextColor(
                                        Color.parseColor(
                                            theme.accentColor
                                                ?: "#FFFFFF"
                                        )
                                    )
                                    textThirtyThree.setTextColor(
                                        Color.parseColor(
                                            theme.accentColor
                                                ?: "#FFFFFF"
                                        )
                                    )
                                    textThirtyFour.setTextColor(
                                        Color.parseColor(
                                            theme.accentColor
                                                ?: "#FFFFFF"
                                        )
                                    )
                                }
                            }
                            // Runs after the theme is applied, because it reads the dialog's
                            // colour fields that the apply phase may have just set. All three
                            // strings must parse as colours whenever isDismissed is true.
                            if (dialog.isDismissed) {
                                // A left-to-right gradient through the primary, secondary and
                                // tertiary colours; when all three were set from metadata, that is
                                // gradient_color_1 to gradient_color_3 in that order.
                                binding.dividerThree.background = GradientDrawable(
                                    GradientDrawable.Orientation.LEFT_RIGHT,
                                    intArrayOf(
                                        Color.parseColor(dialog.primaryColor),
                                        Color.parseColor(dialog.secondaryColor),
                                        Color.parseColor(dialog.tertiaryColor)
                                    )
                                ).apply {
                                    // The corner radius is in pixels, not dp, so the rounding
                                    // looks smaller on denser screens.
                                    cornerRadius = 17f
                                }
                                // The three shimmer views appear only with the dismissed style.
                                binding.shimmerThree.visibility = View.VISIBLE
                                binding.shimmerTwo.visibility = View.VISIBLE
                                binding.shimmerOne.visibility = View.VISIBLE
                            }
                        }
                    } else {
                        // Empty metadata: readPurchaseType is called and no view is themed; this
                        // path does not use the binding.
                        dialog.readPurchaseType()
                    }
                    // Runs for every current offering, whether it was themed, left alone for lack
                    // of a binding, or had empty metadata. Launching on the main dispatcher queues
                    // fillData after the current work instead of calling it inline, and keeps it
                    // on the main thread, where views must be touched.
                    CoroutineScope(Dispatchers.Main).launch {
                        dialog.fillData()
                    }
                }
            }
        }
    }
}
