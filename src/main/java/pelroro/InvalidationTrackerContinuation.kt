package pelroro

import androidx.room.TriggerBasedInvalidationTracker

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

// Hands the caller's continuation to the tracker's suspending step.
suspend fun TriggerBasedInvalidationTracker.InvalidationTrackerContinuation(): Any? =
    suspendCoroutineUninterceptedOrReturn { continuation ->
        TriggerBasedInvalidationTracker.b(this, continuation)
    }
