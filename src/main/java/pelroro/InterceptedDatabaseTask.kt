/*
 * run always throws NullPointerException, which is why its return type is Nothing.
 */
package pelroro

import androidx.room.support.QueryInterceptorDatabase

class InterceptedDatabaseTask(private val database: QueryInterceptorDatabase) {
    suspend fun run(): Nothing = throw NullPointerException()
}
