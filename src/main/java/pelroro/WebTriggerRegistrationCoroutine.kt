/*
 * Forwards a web trigger registration request to the wrapped manager's registerWebTrigger.
 */
package pelroro

import androidx.privacysandbox.ads.adservices.measurement.WebTriggerRegistrationRequest

suspend fun MeasurementManagerFuturesImpl.webTriggerRegistrationCoroutine(
    request: WebTriggerRegistrationRequest
) {
    manager.registerWebTrigger(request)
}
