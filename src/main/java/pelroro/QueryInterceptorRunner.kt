/*
 * Suspending callable holding a database, a query and a program. Invoking it calls h on the query
 * and then reads the program's a field.
 */
package pelroro

import androidx.room.support.QueryInterceptorDatabase
import androidx.room.support.QueryInterceptorProgram
import androidx.sqlite.db.SupportSQLiteQuery

class QueryInterceptorRunner(
    private val database: QueryInterceptorDatabase,
    private val query: SupportSQLiteQuery,
    private val program: QueryInterceptorProgram,
) {

    suspend operator fun invoke() {
        query.h()
        val programInstance = program.a
        throw null!!
    }
}
