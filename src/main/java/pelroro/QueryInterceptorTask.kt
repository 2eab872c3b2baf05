package pelroro

import androidx.room.support.QueryInterceptorDatabase

/**
 * Suspending extension whose query list is ignored; it never returns normally.
 */
suspend fun QueryInterceptorDatabase.queryInterceptorTask(sqLiteQuery : List<Any?>) {
    // Always throws a NullPointerException.
    throw NullPointerException()
}
