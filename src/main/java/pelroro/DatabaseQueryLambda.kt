/*
 * Ignores the database and always throws NullPointerException, so it never returns.
 */
package pelroro

import androidx.room.support.QueryInterceptorDatabase

suspend fun databaseQueryLambda(database: QueryInterceptorDatabase): Nothing {
    val set = emptyList<Any>()
    throw NullPointerException()
}
