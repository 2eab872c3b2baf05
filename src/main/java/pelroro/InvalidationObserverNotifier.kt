/*
 * Tells registered observers which of their tables were invalidated, given a set of table ids. The
 * entries are read from f while the lock from g is held, and they are matched only after it is
 * released. Only wrappers with at least one matching id are notified.
 */
package pelroro

import androidx.room.InvalidationTracker
import androidx.room.ObserverWrapper

import kotlin.collections.builders.SetBuilder

class InvalidationObserverNotifier(private val tracker: InvalidationTracker) : (Set<out Int>) -> Unit {

    override fun invoke(tableIds: Set<Int>) {
        val wrappers: List<ObserverWrapper>
        val lock = tracker.g
        lock.lock()
        try {
            wrappers = toList(tracker.f.values)
        } finally {
            lock.unlock()
        }
        for (wrapper in wrappers) {
            val ids = wrapper.b
            val invalidatedTables = when (ids.size) {
                0 -> emptySet()
                // With a single id, d is passed as it is on a match. With several ids, entries of
                // c are picked by index: for example, b = [3, 5] and tableIds {5} yield {c[1]}.
                1 -> if (tableIds.contains(ids[0])) {
                    wrapper.d
                } else {
                    emptySet()
                }
                else -> build(SetBuilder<String>().apply {
                    ids.indices.forEach {
                        if (tableIds.contains(ids[it])) {
                            add(wrapper.c[it])
                        }
                    }
                })
            }
            if (invalidatedTables.isNotEmpty()) {
                wrapper.a.a(invalidatedTables)
            }
        }
    }
}
