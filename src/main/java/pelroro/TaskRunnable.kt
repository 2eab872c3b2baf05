package pelroro

import android.view.View
import com.syneno.snapcial.template.custom.KeyboardHeightProvider

// Runs one of several deferred calls; kind selects the call, target and argument are its operands.
class TaskRunnable(
    val kind: Int,
    val target: Any?,
    val argument: Any?
) : Runnable {
    /**
     * Each kind expects fixed operand types; a target or argument of another type makes its cast
     * throw ClassCastException.
     */
    override fun run() {
        val first = target
        val second = argument
        when (kind) {
            16 -> {
                val provider = first as KeyboardHeightProvider
                val parentView = second as View?
                provider.showAtLocation(parentView, 0, 0, 0)
            }
        }
    }

}
