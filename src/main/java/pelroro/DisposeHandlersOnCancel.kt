/*
 * Releases a fixed set of handles on cancellation: e and invoke both call disposeAll for any
 * cause, null included, which disposes the array's handles in order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package pelroro

import kotlinx.coroutines.CancelHandler

class DisposeHandlersOnCancel(
    val handles: Array<HandleNode>,
) : CancelHandler() {
    override fun e(cause: Throwable?) {
        disposeAll()
    }

    fun disposeAll() {
        for (entry in handles) entry.handle.dispose()
    }

    override fun invoke(cause: Throwable?) {
        disposeAll()
    }

    override fun toString(): String = "DisposeHandlersOnCancel[${handles}]"
}
