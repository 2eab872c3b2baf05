package pelroro

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow

/** Collects one of the flows into the shared channel. */
class FlowMergeLambda(
	private val flows: Array<out Flow<Any?>>,
	private val index: Int,
	private val remaining: AtomicInteger,
	private val channel: Channel<Any?>,
) : suspend CoroutineScope.() -> Unit {
	override suspend operator fun invoke(scope: CoroutineScope) {
		// The finally block counts this flow down even if collection fails or is cancelled.
		try {
			flows[index].collect(IndexedChannelCollector(channel, index))
		} finally {
			// the last flow to finish closes the channel
			if (remaining.decrementAndGet() == 0) {
				channel.r(null)
			}
		}
	}
}
