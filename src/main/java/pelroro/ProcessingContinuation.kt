/*
 * Suspending extension that returns whatever the collector's e call yields when passed null.
 */
package pelroro

internal suspend fun IndexedChannelCollector<*>.processingContinuation(): Any? {
    return this.e(null)
}
