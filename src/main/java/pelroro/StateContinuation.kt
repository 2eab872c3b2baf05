/*
 * Suspends while emitting null through the given ChannelFlowCollector2, then returns.
 */
package pelroro

suspend fun StateContinuation(channelFlowCollector2: ChannelFlowCollector2) {
    channelFlowCollector2.emit(null)
}
