package pelroro

import androidx.room.TransactionScope
import androidx.room.Transactor
import androidx.room.coroutines.ConnectionPool
import androidx.room.coroutines.RawConnectionAccessor
import androidx.room.driver.SupportSQLiteConnection
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlin.use

class SupportTransactor(val connection: SupportSQLiteConnection) : Transactor, RawConnectionAccessor {

    override val rawConnection: SQLiteConnection
        get() = connection

    override suspend fun inTransaction(): Boolean = connection.a.v0()
    override suspend fun <R> usePrepared(sql: String, block: (SQLiteStatement) -> R): R {
        // use closes the statement after block returns and also when it throws.
        connection.prepare(sql).use {
            return block(it)
        }
    }

    override suspend fun <R> withTransaction(
        type: Transactor.SQLiteTransactionType,
        block: suspend TransactionScope<R>.() -> R
    ): R {
        return runTransaction(type, block)
    }

    suspend fun <R> runTransaction(
        type: Transactor.SQLiteTransactionType,
        block: suspend TransactionScope<R>.() -> R
    ): R {
        val db = connection.a
        db.v0()
        // Begin the transaction in the mode given by the type's position.
        when (type.ordinal) {
            0 -> db.g0()
            1 -> db.I()
            2 -> db.B()
            else -> throw NoWhenBranchMatchedException()
        }
        try {
            // H runs only when block returns normally. A RollbackException skips it and returns
            // the result it carries, cast to R.
            val result = block(SupportTransactionScope(this))
            db.H()
            return result
        } catch (e: ConnectionPool.RollbackException) {
            @Suppress("UNCHECKED_CAST")
            return e.result as R
        } finally {
            // This finally runs after success, after a rollback and after any other exception, so
            // K and the second v0 follow every path that entered the try.
            db.K()
            db.v0()
        }
    }
}
