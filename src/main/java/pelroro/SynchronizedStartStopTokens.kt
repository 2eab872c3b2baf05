/*
 * Wraps a StartStopTokenRegistry so each StartStopTokens call runs under one lock, and calls from
 * different threads never overlap.
 */
package pelroro

import androidx.work.impl.StartStopToken
import androidx.work.impl.StartStopTokens
import androidx.work.impl.model.WorkGenerationalId

class SynchronizedStartStopTokens(private val delegate: StartStopTokenRegistry) : StartStopTokens {
    /**
     * A private object as the lock keeps outside code from synchronizing on it.
     */
    private val lock = Any()

    override fun a(id: WorkGenerationalId): Boolean = synchronized(lock) { delegate.a(id) }

    override fun b(id: WorkGenerationalId): StartStopToken? = synchronized(lock) {
        return@synchronized delegate.b(id)
    }

    override fun d(id: WorkGenerationalId): StartStopToken = synchronized(lock) {
        return@synchronized delegate.d(id)
    }

    override fun remove(workSpecId: String): List<StartStopToken> = synchronized(lock) {
        return@synchronized delegate.remove(workSpecId)
    }

}
