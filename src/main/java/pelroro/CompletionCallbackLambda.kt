/*
 * Completes a CallbackToFutureAdapter completer when the wrapped Deferred finishes. Success sets
 * the value returned by deferred.h(), cancellation cancels the completer's future, and any other
 * throwable becomes the future's exception.
 */
package pelroro

import androidx.concurrent.futures.CallbackToFutureAdapter
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Deferred

class CompletionCallbackLambda(val completer: CallbackToFutureAdapter.Completer<Any?>, val deferred: Deferred<Any?>) : Function1<Throwable?, Unit> {

    override fun invoke(failure: Throwable?) {
        if (failure != null) {
            if (failure is CancellationException) {
                // Mark the completer as cancelled and release its references once the future is cancelled.
                completer.attemptedSetting = true
                val future = completer.future
                // The fields are cleared only if cancelling succeeds, while attemptedSetting is
                // set either way.
                if (future != null && future.b.cancel(true)) {
                    completer.tag = null
                    completer.future = null
                    completer.cancellationFuture = null
                }
            } else completer.setException(failure)
        } else completer.set(deferred.h())
    }

}
