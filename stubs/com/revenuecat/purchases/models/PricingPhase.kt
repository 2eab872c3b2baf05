// Stand-in for RevenueCat's com.revenuecat.purchases.models.PricingPhase and RecurrenceMode
// (no billing service here).
package com.revenuecat.purchases.models

enum class RecurrenceMode { INFINITE_RECURRING, FINITE_RECURRING, NON_RECURRING, UNKNOWN }

/** One stage of what a subscriber pays over time (a free trial, then the full price). */
data class PricingPhase(
    val billingPeriod: Period,
    val recurrenceMode: RecurrenceMode,
    val billingCycleCount: Int?,
    val price: Price,
)
