/*
 * Continuation for ExceptionTransparentCollector.emit: on resume it records the result value,
 * marks label and calls emit again with itself. The suppression lets it read the internal
 * Result.value and extend ContinuationImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package pelroro

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class RepositoryContinuation(private val exceptionTransparentCollector: ExceptionTransparentCollector,completion: Continuation<Any?>?) : ContinuationImpl(completion) {

	var savedCollector: ExceptionTransparentCollector? = null

	var result: Any? = null

	var label: Int = 0

	override fun invokeSuspend(result: Result<Any?>): Any? {
		this.result = result.value
		// The sign bit tells the collector that it is being resumed
		label = label or Int.MIN_VALUE
		return exceptionTransparentCollector.emit(null, this)
	}
}
