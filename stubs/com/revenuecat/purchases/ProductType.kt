// Stand-in for RevenueCat's com.revenuecat.purchases.ProductType (no billing service here).
package com.revenuecat.purchases

enum class ProductType { SUBS, INAPP, UNKNOWN }
