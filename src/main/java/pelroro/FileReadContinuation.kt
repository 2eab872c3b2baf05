/*
 * Continuation for a read in FileReadScope. Each resume stores the Result in resultValue, sets the
 * top bit of result with Int.MIN_VALUE, and calls FileReadScope.f again with the same scope and
 * this continuation, returning what that call returns.
 */
package pelroro

import androidx.datastore.core.FileReadScope

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class FileReadContinuation(
    scope: FileReadScope,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var resultValue: Any? = null
    var result: Int = 0
    val scope = scope

    override fun invokeSuspend(result: Result<Any?>): Any? {
        resultValue = result
        this.result = this.result or Int.MIN_VALUE

        return FileReadScope.f(scope, this)
    }
}
