/*
 * Forwards the source-registration request to the manager held by host and suspends until
 * registerSource returns.
 */
package pelroro

import androidx.privacysandbox.ads.adservices.measurement.SourceRegistrationRequest

class RegisterSourceCoroutine(
    private val host: MeasurementManagerFuturesImpl,
    private val request: SourceRegistrationRequest
) {
    suspend operator fun invoke() {
        val dataImpl = host.manager
        dataImpl.registerSource(request)
    }
}
