/*
 * Resumes a pending channel receive: when invokeSuspend is called, it records the outcome and
 * passes itself back to BufferedChannel.H, returning the suspension marker unchanged or wrapping
 * any other value in ChannelResult.
 */
package pelroro

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.channels.ChannelResult

internal class ChannelReceiveContinuation<E>(@JvmField val channel: BufferedChannel<E>, continuation: Continuation<ChannelResult<E>>?) :
    ContinuationImpl(continuation) {

    @JvmField
    var label = 0

    @JvmField
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // OR with Int.MIN_VALUE sets only the sign bit, so a label of 0 becomes Int.MIN_VALUE and
        // lower bits are kept.
        label = label or Int.MIN_VALUE
        val r = BufferedChannel.H(channel, this)
        return if (r === CoroutineSingletons.COROUTINE_SUSPENDED) r else ChannelResult(r)
    }
}
