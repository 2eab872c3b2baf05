/*
 * Holds the resume state for a suspended RemoteSettings call, with a saved value and mutex.
 * invokeSuspend records the result, sets the label's top bit, and calls the settings' d again.
 */
package pelroro

import com.google.firebase.sessions.settings.RemoteSettings
import kotlinx.coroutines.sync.Mutex

// Suspension state for resuming the remote settings call.
class RemoteSettingsContinuation(private val settings: RemoteSettings) {
    @JvmField var label: Int = 0
    @JvmField var savedValue: Any? = null
    @JvmField var savedMutex: Mutex? = null
    @JvmField var result: Any? = null

    suspend fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = this.label or Integer.MIN_VALUE
        return this.settings.d()
    }
}
