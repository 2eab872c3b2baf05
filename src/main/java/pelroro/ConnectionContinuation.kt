/*
 * Holds the resume state for a suspended call on an OkioStorageConnection: a state label and saved
 * locals. invokeSuspend records the result and re-enters the connection's e with this object.
 */
package pelroro

import androidx.datastore.core.okio.OkioStorageConnection
import okio.Path

// Suspension state for resuming the storage connection's call.
class ConnectionContinuation(private val connection: OkioStorageConnection) {
    @kotlin.jvm.JvmField var label: Int = 0

    @kotlin.jvm.JvmField var savedSelf: Any? = null

    @kotlin.jvm.JvmField var savedPath: Path? = null

    @kotlin.jvm.JvmField var savedValue: Any? = null

    @kotlin.jvm.JvmField var savedConnection: OkioStorageConnection? = null

    @kotlin.jvm.JvmField var suspendResult: Any? = null

    suspend fun invokeSuspend(result: Any?): Any? {
        this.suspendResult = result
        // OR with Integer.MIN_VALUE sets the top bit and keeps the lower 31, so 2 becomes
        // 0x80000002.
        this.label = this.label or Integer.MIN_VALUE
        return this.connection.e(this)
    }
}
