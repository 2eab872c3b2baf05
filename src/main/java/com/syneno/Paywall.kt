package com.syneno

import android.app.Activity

/** Keys of the paywalls already shown in this run (each screen's paywall shows once). */
private val shownPaywalls = HashSet<String>()

/** Whether the paywall of key was shown; with shown given, records that first. */
fun isPaywallShown(key: String, shown: Boolean? = null): Boolean {
    when (shown) {
        true -> shownPaywalls.add(key)
        false -> shownPaywalls.remove(key)
        null -> {}
    }
    return key in shownPaywalls
}

/** Opens the purchase screen for the paywall key (the billing answer decides the rest). */
fun showPaywall(activity: Activity, key: String) {
    (activity as? SpiralRoot)?.showBigPurchaseDialog(key) { _, _ -> }
}

/** The subscription screen, for paywalls already shown once. */
fun callRouterSubscription(activity: Activity) = showPaywall(activity, activity.javaClass.name)
