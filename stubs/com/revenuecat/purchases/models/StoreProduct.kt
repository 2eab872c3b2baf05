// Stand-in for RevenueCat's com.revenuecat.purchases.models.StoreProduct, GoogleStoreProduct and
// com.revenuecat.purchases.ProductType (no billing service here).
package com.revenuecat.purchases.models

import com.revenuecat.purchases.ProductType

/** A product as the store lists it. */
interface StoreProduct {
    val id: String
    val type: ProductType
    val price: Price
    val title: String
    val name: String
    val description: String
    val period: Period?
    val subscriptionOptions: SubscriptionOptions?
    val defaultOption: SubscriptionOption?
    val presentedOfferingIdentifier: String?
}

data class GoogleStoreProduct(
    val productId: String,
    val basePlanId: String?,
    override val type: ProductType,
    override val price: Price,
    override val name: String,
    override val title: String,
    override val description: String,
    override val period: Period?,
    override val subscriptionOptions: SubscriptionOptions?,
    override val defaultOption: SubscriptionOption?,
    override val presentedOfferingIdentifier: String? = null,
) : StoreProduct {
    /** "productId:basePlanId" for a subscription, the product id alone otherwise. */
    override val id: String get() = if (basePlanId == null) productId else "$productId:$basePlanId"
}
