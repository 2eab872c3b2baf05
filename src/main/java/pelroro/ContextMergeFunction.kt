/*
 * Folding function that adds each element to an accumulated coroutine context. It handles
 * CopyableThreadContextElement entries differently depending on whether copiedRef already holds
 * their key.
 */
package pelroro

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CopyableThreadContextElement

class ContextMergeFunction(
    private val copiedRef: Ref.ObjectRef<CoroutineContext>,
    private val copyValues: Boolean
) : Function2<CoroutineContext, CoroutineContext.Element, CoroutineContext> {

    override fun invoke(acc: CoroutineContext, element: CoroutineContext.Element): CoroutineContext {
        if (element !is CopyableThreadContextElement<*>) return acc + element
        val key = element.key
        val newElement = if (copiedRef.element[key] == null) {
            if (copyValues) element.v() else element
        } else {
            // Removing the matched key from copiedRef leaves only the keys not met during the
            // fold.
            copiedRef.element = copiedRef.element.minusKey(key)
            element.S()
        }
        return acc + newElement
    }
}
