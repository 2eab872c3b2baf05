/*
 * Holds the suspended state of ChannelFlowHelper.emitAllImpl. The collector, channel, iterator and
 * flags live here between suspensions, and each resume re-enters emitAllImpl with this object. The
 * file-level Suppress lets the class extend the internal ContinuationImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package pelroro

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.channels.ChannelIterator
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.FlowCollector

class FlowCollectContinuation2(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var collector: FlowCollector<*>? = null
    var channel: ReceiveChannel<*>? = null
    var iterator: ChannelIterator<*>? = null
    var done: Boolean = false
    var result: Any? = null
    /**
     * Its high bit is set on every resume by invokeSuspend.
     */
    var label: Int = 0

    // Stores the resume value, flags the resumed state and re-enters the emit loop
    override fun invokeSuspend(value: Result<Any?>): Any? {
        result = value
        label = label or Int.MIN_VALUE
        return ChannelFlowHelper.emitAllImpl(null, null, false, this)
    }
}
