// Stand-in state of the RevenueCat billing service (no billing service here): what the customer
// owns. It answers unpaid: no entitlement, no subscription. The field is package-private on
// purpose, so only code in package com.revenuecat.purchases (a test placed there) can set it.
package com.revenuecat.purchases;

import java.util.Collections;

final class BillingState {
    private BillingState() {
    }

    /** The customer info every call answers with; a test in this package may replace it. */
    static CustomerInfo customerInfo = new CustomerInfo(
            new EntitlementInfos(Collections.emptyMap()), Collections.emptyMap(), "$RCAnonymousID:local");
}
