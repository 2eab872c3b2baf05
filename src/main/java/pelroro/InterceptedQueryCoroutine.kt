/*
 * Takes a database and query, builds an empty list, then throws NullPointerException.
 */
package pelroro

import androidx.room.support.QueryInterceptorDatabase

suspend fun interceptedQuery(database: QueryInterceptorDatabase, query: String) {
    val result = emptyList<Any>()
    throw NullPointerException()
}
