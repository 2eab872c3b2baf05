/*
 * Suspends while emitting null through the given DistinctFlowCollector, then returns.
 */
package pelroro

suspend fun CoordinatorStateContinuation(distinctFlowCollector: DistinctFlowCollector) {
    distinctFlowCollector.emit(null)
}
