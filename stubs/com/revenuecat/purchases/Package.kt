// Stand-in for RevenueCat's com.revenuecat.purchases.Package and PackageType (no billing service
// here).
package com.revenuecat.purchases

import com.revenuecat.purchases.models.StoreProduct

enum class PackageType(val identifier: String?) {
    UNKNOWN(null),
    CUSTOM(null),
    LIFETIME("\$rc_lifetime"),
    ANNUAL("\$rc_annual"),
    SIX_MONTH("\$rc_six_month"),
    THREE_MONTH("\$rc_three_month"),
    TWO_MONTH("\$rc_two_month"),
    MONTHLY("\$rc_monthly"),
    WEEKLY("\$rc_weekly"),
}

/** One purchasable slot of an offering, holding its store product. */
data class Package(
    val identifier: String,
    val packageType: PackageType,
    val product: StoreProduct,
    val offering: String,
)
