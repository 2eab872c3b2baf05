/*
 * Continuation for DecodeManager.withPermit. invokeSuspend saves the resumed result and sets the
 * sign bit of bits. It then calls withPermit again with null arguments and itself as the
 * continuation.
 */
package pelroro

import com.syneno.snapcial.backgroundremover.gallerypicker.DecodeManager
import java.util.concurrent.Semaphore
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class DecodeSemaphoreContinuation(
    val manager: DecodeManager,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var semaphore: Semaphore? = null

    var result: Any? = null

    var bits: Int = 0

    override fun invokeSuspend(result: Any): Any? {
        this.result = result
        bits = bits or Int.MIN_VALUE
        return manager.withPermit(semaphore = null, block = null, this)
    }
}
