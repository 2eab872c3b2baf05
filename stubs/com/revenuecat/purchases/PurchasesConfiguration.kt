// Stand-in for RevenueCat's com.revenuecat.purchases.PurchasesConfiguration (no billing service
// here).
package com.revenuecat.purchases

import android.content.Context

open class PurchasesConfiguration(builder: Builder) {
    val context: Context = builder.context
    val apiKey: String = builder.apiKey
    val appUserID: String? = builder.appUserID
    val showInAppMessagesAutomatically: Boolean = builder.showInAppMessagesAutomatically

    /**
     * Only two options can be set here; the library's builder has more, such as store.
     */
    open class Builder(val context: Context, val apiKey: String) {
        var appUserID: String? = null
            private set
        var showInAppMessagesAutomatically: Boolean = true
            private set

        fun appUserID(appUserID: String?) = apply { this.appUserID = appUserID }
        fun showInAppMessagesAutomatically(showInAppMessagesAutomatically: Boolean) =
            apply { this.showInAppMessagesAutomatically = showInAppMessagesAutomatically }

        open fun build(): PurchasesConfiguration = PurchasesConfiguration(this)
    }
}
