/*
 * Suspending wrapper that calls e on the held d with a null argument and returns its result.
 */
package pelroro

import androidx.room.coroutines.d

class RoomTransactorContinuation(private val pool: d) {
    suspend fun execute(): Any? {
        return pool.e(null)
    }
}
