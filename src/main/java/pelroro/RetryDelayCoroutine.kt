package pelroro

import androidx.work.Logger
import androidx.work.impl.UnfinishedWorkListenerKt
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class RetryDelayCoroutine {
    // Waits 30 seconds per attempt, capped, then asks for another retry.
    suspend operator fun invoke(
        flowCollector: FlowCollector<*>,
        th: Throwable,
        attempt: Long
    ): Boolean {
        Logger.get()
        // Attempt 2 waits 60000 ms, attempt 0 none, unless UnfinishedWorkListenerKt.a is smaller.
        val min = Math.min(attempt * 30000, UnfinishedWorkListenerKt.a)
        delay(min)
        // Always true, so retrying never ends here.
        return true
    }
}
