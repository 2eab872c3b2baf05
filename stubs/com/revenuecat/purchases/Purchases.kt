// Stand-in for RevenueCat's com.revenuecat.purchases.Purchases (no billing service here).
// Billing answers unpaid: the customer info comes from BillingState (no active entitlement),
// a purchase always ends cancelled by the user, a restore finds nothing new. The offerings are
// plain placeholder packages (weekly, monthly, three-month, six-month, annual with a 3-day free
// trial, lifetime) so a paywall has something to list; product ids are the app's string
// resources named below when it has them. Offering "20-to-40" (what PurchaseNewDialog reads)
// holds the weekly, monthly and annual packages with the metadata keys that dialog themes from.
package com.revenuecat.purchases

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.revenuecat.purchases.interfaces.PurchaseCallback
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback
import com.revenuecat.purchases.interfaces.UpdatedCustomerInfoListener
import com.revenuecat.purchases.models.GoogleStoreProduct
import com.revenuecat.purchases.models.GoogleSubscriptionOption
import com.revenuecat.purchases.models.Period
import com.revenuecat.purchases.models.Price
import com.revenuecat.purchases.models.PricingPhase
import com.revenuecat.purchases.models.RecurrenceMode
import com.revenuecat.purchases.models.SubscriptionOptions
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

class Purchases private constructor(private val configuration: PurchasesConfiguration) {

    private val mainHandler = Handler(Looper.getMainLooper())
    private val offerings: Offerings by lazy { placeholderOfferings(configuration.context) }

    val appUserID: String get() = configuration.appUserID ?: BillingState.customerInfo.originalAppUserId

    /** Setting a listener hands it the current customer info at once (on the main thread). */
    var updatedCustomerInfoListener: UpdatedCustomerInfoListener? = null
        set(value) {
            field = value
            if (value != null) post { value.onReceived(BillingState.customerInfo) }
        }

    fun getOfferings(listener: ReceiveOfferingsCallback) = post { listener.onReceived(offerings) }

    fun getCustomerInfo(callback: ReceiveCustomerInfoCallback) = post { callback.onReceived(BillingState.customerInfo) }

    /** No store can be reached: every purchase ends as cancelled by the user. */
    fun purchase(purchaseParams: PurchaseParams, callback: PurchaseCallback) = post {
        callback.onError(PurchasesError(PurchasesErrorCode.PurchaseCancelledError, "No store in this build"), true)
    }

    /** Answers with the customer info as it stands (unpaid unless a test set it otherwise). */
    fun restorePurchases(callback: ReceiveCustomerInfoCallback) = post {
        val info = BillingState.customerInfo
        callback.onReceived(info)
        updatedCustomerInfoListener?.onReceived(info)
    }

    fun syncPurchases() {}

    private fun post(block: () -> Unit) {
        mainHandler.post(block)
    }

    companion object {
        private var backingInstance: Purchases? = null

        @JvmStatic
        val isConfigured: Boolean get() = backingInstance != null

        /** @throws UninitializedPropertyAccessException before [configure]. */
        @JvmStatic
        val sharedInstance: Purchases
            get() = backingInstance
                ?: throw UninitializedPropertyAccessException("Purchases.configure must be called first")

        @JvmStatic
        fun configure(configuration: PurchasesConfiguration): Purchases =
            Purchases(configuration).also { backingInstance = it }

        private class Plan(
            val identifier: String,
            val type: PackageType,
            val productIdResource: String?,
            val iso8601: String?,
            val amountMicros: Long,
            val freeTrial: String? = null,
        )

        private val plans = listOf(
            Plan("weekly", PackageType.WEEKLY, null, "P1W", 1_990_000),
            Plan("monthly", PackageType.MONTHLY, "monthly_subscription_id", "P1M", 4_990_000),
            Plan("three_month", PackageType.THREE_MONTH, "quarterly_subscription_id", "P3M", 11_990_000),
            Plan("six_month", PackageType.SIX_MONTH, "half_year_subscription_id", "P6M", 19_990_000),
            Plan("annual", PackageType.ANNUAL, "yearly_subscription_id", "P1Y", 29_990_000, "P3D"),
            Plan("lifetime", PackageType.LIFETIME, "one_time_purchase_id", null, 49_990_000),
        )

        /** Plain theme values; lists are ArrayLists, as the dialog casts them. */
        private val paywallMetadata: Map<String, Any> = mapOf(
            "background_color" to "#FFFFFF",
            "other_text_color" to "#616161",
            "benefits" to mapOf("benefits_text" to arrayListOf("All templates, stickers and effects", "No ads", "No watermark")),
            "common_background_card" to mapOf("start_color" to "#7E5DFD", "end_color" to "#7251F6"),
            "plans_object" to mapOf("plan_id" to arrayListOf("weekly", "monthly", "annual:free-trial")),
            "button_theme" to mapOf("button_text" to mapOf("en" to "Continue")),
        )

        private fun price(amountMicros: Long): Price {
            val format = NumberFormat.getCurrencyInstance(Locale.US)
            format.currency = Currency.getInstance("USD")
            return Price(format.format(amountMicros / 1_000_000.0), amountMicros, "USD")
        }

        private fun placeholderOfferings(context: Context): Offerings {
            val packages = plans.map { plan ->
                val resId = plan.productIdResource?.let {
                    context.resources.getIdentifier(it, "string", context.packageName)
                } ?: 0
                val productId = if (resId != 0) context.getString(resId) else plan.identifier
                val fullPrice = price(plan.amountMicros)
                val product = if (plan.iso8601 == null) {
                    GoogleStoreProduct(productId, null, ProductType.INAPP, fullPrice, plan.identifier,
                        plan.identifier, plan.identifier, null, null, null, "default")
                } else {
                    val period = Period.create(plan.iso8601)
                    val phases = listOfNotNull(
                        plan.freeTrial?.let {
                            PricingPhase(Period.create(it), RecurrenceMode.FINITE_RECURRING, 1, price(0))
                        },
                        PricingPhase(period, RecurrenceMode.INFINITE_RECURRING, null, fullPrice),
                    )
                    val option = GoogleSubscriptionOption(productId, plan.identifier,
                        if (plan.freeTrial != null) "free-trial" else null, phases, presentedOfferingIdentifier = "default")
                    GoogleStoreProduct(productId, plan.identifier, ProductType.SUBS, fullPrice, plan.identifier,
                        plan.identifier, plan.identifier, period, SubscriptionOptions(listOf(option)), option, "default")
                }
                Package(plan.identifier, plan.type, product, "default")
            }
            val current = Offering("default", "Placeholder offering", emptyMap(), packages)
            val byId = packages.associateBy { it.identifier }
            val paywall = Offering("20-to-40", "Paywall offering", paywallMetadata,
                ArrayList(listOf("weekly", "monthly", "annual").map { byId.getValue(it).copy(offering = "20-to-40") }))
            return Offerings(current, mapOf(current.identifier to current, paywall.identifier to paywall))
        }
    }
}
