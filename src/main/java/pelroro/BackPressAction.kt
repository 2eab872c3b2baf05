/*
 * A no-argument function that runs one of two calls on a back-press dispatcher. Kind 1 picks the
 * second call, and 0 or any other value picks the first.
 */
package pelroro

import androidx.activity.OnBackPressedDispatcher

class BackPressAction(private val dispatcher: OnBackPressedDispatcher, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (this.kind) {
            0 -> dispatcher.b()
            1 -> dispatcher.a()
            else -> dispatcher.b()
        }
    }
}
