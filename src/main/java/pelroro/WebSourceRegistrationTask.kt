/*
 * Suspends while the owner's measurement manager registers the given web source request; any
 * exception reaches the caller.
 */
package pelroro

import androidx.privacysandbox.ads.adservices.measurement.WebSourceRegistrationRequest

class WebSourceRegistrationTask(
    private val owner: MeasurementManagerFuturesImpl,
    private val request: WebSourceRegistrationRequest
) {
    suspend fun run() {
        owner.mMeasurementManager.registerWebSource(request)
    }
}
