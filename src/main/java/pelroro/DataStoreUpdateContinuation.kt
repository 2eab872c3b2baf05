@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package pelroro

import androidx.datastore.core.DataStoreImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.sync.MutexImpl

// Continuation of DataStoreImpl.b; DataStoreImpl keeps its suspended state in these fields.
class DataStoreUpdateContinuation(
    val dataStore: DataStoreImpl<*>,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {

    var mutex: MutexImpl? = null
    var savedStore: DataStoreImpl<*>? = null
    /**
     * Holds success(null) until the first resume stores the real outcome.
     */
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Stored before re-entering DataStoreImpl.b, which reads the resumed value back from this
        // continuation.
        this.result = result
        // The high bit marks a resumed call for DataStoreImpl.b.
        label = label or Int.MIN_VALUE
        return DataStoreImpl.b(dataStore, this)
    }
}
