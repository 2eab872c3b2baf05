/*
 * Asks the shared Purchases instance for offerings, passing empty error and success callbacks, so
 * nothing here uses the result.
 */
package pelroro

import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getOfferingsWith

/** Requests the current offerings from RevenueCat. */
class OfferingsPrefetcher() {
    suspend fun prefetch() {
        Purchases.sharedInstance.getOfferingsWith(
            {
            },
            {
            }
        )
    }
}
