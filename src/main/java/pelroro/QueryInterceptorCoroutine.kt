/*
 * Coroutine body built around a Room query-interceptor database; when invoked it ends by throwing
 * a NullPointerException.
 */
package pelroro

import androidx.room.support.QueryInterceptorDatabase
import kotlinx.coroutines.CoroutineScope

class QueryInterceptorCoroutine(private val database: QueryInterceptorDatabase) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        emptyList<Any?>()
        throw NullPointerException()
    }
}
