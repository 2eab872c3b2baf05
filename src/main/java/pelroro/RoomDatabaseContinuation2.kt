/*
 * Suspending wrapper that calls g on owner with two null arguments.
 */
package pelroro

import androidx.room.coroutines.d

suspend fun roomDatabaseContinuation2(owner: d) {
    owner.g(null, null)
}
