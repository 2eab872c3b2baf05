/*
 * Folding function that keeps the first ThreadContextElement met in a coroutine context; once acc
 * is non-null, later elements are ignored.
 */
package pelroro

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.ThreadContextElement

object ThreadContextFolder : Function2<ThreadContextElement<*>?, CoroutineContext.Element, ThreadContextElement<*>?> {
    override fun invoke(
        acc: ThreadContextElement<*>?,
        element: CoroutineContext.Element,
    ): ThreadContextElement<*>? = acc ?: (element as? ThreadContextElement<*>)
}
