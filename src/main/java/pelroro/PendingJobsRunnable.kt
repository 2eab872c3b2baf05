package pelroro

import com.vungle.ads.internal.task.VungleJobRunner

import java.lang.ref.WeakReference

/** Runnable that runs the pending jobs of the referenced job runner, if it still exists. */
class PendingJobsRunnable(var runner: WeakReference<VungleJobRunner>) : Runnable {
    override fun run() {
        // Once the runner has been collected, get returns null and this run does nothing.
        val runner = runner.get()
        runner?.executePendingJobs()
    }
}
