/*
 * Holds a d instance as a coroutine context element under the shared KEY, so a context carries at
 * most one and it can be looked up by that key.
 */
package pelroro

import androidx.room.coroutines.`ConnectionElement$Key`
import androidx.room.coroutines.d
import kotlin.coroutines.CoroutineContext

/** Coroutine context element that carries a connection wrapper. */
class ConnectionContextElement(val connection: d) : CoroutineContext.Element {
    override val key: CoroutineContext.Key<*>
        get() = KEY

    @Suppress("ObjectPropertyName")
    companion object {
        @JvmField
        val KEY = `ConnectionElement$Key`(0)
    }
}
