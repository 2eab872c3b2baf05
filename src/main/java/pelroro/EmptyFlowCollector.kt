/*
 * Provides a suspend invokeSuspend that accepts any result and does nothing.
 */
package pelroro

class EmptyFlowCollector {
    suspend fun invokeSuspend(result: Any?) { /* intentional no-op */ }
}
