/*
 * Starts in-app purchase auto-logging on whatever thread runs it. It passes the billing client
 * version and the app's package name to the logger, and routes any throwable to the crash shield
 * handler.
 */
package pelroro

import android.content.Context
import com.facebook.appevents.iap.InAppPurchaseAutoLogger
import com.facebook.appevents.iap.InAppPurchaseUtils
import com.facebook.internal.instrument.crashshield.CrashShieldHandler

/**
 * kind selects a branch, but every value of kind leads to the same logging call.
 */
class BillingLogRunnable(
    private val billingClientVersion: InAppPurchaseUtils.BillingClientVersion,
    private val context: Context,
    private val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val autologger = InAppPurchaseAutoLogger
                // The logger runs only when CrashShieldHandler.b returns false for the logger
                // class; otherwise run() does nothing.
                if (!CrashShieldHandler.b(InAppPurchaseAutoLogger::class.java)) {
                    try {
                        InAppPurchaseAutoLogger.a(billingClientVersion, context.packageName)
                        return
                    } catch (th: Throwable) {
                        // Any throwable from the logger is handed to CrashShieldHandler.a instead
                        // of escaping run().
                        CrashShieldHandler.a(InAppPurchaseAutoLogger::class.java, th)
                        return
                    }
                }
            }
            else -> {
                val autologger2 = InAppPurchaseAutoLogger
                // Same guard and call as the kind 0 branch, so other kind values behave
                // identically.
                if (!CrashShieldHandler.b(InAppPurchaseAutoLogger::class.java)) {
                    try {
                        InAppPurchaseAutoLogger.a(billingClientVersion, context.packageName)
                        return
                    } catch (th2: Throwable) {
                        CrashShieldHandler.a(InAppPurchaseAutoLogger::class.java, th2)
                        return
                    }
                }
            }
        }
    }
}
