// Stand-in for RevenueCat's com.revenuecat.purchases.PurchaseParams and PurchaseResult (no billing
// service here).
package com.revenuecat.purchases

import android.app.Activity
import com.revenuecat.purchases.models.StoreProduct
import com.revenuecat.purchases.models.StoreTransaction
import com.revenuecat.purchases.models.SubscriptionOption

/** What to buy (a package, a product or one subscription option) and from which activity. */
class PurchaseParams(val builder: Builder) {
    val activity: Activity get() = builder.activity
    val packageToPurchase: Package? get() = builder.packageToPurchase
    val product: StoreProduct? get() = builder.product
    val subscriptionOption: SubscriptionOption? get() = builder.subscriptionOption

    /**
     * The builder here sets only what to buy and the activity; the library's builder has more
     * options, such as isPersonalizedPrice.
     */
    open class Builder private constructor(
        val activity: Activity,
        val packageToPurchase: Package?,
        val product: StoreProduct?,
        val subscriptionOption: SubscriptionOption?,
    ) {
        constructor(activity: Activity, packageToPurchase: Package) :
            this(activity, packageToPurchase, packageToPurchase.product, null)

        constructor(activity: Activity, storeProduct: StoreProduct) :
            this(activity, null, storeProduct, null)

        constructor(activity: Activity, subscriptionOption: SubscriptionOption) :
            this(activity, null, null, subscriptionOption)

        open fun build(): PurchaseParams = PurchaseParams(this)
    }
}

data class PurchaseResult(val storeTransaction: StoreTransaction, val customerInfo: CustomerInfo)
