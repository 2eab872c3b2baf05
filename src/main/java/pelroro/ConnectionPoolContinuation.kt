/*
 * Continuation frame that holds the locals and state label of a suspending ConnectionPoolImpl call
 * between suspensions. On resumption it records the result and calls back into the pool with
 * itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package pelroro

import androidx.room.coroutines.ConnectionPoolImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class ConnectionPoolContinuation(private val pool: ConnectionPoolImpl,completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var resultA: Any? = null
    var resultB: Any? = null
    var owner: PoolConnection? = null
    var tempRef: Ref.ObjectRef<*>? = null
    var savedContext: CoroutineContext? = null
    var savedRef: Ref.ObjectRef<*>? = null
    var flag: Boolean = false
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // The resumed value is kept on this frame so it is available when pool.i is re-entered
        // with this object.
        this.result = result.value
        // The sign bit marks this call as a resumption
        this.label = label or Int.MIN_VALUE
        return pool.i(false, null, this)
    }
}
