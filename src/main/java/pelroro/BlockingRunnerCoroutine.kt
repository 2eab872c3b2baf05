/*
 * Runs block in GlobalScope on the caller's interceptor, starting undispatched, and hands its
 * result back through a CompletableDeferred. The caller then blocks its thread in runBlocking on
 * that same interceptor until the deferred completes.
 */
package pelroro

import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

@OptIn(DelicateCoroutinesApi::class, ExperimentalCoroutinesApi::class)
internal suspend fun <T> run(block: suspend CoroutineScope.() -> T): T = coroutineScope {
    // Throws when the calling context has no interceptor.
    val interceptor = coroutineContext[ContinuationInterceptor]!!
    val deferred = CompletableDeferred<T>()
    GlobalScope.launch(interceptor, CoroutineStart.UNDISPATCHED) {
        deferred.complete(block())
    }
    // Waits on the caller's interceptor; an interrupted wait is retried
    while (!deferred.isCompleted) {
        try {
            return@coroutineScope runBlocking(interceptor) { deferred.await() }
        } catch (e: InterruptedException) {
        }
    }
    // Reached when block finished before the loop, such as a block that never suspends.
    deferred.getCompleted()
}
