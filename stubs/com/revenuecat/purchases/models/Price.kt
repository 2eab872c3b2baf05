// Stand-in for RevenueCat's com.revenuecat.purchases.models.Price (no billing service here).
package com.revenuecat.purchases.models

/** A price: display text, amount in micros and ISO 4217 currency code. */
data class Price(
    val formatted: String,
    val amountMicros: Long,
    val currencyCode: String,
)
