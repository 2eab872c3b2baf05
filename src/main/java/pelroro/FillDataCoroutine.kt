/*
 * Fills the purchase dialog's paywall from its loaded store packages. Each package whose base plan
 * id matches one of the theme's three plan ids writes its period and price texts into the bound
 * views, stores its formatted price in app settings, and puts its plan id into the matching slot
 * of the dialog's offers list. The plan1 branch also reads and sets the dialog's isReady,
 * isPremium and isShown flags, uses purchaseEnabled to pick the button and price wording, and
 * prepares the purchase parameters. Whatever matched, the function ends by replacing the loading
 * view with the content and making the dialog non-cancelable, so packages, offers and paywallTheme
 * must be set before it runs.
 */
package pelroro

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.Html
import android.view.View
import androidx.fragment.app.DialogFragment
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.saveAppSetting
import com.syneno.snapcial.R
import com.syneno.snapcial.databinding.DialogPurchaseBinding
import com.syneno.snapcial.fragment.PurchaseDialog
import com.syneno.snapcial.sharedText
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.models.GoogleStoreProduct
import java.util.Currency

fun fillData(purchaseDialog: PurchaseDialog) {
    val dialog: DialogFragment = purchaseDialog
    // A detached fragment returns here before any view is touched; the later requireActivity call
    // in the plan1 branch depends on this check having passed.
    if (dialog.activity == null) {
        return
    }
    // A null binding also ends the call, leaving the loading view and every text as they were.
    val binding: DialogPurchaseBinding = purchaseDialog.binding ?: return

    val purchaseButton = binding.purchaseButton
    val scrollView = binding.scrollView
    val textEleven = binding.textEleven
    val detailsLayoutTwo = binding.detailsLayoutTwo
    val titleText = binding.titleText
    val loadingView = binding.loadingView
    val thirdOptionLayout = binding.thirdOptionLayout
    val secondOptionLayout = binding.secondOptionLayout
    val firstOptionLayout = binding.firstOptionLayout
    val dividerThree = binding.dividerThree
    val textSixteen = binding.textSixteen
    val textThirteen = binding.textThirteen
    val textTwentySeven = binding.textTwentySeven
    val textTwentyEight = binding.textTwentyEight
    val textThirtySix = binding.textThirtySix
    val textThirty = binding.textThirty
    val textThirtyOne = binding.textThirtyOne
    val textThirtyTwo = binding.textThirtyTwo
    val textThirtyFour = binding.textThirtyFour
    val textThirtyThree = binding.textThirtyThree
    val textTwentyFive = binding.textTwentyFive
    val textTwenty = binding.textTwenty
    val textTwentySix = binding.textTwentySix
    val textThirtySeven = binding.textThirtySeven
    val textThirtyFive = binding.textThirtyFive
    val bannerTwo = binding.bannerTwo
    val iconFour = binding.iconFour
    val iconThree = binding.iconThree
    val iconTwo = binding.iconTwo
    val headerText = binding.headerText
    val bannerOne = binding.bannerOne

    // Sorting compares only the period's unit count, not its unit, and nulls sort first: P1Y
    // (value 1) comes before P3M (value 3). A null or empty package list skips the loop but still
    // reaches the reveal at the end.
    purchaseDialog.packages?.sortedBy { it.product.period?.value }?.takeIf { it.isNotEmpty() }?.let { sortedPackages ->
        for (aPackage in sortedPackages) {
            // Every package must carry a GoogleStoreProduct; any other product type makes this
            // cast throw.
            val googleStoreProduct = aPackage.product as GoogleStoreProduct
            val planId = googleStoreProduct.basePlanId
            // Offers is shared with the dialog. Slots 0, 1 and 2 hold the plan ids of plan1, plan2
            // and plan3, so it must already hold at least as many entries as the highest slot
            // replaced.
            val offers = purchaseDialog.offers
            // With a null paywallTheme every comparison is against null, so only a package with a
            // null base plan id would match plan1.
            if (planId == purchaseDialog.paywallTheme?.plan1) {

                // Remember whether the plan offers exactly two subscription options
                if (purchaseDialog.isReady) {
                    val subscriptionOptions = googleStoreProduct.subscriptionOptions
                    // Only refreshed while isReady is true; otherwise isPremium keeps whatever
                    // value the dialog already held.
                    purchaseDialog.isPremium = subscriptionOptions != null && subscriptionOptions.size == 2
                }

                // Plans with a three-day pricing phase get the trial texts
                val subscriptionOptions1 = googleStoreProduct.subscriptionOptions
                // Any pricing phase of any option billed every three days sets isShown. Nothing
                // here sets it back to false, so a true value from an earlier call stays.
                subscriptionOptions1?.forEach { option ->
                    option.pricingPhases.forEach { phase ->
                        val iso8601 = phase.billingPeriod.iso8601
                        if (iso8601 == "P3D") {
                            purchaseDialog.isShown = true
                        }
                    }
                }

                // The branch order below gives isPremium priority over isShown, and the
                // plain-price branch runs only when both are false.
                if (purchaseDialog.purchaseEnabled) {
                    val isPremium = purchaseDialog.isPremium
                    // Both the isPremium and isShown branches fall back to "Continue" when the
                    // theme has no freeButtonText.
                    val freeButtonText = purchaseDialog.paywallTheme?.freeButtonText ?: "Continue"

                    if (isPremium) {
                        purchaseButton.text = freeButtonText
                        val subscriptionOptions = googleStoreProduct.subscriptionOptions

                        // The price texts are only rewritten when there are exactly two options;
                        // otherwise only the button text changes.
                        if (subscriptionOptions != null && subscriptionOptions.size == 2) {
                            val stringBuilder = StringBuilder()
                            val exitColor = purchaseDialog.paywallTheme?.exitColor ?: "#878787"
                            // Phase 1 of option 0 is shown struck through and phase 0 as the
                            // first-week price, so option 0 needs at least two pricing phases or
                            // get(1) throws.
                            val formatted = googleStoreProduct.subscriptionOptions?.get(0)?.pricingPhases?.get(1)?.price?.formatted
                            val priceBuilder = stringBuilder.append("<span style='color: $exitColor;'><strike><b>$formatted</b></strike></span>")
                            val formatted2 =
                                googleStoreProduct.subscriptionOptions?.get(0)?.pricingPhases?.get(0)?.price?.formatted
                            val finalPriceText = " <b>$formatted2 for 1 week"
                            // Flag 0 is the legacy HTML mode. With phase 0 at $1.99 and phase 1 at
                            // $4.99 this shows a struck, colored "$4.99" followed by a bold "$1.99
                            // for 1 week", and textThirtyFour then reads "then $4.99/week".
                            textThirtyThree.text = Html.fromHtml(priceBuilder.append(finalPriceText).toString(), 0)
                            textThirtyFour.visibility = View.VISIBLE
                            val formatted3 =
                                googleStoreProduct.subscriptionOptions?.get(0)?.pricingPhases?.get(1)?.price?.formatted
                            textThirtyFour.text = "then $formatted3/week"
                        }
                    } else if (purchaseDialog.isShown) {
                        // The trial branch texts are plain strings, so their line break is a "\n"
                        // rather than HTML.
                        purchaseButton.text = freeButtonText
                        // Currency.getInstance throws for a code it does not know, and the symbol
                        // it gives depends on the default locale.
                        val currency = Currency.getInstance(googleStoreProduct.price.currencyCode)
                        val symbol = currency.symbol
                        // Long division drops the fraction before the conversion: 1599990000
                        // micros becomes 1599, then 1599.0.
                        val amount = (googleStoreProduct.price.amountMicros / 1000000).toDouble()
                        val amountText = amount.toString()
                        val priceBuilder = StringBuilder()
                        val period = googleStoreProduct.period
                        if (period != null) {
                            // Per-unit cost: P1Y, P3M and P6M divide the amount by 12, 3 and 6 to
                            // give a monthly figure. With a yearly amount of 119.0 this appends "$
                            // 9.92 / month". The "%.2f" format follows the default locale, so the
                            // decimal mark can be a comma.
                            when (period.iso8601) {
                                "P1Y" -> {
                                    priceBuilder.append("$symbol ${String.format("%.2f", amount / 12)} / month")
                                }

                                "P3M" -> {
                                    priceBuilder.append("$symbol ${String.format("%.2f", amount / 3)} / month")
                                }

                                "P1M" -> {
                                    // Monthly plans are shown per day over 28 days: 280.0 gives
                                    // "10.00 / day".
                                    priceBuilder.append("$symbol ${String.format("%.2f", amount / 28)} / day")
                                }

                                "P6M" -> {
                                    priceBuilder.append("$symbol ${String.format("%.2f", amount / 6)} / month")
                                }

                                else -> {
                                    // Any other period is read as a count of weeks and shown per
                                    // day. P1W with 70.0 gives 10.00, while a P3D period would
                                    // divide by 21.
                                    priceBuilder.append("$symbol ${String.format("%.2f", amount / (period.value * 7))} / day")
                                }
                            }
                            // Each billing word ends with the closing parenthesis opened by the
                            // "(" appended just below.
                            val billing = when (period.iso8601) {

                                "P1Y" -> "yearly after trial)"

                                "P3M" -> "quarterly after trial)"

                                "P1M" -> "monthly after trial)"

                                "P6M" -> "half yearly after trial)"

                                else -> "weekly after trial)"
                            }
                            // Completes, for example, "$ 9.92 / month\n($ 119.0 billed yearly
                            // after trial)". The whole amount keeps its one decimal place from
                            // Double.toString.
                            priceBuilder.append("\n(" + symbol + " " + amountText + " billed " + billing)

                            val text2 = priceBuilder.toString()
                            textThirtyOne.text = "then $text2"
                            // Both price texts get the same string, each prefixed with "then".
                            textThirtyThree.text = "then $text2"
                        }
                    } else {
                        // The plain-price branch uses the theme's buttonText instead of
                        // freeButtonText, with the same "Continue" fallback.
                        purchaseButton.text = purchaseDialog.paywallTheme?.buttonText ?: "Continue"
                        val currency2 = Currency.getInstance(googleStoreProduct.price.currencyCode)
                        val symbol2 = currency2.symbol
                        val amount2 = (googleStoreProduct.price.amountMicros / 1000000).toDouble()
                        val amountText2 = amount2.toString()
                        val priceBuilder2 = StringBuilder()
                        val period = googleStoreProduct.period
                        if (period != null) {
                            when (period.iso8601) {
                                "P1Y" -> {
                                    priceBuilder2.append("$symbol2 ${String.format("%.2f", amount2 / 12)} / month")
                                }

                                "P3M" -> {
                                    priceBuilder2.append("$symbol2 ${String.format("%.2f", amount2 / 3)} / month")
                                }

                                "P1M" -> {
                                    priceBuilder2.append("$symbol2 ${String.format("%.2f", amount2 / 28)} / day")
                                }

                                "P6M" -> {
                                    priceBuilder2.append("$symbol2 ${String.format("%.2f", amount2 / 6)} / month")
                                }

                                else -> {
                                    priceBuilder2.append("$symbol2 ${String.format("%.2f", amount2 / (period.value * 7))} / day")
                                }
                            }
                            // Only the weekly fallback string closes the bold tag that the line
                            // below opens.
                            val billing2 = when (period.iso8601) {

                                "P1Y" -> "yearly)"

                                "P3M" -> "quarterly)"

                                "P1M" -> "monthly)"

                                "P6M" -> "half yearly)"

                                else -> "weekly)</b>"
                            }
                            // Here "<br>" is the line break because the result goes through
                            // Html.fromHtml. A yearly 119.0 plan gives "$ 9.92 / month<br><b>($
                            // 119.0 billed yearly)".
                            priceBuilder2.append("<br><b>($symbol2 $amountText2 billed $billing2")
                            val finalPriceText2 = priceBuilder2.toString()

                            textThirtyOne.text = Html.fromHtml(finalPriceText2, 0)
                            textThirtyThree.text = Html.fromHtml(finalPriceText2, 0)
                        }
                    }

                    // Removing and then inserting at slot 0 replaces plan1's slot and keeps the
                    // other slots in place. An empty offers list makes removeAt throw. A null
                    // planId is stored as an empty string.
                    offers.removeAt(0)
                    offers.add(0, planId ?: "")
                } else {

                    // Purchase-disabled path: shows the first banner and marks iconFour as
                    // checked.
                    bannerOne.visibility = View.VISIBLE
                    iconFour.setBackgroundResource(R.drawable.ic_baseline_check_circle_24)

                    if (purchaseDialog.isDismissed) {
                        // When isDismissed is set, only the third option stays highlighted. The
                        // other two icons and layouts are switched to their unselected drawables.
                        iconThree.setBackgroundResource(R.drawable.ic_baseline_radio_button_unchecked)
                        iconTwo.setBackgroundResource(R.drawable.ic_baseline_radio_button_unchecked)
                        // Transparent fill (color 0), 17 px corners and a 2 px outline in
                        // primaryColor. Color.parseColor throws if primaryColor is not a parsable
                        // color string.
                        val thirdSelected = GradientDrawable().apply {
                            setColor(0)
                            cornerRadius = 17f
                            setStroke(2, Color.parseColor(purchaseDialog.primaryColor))
                        }
                        thirdOptionLayout.background = thirdSelected
                        secondOptionLayout.setBackgroundResource(R.drawable.purchase_deselection)
                        firstOptionLayout.setBackgroundResource(R.drawable.purchase_deselection)
                    } else {
                        // Without isDismissed, only the two icons are greyed, and the option
                        // layouts keep their current backgrounds.
                        iconThree.setBackgroundResource(R.drawable.ic_baseline_radio_button_unchecked_gray)
                        iconTwo.setBackgroundResource(R.drawable.ic_baseline_radio_button_unchecked_gray)
                    }

                    if (purchaseDialog.isShown) {
                        // A theme without subscriptionDays leaves the button with empty text.
                        purchaseButton.text = purchaseDialog.paywallTheme?.subscriptionDays
                    } else {
                        purchaseButton.text = purchaseDialog.getString(R.string.txt_continue)
                    }

                    dividerThree.visibility = View.VISIBLE

                    thirdOptionLayout.visibility = View.VISIBLE

                    val productPrice = googleStoreProduct.price
                    val d = productPrice.amountMicros / 1000000

                    thirdOptionLayout.visibility = View.VISIBLE
                    // The formatted price is saved under key 48, the same key read back below for
                    // textTwentyFive and textThirtyFive. sharedText keeps the currency code of the
                    // last matched package.
                    saveAppSetting(48, googleStoreProduct.price.formatted)
                    sharedText = googleStoreProduct.price.currencyCode

                    val period8 = googleStoreProduct.period
                    if (period8 != null) {
                        // P1Y is always labelled "12 Months", while the others use the unit count.
                        // The week fallback keeps the singular, so a value of 2 reads "2 Week".
                        textSixteen.text = when (period8.iso8601) {

                            "P1Y" -> "12 Months"

                            "P3M" -> "${period8.value} Months"

                            "P1M" -> "${period8.value} Month"

                            "P6M" -> "${period8.value} Months"

                            else -> "${period8.value} Week"
                        }
                        textThirtySix.text = when (period8.iso8601) {

                            "P1Y" -> "Yearly"

                            "P3M" -> "Quarterly"

                            "P1M" -> "Monthly"

                            "P6M" -> "Half Yearly"

                            else -> "Weekly"
                        } + " Subscription"
                        // The fixed string is used when there is no DAO or no stored value for key
                        // 48.
                        val html17 = RoomDatabaseGst.getAppSettingsDao()?.getValue(48) ?: "₹1600"

                        // The stored formatted price is followed by a period suffix, for example
                        // "<price> / Yearly". textThirtyFive below uses the shorter "/ year"
                        // style.
                        textTwentyFive.text =
                            html17 + " " + when (period8.iso8601) {

                                "P1Y" -> "/ Yearly"

                                "P3M" -> "/ Quarterly"

                                "P1M" -> "/ Monthly"

                                "P6M" -> "/ Half Yearly"

                                else -> "/ Weekly"
                            }
                        val html18 = RoomDatabaseGst.getAppSettingsDao()?.getValue(48) ?: "₹1600"

                        textThirtyFive.text =
                            html18 + " " + when (period8.iso8601) {

                                "P1Y" -> "/ year"

                                "P3M" -> "/ 3 month"

                                "P1M" -> "/ month"

                                "P6M" -> "/ 6 month"

                                else -> "/ week"
                            }
                    }
                    Currency.getInstance(sharedText).symbol

                    offers.removeAt(0)
                    offers.add(0, planId ?: "")
                }

                // Only a plan1 match selects a package and builds the purchase parameters, always
                // from its first subscription option. The plan2 and plan3 packages are displayed
                // but not preselected.
                val pricingPhases = googleStoreProduct.subscriptionOptions
                if (pricingPhases != null) {
                    purchaseDialog.selectedPackage = aPackage
                    purchaseDialog.purchaseParamsBuilder =
                        PurchaseParams.Builder(purchaseDialog.requireActivity(), pricingPhases[0])
                }
            } else if (planId == purchaseDialog.paywallTheme?.plan2) {
                // The plan2 branch reveals the second option and stores its formatted price under
                // key 49.
                textEleven.visibility = View.VISIBLE
                secondOptionLayout.visibility = View.VISIBLE
                saveAppSetting(49, googleStoreProduct.price.formatted)
                sharedText = googleStoreProduct.price.currencyCode
                val period9 = googleStoreProduct.period
                if (period9 != null) {
                    textTwentySeven.text = when (period9.iso8601) {

                        "P1Y" -> "12 Months"

                        "P3M" -> "${period9.value} Months"

                        "P1M" -> "${period9.value} Month"

                        "P6M" -> "${period9.value} Months"

                        else -> "${period9.value} Week"
                    }
                    textTwentyEight.text = when (period9.iso8601) {

                        "P1Y" -> "Yearly"

                        "P3M" -> "Quarterly"

                        "P1M" -> "Monthly"

                        "P6M" -> "Half Yearly"

                        else -> "Weekly"
                    } + " Subscription"

                    // This fallback, unlike the other two plans, carries no currency symbol.
                    val html20 = RoomDatabaseGst.getAppSettingsDao()?.getValue(49) ?: "600"

                    textTwenty.text =
                        html20 + " " + when (period9.iso8601) {

                            "P1Y" -> "/ Yearly"

                            "P3M" -> "/ Quarterly"

                            "P1M" -> "/ Monthly"

                            "P6M" -> "/ Half Yearly"

                            else -> "/ Weekly"
                        }
                    val html21 = RoomDatabaseGst.getAppSettingsDao()?.getValue(49) ?: "600"

                    textTwentySix.text =
                        html21 + " " + when (period9.iso8601) {

                            "P1Y" -> "/ year"

                            "P3M" -> "/ 3 month"

                            "P1M" -> "/ month"

                            "P6M" -> "/ 6 month"

                            else -> "/ week"
                        }
                }
                Currency.getInstance(sharedText).symbol
                // Replaces slot 1, so offers needs at least two entries.
                offers.removeAt(1)
                offers.add(1, planId ?: "")
                val d4 = googleStoreProduct.price.amountMicros / 1000000
            } else if (planId == purchaseDialog.paywallTheme?.plan3) {
                // The plan3 branch reveals the first option layout and its banner, and saves its
                // formatted price under key 47.
                bannerTwo.visibility = View.VISIBLE
                firstOptionLayout.visibility = View.VISIBLE
                saveAppSetting(47, googleStoreProduct.price.formatted)
                // Key 49 is also written by the plan2 branch, here with plan3's whole-unit amount,
                // for example "1599". The value left afterwards depends on which of the two
                // packages comes later in the sort, while plan2's texts read key 49 right after
                // its own write.
                saveAppSetting(49, (googleStoreProduct.price.amountMicros / 1000000).toString())
                sharedText = googleStoreProduct.price.currencyCode
                val period10 = googleStoreProduct.period
                if (period10 != null) {
                    textThirteen.text = when (period10.iso8601) {

                        "P1Y" -> "12 Months"

                        "P3M" -> "${period10.value} Months"

                        "P1M" -> "${period10.value} Month"

                        "P6M" -> "${period10.value} Months"

                        else -> "${period10.value} Week"
                    }
                    textThirtyTwo.text = when (period10.iso8601) {

                        "P1Y" -> "Yearly"

                        "P3M" -> "Quarterly"

                        "P1M" -> "Monthly"

                        "P6M" -> "Half Yearly"

                        else -> "Weekly"
                    } + " Subscription"

                    // Falls back to the fixed string when there is no DAO or no value for key 47.
                    val html23 = RoomDatabaseGst.getAppSettingsDao()?.getValue(47) ?: "₹3000"
                    textThirty.text =
                        html23 + " " + when (period10.iso8601) {

                            "P1Y" -> "/ Yearly"

                            "P3M" -> "/ Quarterly"

                            "P1M" -> "/ Monthly"

                            "P6M" -> "/ Half Yearly"

                            else -> "/ Weekly"
                        }
                    val html24 = RoomDatabaseGst.getAppSettingsDao()?.getValue(47) ?: "₹3000"
                    textThirtySeven.text =
                        html24 + " " + when (period10.iso8601) {

                            "P1Y" -> "/ year"

                            "P3M" -> "/ 3 month"

                            "P1M" -> "/ month"

                            "P6M" -> "/ 6 month"

                            else -> "/ week"
                        }
                }
                Currency.getInstance(sharedText).symbol
                // Replaces slot 2, so offers needs at least three entries.
                offers.removeAt(2)
                offers.add(2, planId ?: "")
                val d7 = googleStoreProduct.price.amountMicros / 1000000
            }
        }
    }

    // The reveal runs even when no package matched, which can show option layouts whose texts were
    // never filled.
    loadingView.visibility = View.GONE
    scrollView.visibility = View.VISIBLE
    purchaseButton.visibility = View.VISIBLE
    // The title is shown only when the header text is gone.
    if (headerText.visibility == View.GONE) {
        titleText.visibility = View.VISIBLE
    }
    detailsLayoutTwo.visibility = View.VISIBLE
    loadingView.visibility = View.GONE
    // Makes the underlying Dialog non-cancelable after the content is shown, so the back key no
    // longer cancels it.
    dialog.dialog?.setCancelable(false)
}
