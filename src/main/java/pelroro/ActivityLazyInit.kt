/*
 * Builds one of four per-activity objects on demand, chosen by kind: a saved-state view-model
 * factory fed by the intent extras, a reportFullyDrawn call that returns Unit, a
 * FullyDrawnReporter whose callback is a kind 1 instance of this class, or a back-press
 * dispatcher.
 */
package pelroro

import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.FullyDrawnReporter
import androidx.activity.OnBackPressedDispatcher
import androidx.lifecycle.SavedStateViewModelFactory

class ActivityLazyInit(
    private val activity: ComponentActivity,
    private val kind: Int,
) : Function0<Any> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any {
        val f = activity
        when (kind) {
            0 -> return SavedStateViewModelFactory(f.application, f, f.intent?.extras)
            1 -> {
                f.reportFullyDrawn()
                return Unit
            }
            2 -> return FullyDrawnReporter(f.g, ActivityLazyInit(f, 1) as () -> Unit)
            else -> return OnBackPressedDispatcher(BackPressedRunnable(f, 1)).apply {
                // From API 33 the dispatcher is also wired up on the main thread: posted there
                // when invoked elsewhere, registered directly otherwise.
                if (Build.VERSION.SDK_INT >= 33) {
                    if (Looper.myLooper() != Looper.getMainLooper()) {
                        Handler(Looper.getMainLooper())
                            .post(DispatchRunnable3(17, f, this))
                    } else {
                        f.b.a(DispatcherLifecycleObserver(this, f))
                    }
                }
            }
        }
    }
}
