/*
 * A ChannelFlow that runs the producer block in the given scope and then requires that block to
 * have closed the channel. The block, context, capacity and overflow all pass unchanged to
 * BlockChannelFlow.
 */
package pelroro

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.internal.ChannelFlow

@OptIn(InternalCoroutinesApi::class)
class CallbackChannelFlow<T>(
    private val block: suspend ProducerScope<T>.() -> Unit,
    context: CoroutineContext,
    capacity: Int,
    overflow: BufferOverflow
) : BlockChannelFlow<T>(block, context, capacity, overflow) {
    /**
     * Fusion rebuilds the flow through create, so each copy keeps the same block and the closing
     * check.
     */
    override fun create(context: CoroutineContext, capacity: Int, overflow: BufferOverflow): ChannelFlow<T> =
        CallbackChannelFlow(block, context, capacity, overflow)

    override suspend fun collectTo(scope: ProducerScope<T>): Unit = block(scope).also {
        // If the block returns while the channel is still open for sending, error throws
        // IllegalStateException.
        if (!scope.isClosedForSend) error(
            "'awaitClose { yourCallbackOrListener.cancel() }' should be used in the end of callbackFlow block.\n" +
                "Otherwise, a callback/listener may leak in case of external cancellation.\n" +
                "See callbackFlow API documentation for the details.",
        )
    }
}
