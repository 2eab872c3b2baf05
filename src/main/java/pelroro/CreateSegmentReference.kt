/*
 * Exposes one shared two-argument function reference through the companion instance. Invoking it
 * turns a boxed number into a segment id and builds a new ChannelSegment from that id, the given
 * previous segment and that segment's e.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package pelroro

import kotlin.jvm.internal.FunctionReferenceImpl

import kotlinx.coroutines.channels.BufferedChannelKt
import kotlinx.coroutines.channels.ChannelSegment

/**
 * Function reference to BufferedChannel's createSegment: builds the segment that follows
 * the given one in the same channel.
 */
class CreateSegmentReference(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(
    arity,
    owner,
    name,
    signature,
    flags,
), Function2<Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?, p1: Any?): Any? {
        // The id arrives boxed as Any?, so it is read through Number and widened to the long that
        // createSegment takes.
        val id = (p0 as Number).toLong()
        val segment = p1 as ChannelSegment<Any?>
        // The !! throws NullPointerException when the previous segment's e is null, so no segment
        // is built in that case.
        val channel = segment.e!!
        return ChannelSegment(id, segment, channel, 0)
    }

    companion object {
        @JvmField
        val instance = CreateSegmentReference(
            2,
            BufferedChannelKt::class.java,
            "createSegment",
            "createSegment(JLkotlinx/coroutines/channels/ChannelSegment;)Lkotlinx/coroutines/channels/ChannelSegment;",
            1,
        )
    }
}
