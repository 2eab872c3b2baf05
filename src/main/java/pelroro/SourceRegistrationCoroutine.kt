/*
 * Suspending step that registers the uri and input event as a source through the registrar's
 * manager.
 */
package pelroro

import android.net.Uri
import android.view.InputEvent

class SourceRegistrationCoroutine(
    private val registrar: MeasurementManagerFuturesImpl,
    private val uri: Uri,
     private val event: InputEvent
) {
    suspend fun execute(){
        registrar.manager.registerSource(uri,event)
    }
}
