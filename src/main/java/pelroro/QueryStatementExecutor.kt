/*
 * Suspending wrapper whose execute makes a single call, statement.c.a().
 */
package pelroro

import androidx.room.support.QueryInterceptorStatement

class QueryStatementExecutor(
    private val statement: QueryInterceptorStatement,
    private val args: List<Any?>
) {
    suspend fun execute() {
        statement.c.a()
    }
}
