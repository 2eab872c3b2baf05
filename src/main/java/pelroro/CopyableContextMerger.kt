package pelroro

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CopyableThreadContextElement

/**
 * Fold step over context elements: true once any element is a [CopyableThreadContextElement].
 */
val copyableContextMerger: (Boolean, CoroutineContext.Element) -> Boolean =
    { acc, element -> acc || element is CopyableThreadContextElement<*> }
