// Stand-in for RevenueCat's com.revenuecat.purchases.models.StoreTransaction (no billing service
// here; the stand-in never completes a purchase, so none is made by it).
package com.revenuecat.purchases.models

data class StoreTransaction(
    val orderId: String?,
    val productIds: List<String>,
    val purchaseTime: Long,
    val purchaseToken: String,
)
