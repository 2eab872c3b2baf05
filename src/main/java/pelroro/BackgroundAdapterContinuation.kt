/*
 * Holds the state for resuming downloadWithProgress. invokeSuspend stores the incoming result and
 * flags label. It then calls downloadWithProgress again, passing null for its four other arguments
 * and this object as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")

package pelroro

import android.content.Context
import com.syneno.collagelib.downloadWithProgress
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class BackgroundAdapterContinuation : ContinuationImpl {
    var context: Context? = null
    var url: String? = null
    var onProgress: Function1<*, *>? = null
    var progressRef: Ref.IntRef? = null
    var countRef: Ref.IntRef? = null
    var iterator: Iterator<*>? = null
    var currentUrl: String? = null
    var index: Int = 0
    var count: Int = 0
    var progress: Int = 0
    var isCompleted: Boolean = false
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    constructor(continuation: Continuation<Any?>?) : super(continuation) {
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
		this.result = result
		// OR with Int.MIN_VALUE sets only the sign bit and keeps the lower bits, so a label of 2
		// becomes -2147483646.
		label = label or Int.MIN_VALUE
		// Re-enters the suspending function with this continuation as its saved state
		return (::downloadWithProgress as (Any?, Any?, Any?, Any?, Continuation<Any?>) -> Any?)(null, null, null, null, this)
    }
}
