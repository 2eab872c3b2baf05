/*
 * Handles taps on a purchase dialog's three plan options and its purchase button, with the
 * behaviour fixed by a selector. For selectors 0 to 2 it finds the package whose base plan ID
 * equals the matching entry of the dialog's offers, stores it and a PurchaseParams.Builder on the
 * dialog, restyles the option rows and then clicks the purchase button. Any other selector builds
 * the stored params and starts a RevenueCat purchase, or reports failure and dismisses the dialog
 * when none is stored. The dialog's selectedPackage and purchaseParamsBuilder carry a selection to
 * the later purchase.
 */
package pelroro

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.Toast

import com.syneno.snapcial.R
import com.syneno.snapcial.databinding.DialogPurchaseBinding
import com.syneno.snapcial.fragment.PurchaseDialog
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.purchaseWith
import com.revenuecat.purchases.models.GoogleStoreProduct

/**
 * One instance serves one view; selectors 0, 1 and 2 highlight the third, second and first option
 * rows respectively, so the offers index runs opposite to the row names.
 */
class PurchaseOptionClickListener(
    val dialog: PurchaseDialog,
    val binding: DialogPurchaseBinding,
    val selector: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (selector) {
            0 -> {
                // Packages are sorted by price in micros, cheapest first, and a null or empty list
                // skips the search. Every match overwrites the previous one, so if two packages
                // share the base plan ID, say at 1,990,000 and 4,990,000 micros, the dearer one
                // ends up selected.
                val sortedPackages = dialog.packages?.sortedBy { it.product.price.amountMicros }
                    ?.takeIf { it.isNotEmpty() }
                if (sortedPackages != null) {
                    // Each product must be a GoogleStoreProduct, since the cast throws otherwise,
                    // and offers needs at least one entry.
                    sortedPackages.forEach { packageItem ->
                        if (dialog.offers[0] == (packageItem.product as GoogleStoreProduct).basePlanId) {
                            dialog.selectedPackage = packageItem
                            // The builder takes the package's first subscription option, which
                            // must be non-null; if no package matches, selectedPackage and this
                            // builder keep their earlier values.
                            dialog.purchaseParamsBuilder = PurchaseParams.Builder(
                                dialog.requireActivity(),
                                packageItem.product.subscriptionOptions!!.get(0),
                            )
                        }
                    }
                }
                // Only option 0 varies its label: when isShown is true it takes the paywall
                // theme's subscription days, null if there is no theme, otherwise the continue
                // string.
                val daysString = if (dialog.isShown) {
                    dialog.paywallTheme?.subscriptionDays
                } else {
                    dialog.getString(R.string.txt_continue)
                }
                binding.purchaseButton.text = daysString
                // When isDismissed is true the rows are styled from the dialog's colour strings;
                // otherwise fixed drawables mark the chosen row with purchase_line and the rest
                // with purchase_line_deselect.
                if (dialog.isDismissed) {
                    // Only this option sets the shimmer views visible; the other options leave
                    // them as they are.
                    binding.shimmerTwo.visibility = View.VISIBLE
                    binding.shimmerThree.visibility = View.VISIBLE
                    binding.shimmerOne.visibility = View.VISIBLE
                    binding.dividerTwo.visibility = View.GONE
                    binding.dividerThree.visibility = View.VISIBLE
                    binding.dividerOne.visibility = View.GONE
                    binding.textFour.visibility = View.VISIBLE
                    binding.textThree.visibility = View.GONE
                    binding.textTwo.visibility = View.GONE
                    // Color.parseColor throws IllegalArgumentException on any colour string it
                    // cannot parse, so all three theme colours must be valid; the gradient runs
                    // left to right with 17-pixel corners.
                    binding.dividerThree.background = GradientDrawable(
                        GradientDrawable.Orientation.LEFT_RIGHT,
                        intArrayOf(
                            Color.parseColor(dialog.primaryColor),
                            Color.parseColor(dialog.secondaryColor),
                            Color.parseColor(dialog.tertiaryColor),
                        ),
                    ).apply { cornerRadius = 17f }
                    // The chosen row gets a transparent fill and a 2-pixel stroke in the primary
                    // colour.
                    binding.thirdOptionLayout.background = GradientDrawable().apply {
                        setColor(Color.TRANSPARENT)
                        cornerRadius = 17f
                        setStroke(2, Color.parseColor(dialog.primaryColor))
                    }
                    binding.secondOptionLayout.setBackgroundResource(R.drawable.purchase_deselection)
                    binding.firstOptionLayout.setBackgroundResource(R.drawable.purchase_deselection)
                    binding.iconThree.setBackgroundResource(R.drawable.ic_baseline_radio_button_unchecked)
                    binding.iconTwo.setBackgroundResource(R.drawable.ic_baseline_radio_button_unchecked)
                } else {
                    binding.thirdOptionLayout.setBackgroundResource(R.drawable.purchase_line)
                    binding.secondOptionLayout.setBackgroundResource(R.drawable.purchase_line_deselect)
                    binding.firstOptionLayout.setBackgroundResource(R.drawable.purchase_line_deselect)
                    binding.iconThree.setBackgroundResource(R.drawable.ic_baseline_radio_button_unchecked_gray)
                    binding.iconTwo.setBackgroundResource(R.drawable.ic_baseline_radio_button_unchecked_gray)
                }
                // The check icon is set after both branches, so the chosen option is marked
                // whatever isDismissed is.
                binding.iconFour.setBackgroundResource(R.drawable.ic_baseline_check_circle_24)
                // performClick runs the purchase button's click listener synchronously, after
                // selectedPackage and purchaseParamsBuilder are stored, so that listener sees the
                // new choice.
                binding.purchaseButton.performClick()
            }

            1 -> {
                // Same lookup as option 0 but against offers[1], so offers must hold at least two
                // entries.
                val sortedPackages = dialog.packages?.sortedBy { it.product.price.amountMicros }
                    ?.takeIf { it.isNotEmpty() }
                if (sortedPackages != null) {
                    sortedPackages.forEach { packageItem ->
                        if (dialog.offers[1] == (packageItem.product as GoogleStoreProduct).basePlanId) {
                            dialog.selectedPackage = packageItem
                            dialog.purchaseParamsBuilder = PurchaseParams.Builder(
                                dialog.requireActivity(),
                                packageItem.product.subscriptionOptions!!.get(0),
                            )
                        }
                    }
                }
                // Options 1 and 2 always show the continue string, whatever isShown is.
                binding.purchaseButton.text = dialog.getString(R.string.txt_continue)
                if (dialog.isDismissed) {
                    binding.dividerTwo.visibility = View.VISIBLE
                    binding.dividerThree.visibility = View.GONE
                    binding.dividerOne.visibility = View.GONE
                    binding.textFour.visibility = View.GONE
                    binding.textThree.visibility = View.VISIBLE
                    binding.textTwo.visibility = View.GONE
                    binding.dividerThree.background = GradientDrawable(
                        GradientDrawable.Orientation.LEFT_RIGHT,
                        intArrayOf(
                            Color.parseColor(dialog.primaryColor),
                            Color.parseColor(dialog.secondaryColor),
                            Color.parseColor(dialog.tertiaryColor),
                        ),
                    ).apply { cornerRadius = 17f }
                    binding.secondOptionLayout.background = GradientDrawable().apply {
                        setColor(Color.TRANSPARENT)
                        cornerRadius = 17f
                        setStroke(2, Color.parseColor(dialog.primaryColor))
                    }
                    binding.thirdOptionLayout.setBackgroundResource(R.drawable.purchase_deselection)
                    binding.firstOptionLayout.setBackgroundResource(R.drawable.purchase_deselection)
                    // The accent colour darkens the label's existing background, which must be
                    // non-null here; option 2 uses SRC_ATOP instead.
                    binding.textThree.background.setColorFilter(
                        Color.parseColor(dialog.accentColor),
                        PorterDuff.Mode.DARKEN,
                    )
                    binding.iconFour.setBackgroundResource(R.drawable.ic_baseline_radio_button_unchecked)
                    binding.iconTwo.setBackgroundResource(R.drawable.ic_baseline_radio_button_unchecked)
                } else {
                    binding.secondOptionLayout.setBackgroundResource(R.drawable.purchase_line)
                    binding.thirdOptionLayout.setBackgroundResource(R.drawable.purchase_line_deselect)
                    binding.firstOptionLayout.setBackgroundResource(R.drawable.purchase_line_deselect)
                    binding.iconFour.setBackgroundResource(R.drawable.ic_baseline_radio_button_unchecked_gray)
                    binding.iconTwo.setBackgroundResource(R.drawable.ic_baseline_radio_button_unchecked_gray)
                }
                binding.iconThree.setBackgroundResource(R.drawable.ic_baseline_check_circle_24)
                binding.purchaseButton.performClick()
            }

            2 -> {
                // Same lookup against offers[2], so offers must hold at least three entries.
                val sortedPackages = dialog.packages?.sortedBy { it.product.price.amountMicros }
                    ?.takeIf { it.isNotEmpty() }
                if (sortedPackages != null) {
                    sortedPackages.forEach { packageItem ->
                        if (dialog.offers[2] == (packageItem.product as GoogleStoreProduct).basePlanId) {
                            dialog.selectedPackage = packageItem
                            dialog.purchaseParamsBuilder = PurchaseParams.Builder(
                                dialog.requireActivity(),
                                packageItem.product.subscriptionOptions!!.get(0),
                            )
                        }
                    }
                }
                binding.purchaseButton.text = dialog.getString(R.string.txt_continue)
                if (dialog.isDismissed) {
                    binding.dividerTwo.visibility = View.GONE
                    binding.dividerThree.visibility = View.GONE
                    binding.dividerOne.visibility = View.VISIBLE
                    binding.textFour.visibility = View.GONE
                    binding.textThree.visibility = View.GONE
                    binding.textTwo.visibility = View.VISIBLE
                    binding.thirdOptionLayout.setBackgroundResource(R.drawable.purchase_deselection)
                    binding.secondOptionLayout.setBackgroundResource(R.drawable.purchase_deselection)
                    binding.dividerOne.background = GradientDrawable(
                        GradientDrawable.Orientation.LEFT_RIGHT,
                        intArrayOf(
                            Color.parseColor(dialog.primaryColor),
                            Color.parseColor(dialog.secondaryColor),
                            Color.parseColor(dialog.tertiaryColor),
                        ),
                    ).apply { cornerRadius = 17f }
                    binding.firstOptionLayout.background = GradientDrawable().apply {
                        setColor(Color.TRANSPARENT)
                        cornerRadius = 17f
                        setStroke(2, Color.parseColor(dialog.primaryColor))
                    }
                    binding.textTwo.background.setColorFilter(
                        Color.parseColor(dialog.accentColor),
                        PorterDuff.Mode.SRC_ATOP,
                    )
                    binding.iconFour.setBackgroundResource(R.drawable.ic_baseline_radio_button_unchecked)
                    binding.iconThree.setBackgroundResource(R.drawable.ic_baseline_radio_button_unchecked)
                } else {
                    binding.firstOptionLayout.setBackgroundResource(R.drawable.purchase_line)
                    binding.thirdOptionLayout.setBackgroundResource(R.drawable.purchase_line_deselect)
                    binding.secondOptionLayout.setBackgroundResource(R.drawable.purchase_line_deselect)
                    binding.iconFour.setBackgroundResource(R.drawable.ic_baseline_radio_button_unchecked_gray)
                    binding.iconThree.setBackgroundResource(R.drawable.ic_baseline_radio_button_unchecked_gray)
                }
                binding.iconTwo.setBackgroundResource(R.drawable.ic_baseline_check_circle_24)
                binding.purchaseButton.performClick()
            }

            else -> {
                // Any selector other than 0 to 2 acts as the purchase button, using the builder
                // left by the last option chosen.
                val purchaseParams = dialog.purchaseParamsBuilder
                if (purchaseParams != null) {
                    // The result arrives through callbacks: failures, with the user-cancelled
                    // flag, go to PurchaseDialog.showError, and success passes the transaction and
                    // customer info to dialog.showSuccess.
                    Purchases.sharedInstance.purchaseWith(
                        purchaseParams.build(),
                        onError = { error, userCancelled -> PurchaseDialog.showError(error, userCancelled) },
                        onSuccess = { storeTransaction, customerInfo ->
                            dialog.showSuccess(storeTransaction, customerInfo)
                        },
                    )
                    // Returning here keeps the toast and dismissal below for the case with no
                    // stored builder.
                    return
                }
                // With no builder stored, a short toast appears, onPurchase, if set, receives
                // false and the dialog's source, and the dialog is dismissed.
                Toast.makeText(dialog.requireContext(), "Error", Toast.LENGTH_SHORT).show()
                dialog.onPurchase?.invoke(false, dialog.source)
                dialog.dismiss()
            }
        }
        return
    }
}
