/*
 * Keeps the suspended state of owner.d in its fields. invokeSuspend saves the result, sets the top
 * bit of label, and calls owner.d again with this object.
 */
package pelroro

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class RoomTransactionCoroutine2(
  val owner: androidx.room.coroutines.d,
  continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {

  var spilledOwner: androidx.room.coroutines.d? = null

  var spilledName: String? = null

  var spilledBlock: Function1<*, *>? = null

  var spilledHandle: RoomTransactionHandle? = null

  var result: Any? = null

  var label: Int = 0

  override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result
    label = label or Int.MIN_VALUE
    return owner.d(null, null, this)
  }
}
