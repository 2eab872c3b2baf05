/*
 * Completion callback for a worker's work. A WorkerStoppedException passes its stop reason to
 * worker.stop. When tracing is on and a description exists, it ends the async trace section named
 * by Trace.c for that description, using the hash code of wrapper.a as the cookie.
 */
package pelroro

import android.os.Build
import androidx.tracing.Trace
import androidx.work.ListenableWorker
import androidx.work.impl.WorkerStoppedException
import androidx.work.impl.WorkerWrapper
import kotlin.jvm.internal.Lambda

class WorkerTraceEndLambda(
    val worker : ListenableWorker,
    val setTracingEnabled : Boolean,
    val workDescription : String?,
    val wrapper : WorkerWrapper
) : Lambda<Unit>(1), (Throwable?) -> Unit {

    override fun invoke(result : Throwable?) {
        if (result is WorkerStoppedException) {
            val stopReason = result.a
            worker.stop(stopReason)
        }
        if (setTracingEnabled) {
            val workDescription = this.workDescription
            if (workDescription != null) {
                val workerWrapper = wrapper
                val intHashCode = workerWrapper.a.hashCode()
                // From API 29, TraceApi29 ends the section directly.
                if (Build.VERSION.SDK_INT >= 29) {
                    TraceApi29.endAsyncSection(intHashCode, Trace.c(workDescription))
                } else {
                    // Before API 29 the async trace end is only reachable through reflection.
                    val sectionName : String = Trace.c(workDescription)
                    try {
                        // The looked-up Method is kept in Trace.d, so the reflective lookup runs
                        // once and later calls reuse it.
                        if (Trace.d == null) {
                            Trace.d = android.os.Trace::class.java.getMethod(
                                "asyncTraceEnd",
                                Long::class.javaPrimitiveType,
                                String::class.java,
                                Int::class.javaPrimitiveType
                            )
                        }
                        // The receiver is null because asyncTraceEnd is static; the arguments
                        // follow its long, String, int signature.
                        Trace.d.invoke(null, Trace.a, sectionName, intHashCode)
                    } catch (e : Exception) {
                        // Any lookup or invoke failure goes to Trace.a instead of escaping the
                        // callback.
                        Trace.a(e)
                    }
                }
            }
        }
    }
}
