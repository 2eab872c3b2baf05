package pelroro

import java.util.concurrent.locks.LockSupport
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.EventLoop

/**
 * Coroutine whose completion unparks waitingThread. That thread is expected to block until the
 * result is ready.
 */
class BlockingEventLoopCoroutine<T>(
    context: CoroutineContext,
    private val waitingThread: Thread,
    private val eventLoop: EventLoop?,
) : AbstractCoroutine<T?>(context, true) {
    // Wakes the waiting thread unless it is the one finishing the coroutine
    override fun B(state: Any?) {
        if (Thread.currentThread() != waitingThread) {
            LockSupport.unpark(waitingThread)
        }
    }
}
