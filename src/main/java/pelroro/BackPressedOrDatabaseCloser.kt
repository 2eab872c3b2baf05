/*
 * Acts as a no-argument function reference whose invoke dispatches on kind. With 0 or 1 it treats
 * the bound receiver as an OnBackPressedDispatcher and calls its d. With any other value it treats
 * the receiver as a RoomDatabase and runs three calls in order.
 */
package pelroro

import androidx.activity.OnBackPressedDispatcher
import androidx.room.MultiInstanceInvalidationClient
import androidx.room.RoomConnectionManager
import androidx.room.RoomDatabase
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.CoroutineScopeKt

class  BackPressedOrDatabaseCloser(
    arity: Int,
    receiver: Any,
    owner: Class<*>?,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Unit {

    override fun invoke() {
        when (kind) {
            0, 1 -> (receiver as OnBackPressedDispatcher).d()
            else -> {
                // The invalidation client's a is skipped when the client is null; close on the
                // connection manager's f always runs last.
                val db = receiver as RoomDatabase
                CoroutineScopeKt.b(db.b, null)
                val invalidationClient: MultiInstanceInvalidationClient? = db.i().k
                invalidationClient?.a()
                val connectionManager: RoomConnectionManager = db.f
                connectionManager.f.close()
            }
        }
    }
}
