/*
 * Routes a predictive-back event to the dispatcher's callbacks: kind 0 starts a gesture, and any
 * other kind reports its progress.
 */
package pelroro

import androidx.activity.BackEventCompat
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher

class BackPressedLambda(
    private val dispatcher: OnBackPressedDispatcher,
    private val kind: Int,
) : (BackEventCompat) -> Unit {
    override fun invoke(backEvent: BackEventCompat) {
        when (kind) {
            0 -> {
                val callback: OnBackPressedCallback? = this.dispatcher.onBackPressedCallbacks.lastOrNull { it.isEnabled }
                // Any gesture already in progress is cancelled before the newest enabled callback
                // becomes the in-progress one.
                if (this.dispatcher.inProgressCallback != null) {
                    this.dispatcher.onBackCancelled()
                }
                this.dispatcher.inProgressCallback = callback
                callback?.handleOnBackStarted(backEvent)
            }
            else -> {
                // Progress goes to the in-progress callback, falling back to the newest enabled
                // one.
                val callback = this.dispatcher.inProgressCallback
                    ?: this.dispatcher.onBackPressedCallbacks.lastOrNull { it.isEnabled }
                callback?.handleOnBackProgressed(backEvent)
            }
        }
    }
}
