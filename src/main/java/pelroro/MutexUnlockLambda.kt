package pelroro

import kotlinx.coroutines.sync.MutexImpl

/**
 * Cancellation handler: mode 0 only unlocks, any other mode first stores the owner in the mutex and then unlocks.
 */
class MutexUnlockLambda(
    private val mutex: MutexImpl, private val continuation: OwnerContinuation, private val mode: Int
) : Function1<Any?, Unit> {

    /**
     * The cancellation cause is cast but never used. Both modes act only on the continuation's
     * owner.
     */
    override fun invoke(it: Any?) {
        when (mode) {
            0 -> {
                val cause: Throwable? = it as Throwable?
                mutex.e(continuation.owner)
            }
            else -> {
                val cause: Throwable? = it as Throwable?
                MutexImpl.h.set(mutex, continuation.owner)
                mutex.e(continuation.owner)
            }
        }
    }
}
