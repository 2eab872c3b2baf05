/*
 * A coroutine dispatcher that forwards both dispatching and the dispatch-needed check to
 * Dispatchers.Default, so coroutines sent here run on the default shared thread pool.
 */
package pelroro

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object SchedulerDispatcher : CoroutineDispatcher() {
    private val scheduler: CoroutineDispatcher = Dispatchers.Default

    override fun dispatch(context: CoroutineContext, block: Runnable) =
        scheduler.dispatch(context, block)

    override fun isDispatchNeeded(context: CoroutineContext): Boolean =
        scheduler.isDispatchNeeded(context)
}
