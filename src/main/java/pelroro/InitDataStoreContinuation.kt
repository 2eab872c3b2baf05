/*
 * Holds the suspended state for api.a across suspensions in owner, initData, state, holder and
 * store. Resuming stores the result, sets label's sign bit and calls api.a with null and this
 * continuation. The suppressions let it extend the stdlib-internal ContinuationImpl and name the
 * DataStoreImpl nested class by its JVM name.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package pelroro

import androidx.datastore.core.DataStoreImpl
import androidx.datastore.core.`DataStoreImpl$InitDataStore$doRun$initData$1$api$1`
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class InitDataStoreContinuation(
    val api: `DataStoreImpl$InitDataStore$doRun$initData$1$api$1`,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var owner: Any? = null
    var initData: Any? = null
    var state: Any? = null
    var holder: Ref.ObjectRef<*>? = null
    var store: DataStoreImpl<*>? = null
    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return api.a(null, this)
    }
}
