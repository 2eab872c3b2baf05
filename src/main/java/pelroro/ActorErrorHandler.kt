/*
 * Two Throwable callbacks for coroutine cleanup. ActorErrorHandler passes the error to handler,
 * closes list.c with it, then drains list.c into the cast g.e callback together with the error.
 * UndeliveredElementHandler ignores its argument and hands its stored element to
 * onUndeliveredElement, reporting any exception that call returns to context.
 */
package pelroro

import androidx.datastore.core.SimpleActor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.handleCoroutineException
import kotlinx.coroutines.internal.callUndeliveredElementCatchingException

class ActorErrorHandler<T>(
    private val handler: (Throwable) -> Unit,
    private val list: SimpleActor<T>
) : (Throwable) -> Unit {

    @Suppress("UNCHECKED_CAST")
    private val onUndeliveredElement = androidx.datastore.core.g.e as (T, Throwable) -> Unit

    override fun invoke(e: Throwable) {
        handler(e)
        list.c.close(e)
        // Hand every element still queued to the undelivered-element handler
        while (true) {
            // A failed receive or a null element ends the loop.
            onUndeliveredElement(list.c.tryReceive().getOrNull() ?: break, e)
        }
    }
}

class UndeliveredElementHandler<E>(
    private val onUndeliveredElement: (E) -> Unit,
    private val element: E,
    private val context: CoroutineContext
) : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        onUndeliveredElement.callUndeliveredElementCatchingException(element, null)?.let {
            handleCoroutineException(context, it)
        }
    }
}
