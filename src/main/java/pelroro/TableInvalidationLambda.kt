/*
 * Spreads a table invalidation to local observers. It first emits the table names on the client's
 * flow. It then snapshots the tracker's observers under its lock and notifies each one whose
 * tables match, skipping the client's own observer.
 */
package pelroro

import androidx.room.MultiInstanceInvalidationClient
import androidx.room.`MultiInstanceInvalidationClient$observer$1`
import kotlinx.coroutines.CoroutineScope

class TableInvalidationLambda(
    private val tables: Array<String>,
    private val client: MultiInstanceInvalidationClient,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The set removes duplicate names before emitting and matching.
        val tableSet = tables.toSet()
        client.h.emit(tableSet)

        val tracker = client.b
        // The observer map is copied while locked, so the callbacks below run without holding the
        // lock.
        tracker.g.lock()
        val observers = try {
            ListSorter.toList(tracker.f.values)
        } finally {
            tracker.g.unlock()
        }

        for (observerWrapper in observers) {
            val observer = observerWrapper.a
            // The client's own observer is skipped
            if (observer is `MultiInstanceInvalidationClient$observer$1`) continue

            val candidates = observerWrapper.c
            // An observer with no candidate tables never matches and is not called.
            val matched: Set<String> = when (candidates.size) {
                0 -> emptySet()
                1 -> {
                    // With one candidate, the wrapper's precomputed set d is passed whole when any
                    // incoming name matches it.
                    val singleTable = candidates[0]
                    if (tableSet.any { StringUtils2.textEquals(it, singleTable, true) }) {
                        observerWrapper.d
                    } else {
                        emptySet()
                    }
                }
                else -> buildSet {
                    for (incoming in tableSet) {
                        for (candidate in candidates) {
                            if (StringUtils2.textEquals(candidate, incoming, true)) {
                                add(candidate)
                                // The search stops at the first candidate matching this incoming
                                // name.
                                break
                            }
                        }
                    }
                }
            }
            // Observers with no matching table are not notified.
            if (matched.isNotEmpty()) {
                observer.onInvalidated(matched)
            }
        }
    }
}
