/*
 * Cancelling removes the callback from the dispatcher's c, calls a() and clears d when d is that
 * callback, removes this token from the callback's b, then runs and nulls its c.
 */
package pelroro

import androidx.activity.Cancellable
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher

class BackCallbackCancellable(
    private val dispatcher: OnBackPressedDispatcher,
    private val onBackPressedCallback: OnBackPressedCallback,
) : Cancellable {

    override fun cancel() {
        dispatcher.c.remove(onBackPressedCallback)
        if (dispatcher.d == onBackPressedCallback) {
            onBackPressedCallback.a()
            dispatcher.d = null
        }
        onBackPressedCallback.b.remove(this)
        onBackPressedCallback.c?.invoke()
        onBackPressedCallback.c = null
    }
}
