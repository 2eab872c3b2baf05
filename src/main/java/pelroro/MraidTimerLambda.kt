/*
 * Supplies a new SuspendableTimer on each invocation, built from 6.0, true, and a
 * HeartbeatErrorCallback bound to the presenter as its finish action.
 */
package pelroro

import com.vungle.ads.internal.presenter.MRAIDPresenter
import com.vungle.ads.internal.util.SuspendableTimer

class MraidTimerLambda(private val presenter: MRAIDPresenter) : () -> SuspendableTimer {
    override fun invoke(): SuspendableTimer =
        SuspendableTimer(MRAID_JS_TIMEOUT, true, onFinish = HeartbeatErrorCallback(presenter))

    private companion object {
        private const val MRAID_JS_TIMEOUT = 6.0
    }
}
