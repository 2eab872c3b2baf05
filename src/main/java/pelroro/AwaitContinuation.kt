/*
 * Resume frame for a suspending await: it stores the incoming result, flags the label as resuming,
 * and calls outer.await again with itself so the call continues from its saved state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package pelroro

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class AwaitContinuation(private val outer: Suspendable, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
	@JvmField var receiver: Suspendable? = null
	@JvmField var result: Any? = null
	@JvmField var label: Int = 0

	override fun invokeSuspend(result: Result<Any?>): Any? {
		this.result = result
		// The sign bit marks that the call is being resumed.
		label = label or Int.MIN_VALUE
		return outer.await(this)
	}
}
