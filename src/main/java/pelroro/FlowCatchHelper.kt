/*
 * Runs vh with the collector and the caught throwable. If vh throws a different throwable, the
 * original is attached to it as suppressed before it is rethrown.
 */
package pelroro

import kotlinx.coroutines.flow.ThrowingCollector

internal object FlowCatchHelper {
    suspend fun catchImpl(
        collector: ThrowingCollector,
        vh: DataStoreFlowSuspend,
        f: Throwable?
    ) {
        try {
            vh.invoke(collector, f)
        } catch (th: Throwable) {
            if (f != null && f != th) {
                th.addSuppressed(f)
            }
            throw th
        }
    }
}
