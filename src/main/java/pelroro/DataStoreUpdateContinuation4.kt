@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package pelroro

import androidx.datastore.core.DataStoreImpl

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

/**
 * Continuation of [DataStoreImpl]'s suspending call `j`: keeps the resumed result and label,
 * then re-enters `j` with itself.
 */
class DataStoreUpdateContinuation4(
    @JvmField val store: DataStoreImpl<*>,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    @JvmField
    var state: Ref.IntRef? = null

    @JvmField
    var result: Result<Any?> = Result.success(null)

    @JvmField
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit of label is the coroutine convention that marks a resumed call. The
        // lower bits keep the state reached so far.
        label = label or Int.MIN_VALUE
        // On resume `j` is called with null and false. It gets this continuation, so it can read
        // the stored result and label.
        return store.j(null, false, this)
    }
}
