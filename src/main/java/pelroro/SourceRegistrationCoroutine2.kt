/*
 * Holds a measurement manager and a source registration request, with a suspending run entry point
 * that takes a coroutine scope.
 */
package pelroro

import androidx.privacysandbox.ads.adservices.measurement.MeasurementManagerImplCommon
import androidx.privacysandbox.ads.adservices.measurement.SourceRegistrationRequest
import kotlinx.coroutines.CoroutineScope

class SourceRegistrationCoroutine2(
    private val common: MeasurementManagerImplCommon,
    private val request: SourceRegistrationRequest,
) {
    suspend fun run(scope: CoroutineScope) {
        throw NullPointerException()
    }
}
