/*
 * Calls the stored suspend block with transactionScope as its receiver and returns whatever the
 * block yields.
 */
package pelroro

import androidx.room.coroutines.d

class RoomTransactionRunner(
    private val block: suspend d.() -> Any?,
    private val transactionScope: d
) {
    suspend fun execute(): Any? {
        return block(transactionScope)
    }
}
