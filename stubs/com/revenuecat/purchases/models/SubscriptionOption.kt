// Stand-in for RevenueCat's com.revenuecat.purchases.models.SubscriptionOption,
// GoogleSubscriptionOption and SubscriptionOptions (no billing service here).
package com.revenuecat.purchases.models

/** A way to buy a subscription: a base plan or an offer, with its pricing phases. */
interface SubscriptionOption {
    val id: String
    val pricingPhases: List<PricingPhase>
    val tags: List<String>
    val presentedOfferingIdentifier: String?

    /** Period of the full-price phase. */
    val billingPeriod: Period? get() = fullPricePhase?.billingPeriod
    val isBasePlan: Boolean get() = pricingPhases.size == 1
    val fullPricePhase: PricingPhase? get() = pricingPhases.lastOrNull()
    val freePhase: PricingPhase? get() = pricingPhases.dropLast(1).firstOrNull { it.price.amountMicros == 0L }
    val introPhase: PricingPhase? get() = pricingPhases.dropLast(1).firstOrNull { it.price.amountMicros > 0L }
}

data class GoogleSubscriptionOption(
    val productId: String,
    val basePlanId: String,
    val offerId: String?,
    override val pricingPhases: List<PricingPhase>,
    override val tags: List<String> = emptyList(),
    override val presentedOfferingIdentifier: String? = null,
) : SubscriptionOption {
    override val id: String get() = if (offerId == null) basePlanId else "$basePlanId:$offerId"
}

/** The options of one product; a list with lookups for the base plan and a free trial. */
class SubscriptionOptions(private val options: List<SubscriptionOption>) : List<SubscriptionOption> by options {
    val basePlan: SubscriptionOption? get() = options.firstOrNull { it.isBasePlan }
    val freeTrial: SubscriptionOption? get() = options.firstOrNull { it.freePhase != null }
    val introOffer: SubscriptionOption? get() = options.firstOrNull { it.introPhase != null }
    fun withTag(tag: String): List<SubscriptionOption> = options.filter { tag in it.tags }
    override fun toString(): String = options.toString()
}
