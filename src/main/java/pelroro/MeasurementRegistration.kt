/*
 * Passes the URI to the owner's measurement manager as a trigger registration, from a suspending
 * run.
 */
package pelroro

import android.net.Uri

class MeasurementRegistration(
    val owner: MeasurementManagerAdapter,
    val uri: Uri
) {
    suspend fun run() {
        owner.measurementManager.registerTrigger(uri)
    }
}
