/*
 * Holds a QueryInterceptorDatabase; its suspending query() throws NullPointerException on every
 * call.
 */
package pelroro

import androidx.room.support.QueryInterceptorDatabase

class DatabaseQueryCoroutine(val db: QueryInterceptorDatabase) {
    suspend fun query(): List<Any> {
        throw NullPointerException()
    }
}
