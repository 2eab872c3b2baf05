/*
 * Holds one current value that any number of collectors observe, with null stored internally as
 * the NULL marker. Writers change the value under a lock, then walk the slot array, marking each
 * collector's slot PENDING or resuming the continuation parked there. Each collector holds one
 * slot, emits when the value differs from its last emission, and parks in the slot until a writer
 * wakes it. The sequence counter lets overlapping writers leave the notification work to the
 * writer already running.
 */
package pelroro

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlin.jvm.Volatile
import kotlinx.coroutines.CancellableContinuationImpl
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.CancellableFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.NONE
import kotlinx.coroutines.flow.PENDING
import kotlinx.coroutines.flow.SubscribedFlowCollector
import kotlinx.coroutines.flow.internal.AbstractSharedFlow
import kotlinx.coroutines.flow.internal.ChannelFlowOperatorImpl
import kotlinx.coroutines.flow.internal.FusibleFlow
import kotlinx.coroutines.flow.internal.NULL
import kotlinx.coroutines.suspendCancellableCoroutine

class StateFlowImpl(
    initialState: Any?
) : AbstractSharedFlow<StateFlowSlot>(),
    MutableStateFlow<Any?>,
    CancellableFlow<Any?>,
    FusibleFlow<Any?>
{
    /**
     * Written only inside the lock but read without it by collect and the getter, so each write
     * must be visible to those readers.
     */
    @Volatile
    private var _state: Any? = initialState

    // Odd while an update is still notifying the slots
    @JvmField
    var sequence: Int = 0

    /**
     * Only the listed capacity and overflow combinations return the flow itself; any other request
     * wraps it with the given context and settings.
     */
    override fun fuse(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): Flow<Any?> {
        // These settings are already met by the state flow itself
        return if ((capacity >= 0 && capacity < 2 || capacity == -2)
            && onBufferOverflow == BufferOverflow.DROP_OLDEST
        ) {
            this
        } else if ((capacity == 0 || capacity == -3)
            && onBufferOverflow == BufferOverflow.SUSPEND
        ) {
            this
        } else {
            ChannelFlowOperatorImpl(this, context, capacity, onBufferOverflow)
        }
    }

    override suspend fun collect(collector: FlowCollector<Any?>): Nothing {
        val slot = allocateSlot()
        try {
            if (collector is SubscribedFlowCollector) {
                collector.onSubscription()
            }
            val job = coroutineContext[Job]
            // Starting from null makes the first pass always emit; later a value equal to the last
            // emitted one is skipped.
            var oldState: Any? = null
            while (true) {
                val newState = _state
                if (job != null && !job.isActive) {
                    throw job.getCancellationException()
                }
                if (oldState == null || oldState != newState) {
                    collector.emit(if (newState === NULL) null else newState)
                    oldState = newState
                }
                // Suspend only when no update arrived since the last emit
                if (StateFlowSlot.stateUpdater.getAndSet(slot, NONE)!! !== PENDING) {
                    // No PENDING mark was found, so the continuation is parked in the slot; if
                    // that CAS fails because a writer has set PENDING meanwhile, it resumes at
                    // once to reread the value.
                    suspendCancellableCoroutine<Unit> { cont ->
                        while (true) {
                            if (StateFlowSlot.stateUpdater.compareAndSet(slot, NONE, cont)) {
                                break
                            }
                            if (StateFlowSlot.stateUpdater.get(slot) !== NONE) {
                                cont.resume(Unit)
                                break
                            }
                        }
                    }
                }
            }
        } finally {
            freeSlot(slot)
        }
    }

    override var value: Any?
        get() {
            val v = _state
            return if (v === NULL) null else v
        }
        set(value) {
            // Null becomes NULL, so a null expect in updateState always means an unconditional
            // write.
            updateState(null, value ?: NULL)
        }

    /**
     * Returns false only when expect is non-null and differs from the current state.
     */
    fun updateState(expect: Any?, update: Any?): Boolean {
        var pendingWakeups: Array<StateFlowSlot?>? = null
        var newSequence: Int
        synchronized(this) {
            val oldState = _state
            if (expect != null && oldState != expect) {
                return false
            }
            if (oldState == update) {
                return true
            }
            _state = update
            newSequence = sequence
            // With sequence 4 this writer sets 5 and notifies; a second writer arriving meanwhile
            // sees 5, sets 7 and returns, so the first writer later finds 7 instead of 5, rereads
            // the slots, makes another pass and then stores 8.
            if ((newSequence and 1) != 0) {
                // Another update is notifying the slots and will pick this one up
                sequence = newSequence + 2
                return true
            }
            sequence = newSequence + 1
            pendingWakeups = slots
            newSequence = newSequence.inc()
        }
        while (true) {
            val slots = pendingWakeups
            if (slots != null) {
                for (slot in slots) {
                    if (slot == null) {
                        continue
                    }
                    // Mark the slot pending, or wake up the collector waiting on it
                    while (true) {
                        // PENDING already means the collector will reread; NONE becomes PENDING; a
                        // continuation is swapped to NONE before being resumed, so it is resumed
                        // once.
                        val state = StateFlowSlot.stateUpdater.get(slot)
                        if (state == null || state === PENDING) {
                            break
                        }
                        if (state === NONE) {
                            if (StateFlowSlot.stateUpdater.compareAndSet(slot, state, PENDING)) {
                                break
                            }
                        } else if (StateFlowSlot.stateUpdater.compareAndSet(slot, state, NONE)) {
                            @Suppress("UNCHECKED_CAST")
                            (state as CancellableContinuationImpl<Unit>).resume(Unit)
                            break
                        }
                    }
                }
            }
            synchronized(this) {
                val currentSeq = sequence
                if (currentSeq == newSequence) {
                    sequence = newSequence + 1
                    return true
                }
                pendingWakeups = this.slots
                newSequence = currentSeq
            }
        }
    }

    override fun createSlot(): StateFlowSlot = StateFlowSlot()

    override fun f(): Array<StateFlowSlot?> = arrayOfNulls(2)

    /**
     * Assigns the value and returns without suspending.
     */
    override suspend fun emit(value: Any?) {
        this.value = value
    }

    companion object {
        @JvmField
        val stateFieldUpdater: AtomicReferenceFieldUpdater<StateFlowImpl, Any> =
            AtomicReferenceFieldUpdater.newUpdater(
                StateFlowImpl::class.java,
                Any::class.java,
                "_state"
            )
    }
}
