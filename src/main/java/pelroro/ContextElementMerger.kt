/*
 * Fold step that adds each coroutine context element to an accumulator, giving
 * CopyableThreadContextElement values their copyForChild copy instead of the parent's own
 * instance.
 */
package pelroro

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CopyableThreadContextElement

class ContextElementMerger : Function2<CoroutineContext, CoroutineContext.Element, CoroutineContext> {

    companion object {
        val instance = ContextElementMerger()
    }

    override fun invoke(acc: CoroutineContext, element: CoroutineContext.Element): CoroutineContext {
        return if (element is CopyableThreadContextElement<*>) {
            acc + element.copyForChild()
        } else {
            acc + element
        }
    }
}
