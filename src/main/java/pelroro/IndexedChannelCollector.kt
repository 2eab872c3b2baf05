package pelroro

import kotlin.collections.IndexedValue
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.yield

// Tags each value with the index of its source flow and sends it into the shared channel.
class IndexedChannelCollector<T>(
    val channel: Channel<IndexedValue<T>>,
    val index: Int
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        channel.send(IndexedValue(index, value))
        // The yield after each send gives other source flows a turn, so one fast flow cannot keep
        // the channel to itself.
        yield()
    }
}
