/*
 * Runs a submitted action on the next draw of the activity's decor view, then detaches its draw
 * listener. execute stores the command and forces a frame: invalidate on the main looper,
 * postInvalidate from other threads, or, before attachDrawListener has run, posting work built
 * from this object to the next animation frame. onDraw runs and clears the pending action, and
 * listening stops once reporter.d, read while holding reporter.c, is true.
 */
package pelroro

import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewTreeObserver
import androidx.activity.ComponentActivity
import androidx.activity.FullyDrawnReporter
import java.util.concurrent.Executor

class ActivityFullyDrawnTrigger(
    private val activity: ComponentActivity
) : ViewTreeObserver.OnDrawListener, Runnable, Executor {
    private var pendingAction: Runnable? = null
    private var drawListening: Boolean = false
    /**
     * Uptime-based, so wall-clock changes don't move it; 10000 ms is 10 s after construction.
     */
    private val deadline = SystemClock.uptimeMillis() + 10000

    fun attachDrawListener(decorView: View) {
        if (!drawListening) {
            drawListening = true
            decorView.viewTreeObserver.addOnDrawListener(this)
        }
    }

    override fun execute(command: Runnable) {
        pendingAction = command
        val decorView = activity.window.decorView
        if (drawListening) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                decorView.invalidate()
            } else {
                decorView.postInvalidate()
            }
        } else {
            decorView.postOnAnimation(com.facebook.n(this, 16))
        }
    }

    override fun onDraw() {
        val action = pendingAction
        if (action != null) {
            action.run()
            pendingAction = null
            val reporter = activity.h.value as FullyDrawnReporter
            val isFullyDrawn = synchronized(reporter.c) {
                reporter.d
            }
            if (isFullyDrawn) {
                drawListening = false
                // Removal is posted because a draw listener can't be removed while the observer is
                // dispatching onDraw.
                activity.window.decorView.post(this)
            }
        } else if (SystemClock.uptimeMillis() > deadline) {
            drawListening = false
            activity.window.decorView.post(this)
        }
    }

    override fun run() {
        activity.window.decorView.viewTreeObserver.removeOnDrawListener(this)
    }
}
