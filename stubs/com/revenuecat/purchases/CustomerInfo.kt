// Stand-in for RevenueCat's com.revenuecat.purchases.CustomerInfo, EntitlementInfos,
// EntitlementInfo and SubscriptionInfo (no billing service here). What it holds comes from
// BillingState, which answers unpaid unless a test sets it.
package com.revenuecat.purchases

import java.util.Date

/** One entitlement (e.g. "pro") and whether it is in force. */
data class EntitlementInfo(
    val identifier: String,
    val isActive: Boolean,
    val willRenew: Boolean,
    val productIdentifier: String,
    val expirationDate: Date?,
)

/** All entitlements by id; [active] holds those in force. */
data class EntitlementInfos(val all: Map<String, EntitlementInfo>) {
    val active: Map<String, EntitlementInfo> get() = all.filterValues { it.isActive }
    operator fun get(identifier: String): EntitlementInfo? = all[identifier]
}

/** One subscription product the customer bought. */
data class SubscriptionInfo(
    val productIdentifier: String,
    val expiresDate: Date?,
) {
    val isActive: Boolean get() = expiresDate == null || expiresDate.after(Date())
}

/**
 * What the customer owns: entitlements, and the expiry of each product bought (null = never
 * expires). Active subscriptions are those whose expiry lies ahead.
 */
data class CustomerInfo(
    val entitlements: EntitlementInfos,
    val allExpirationDatesByProduct: Map<String, Date?>,
    val originalAppUserId: String,
) {
    val activeSubscriptions: Set<String>
        get() = allExpirationDatesByProduct.filterValues { it != null && it.after(Date()) }.keys
    val allPurchasedProductIds: Set<String> get() = allExpirationDatesByProduct.keys
    val latestExpirationDate: Date? get() = allExpirationDatesByProduct.values.filterNotNull().maxOrNull()
    val subscriptionsByProductIdentifier: Map<String, SubscriptionInfo>
        get() = allExpirationDatesByProduct.mapValues { SubscriptionInfo(it.key, it.value) }
}
