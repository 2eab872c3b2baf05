/*
 * Continuation for a suspending call on a RunOnce. When resumed, it stores the result, marks
 * itself as resumed and passes itself back to the same RunOnce.
 */
package pelroro

import androidx.datastore.core.RunOnce

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

import kotlinx.coroutines.sync.Mutex

class RunOnceContinuation(
  private val once: RunOnce,
  completion: Continuation<kotlin.Any?>?
) : ContinuationImpl(completion) {
  public var runOnce: RunOnce? = null

  public var mutex: Mutex? = null

  var result: kotlin.Any? = null

  /**
   * Resumption ORs in the sign bit, so any lower bits already set are kept.
   */
  var stateBits: kotlin.Int = 0

  override fun invokeSuspend(`result`: kotlin.Result<kotlin.Any?>): kotlin.Any? {
    this.result = result

    // sign bit tells the suspend function it is being resumed
    this.stateBits = this.stateBits or kotlin.Int.MIN_VALUE

    return once.b(this)
  }
}
