/*
 * Wraps a single call to b on the given Room InvalidationTracker as a coroutine block.
 */
package pelroro

import androidx.room.InvalidationTracker
import kotlinx.coroutines.CoroutineScope

class InvalidationWaiter(
    private val tracker: InvalidationTracker
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        tracker.b()
    }
}
