/*
 * Coroutine body that runs a Room block: it wraps the block in a DBUtil internalPerform callable
 * and passes that, with forceTransaction, to database.t, returning its result.
 */
package pelroro

import androidx.room.RoomDatabase
import androidx.room.util.`DBUtil__DBUtil_androidKt$performBlocking$1$invokeSuspend$$inlined$internalPerform$1`
import kotlinx.coroutines.CoroutineScope

class RoomTransactionCoroutine(
    private val database: RoomDatabase,
    private val block: Function1<Any?, Any?>,
    private val readOnly: Boolean,
    private val forceTransaction: Boolean
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        // True only when readOnly is set and m() or n() is false; readOnly true with m() false
        // gives true, readOnly false always gives false.
        val performInTransaction = (!database.m() || !database.n()) && readOnly
        val performCallable = `DBUtil__DBUtil_androidKt$performBlocking$1$invokeSuspend$$inlined$internalPerform$1`(
            database,
            null,
            block,
            performInTransaction,
            forceTransaction
        )
        return database.t(forceTransaction, performCallable)
    }
}
