/*
 * Holds the suspended state of the coordinator's c call: on each resume it stores the result, sets
 * a flag bit in label and passes itself back into c.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package pelroro

import androidx.datastore.core.SingleProcessCoordinator

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

import kotlinx.coroutines.sync.MutexImpl

class CoordinatorContinuation(
    val coordinator: SingleProcessCoordinator,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
  var mutex: MutexImpl? = null
  var isExclusive: Boolean = false
  var result: Any? = null
  var label: Int = 0

  override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result
    // Sets the top bit of label and keeps the lower bits, before c is entered again with this
    // object.
    label = label or 0x80000000.toInt()
    return coordinator.c(null, this)
  }
}
