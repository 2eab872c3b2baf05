/*
 * A persistent job that needs the network and, when run, queues five more jobs on the shared
 * VApp.jobManager, then returns at once. Those jobs run on their own afterwards, so this job
 * finishing does not mean their work is done.
 */
package com.syneno.home_screen_old

import com.birbit.android.jobqueue.Job
import com.birbit.android.jobqueue.Params
import com.birbit.android.jobqueue.RetryConstraint
import com.syneno.jobs.BackgroundsJobs
import com.syneno.jobs.FramesJobs
import com.syneno.jobs.GlassShapeJobs
import com.syneno.jobs.GlassStickersJobs
import com.syneno.jobs.Priority
import com.syneno.jobs.StickersJobs
import com.syneno.snapcial.VApp

class HomeDataJobs : Job(Params(Priority.DEFAULT_PRIORITY).requireNetwork().persist()) {

    override fun onRun() {
        // With an empty pageTag, BackgroundsJobs chains no FramesJobs of its own in its finally
        // block, because only "page" does.
        VApp.jobManager.addJobInBackground(BackgroundsJobs(""))
        VApp.jobManager.addJobInBackground(FramesJobs(true, ""))
        VApp.jobManager.addJobInBackground(StickersJobs(""))
        VApp.jobManager.addJobInBackground(GlassShapeJobs(true, ""))
        VApp.jobManager.addJobInBackground(GlassStickersJobs(true, ""))
    }

    override fun onAdded() {}
    override fun onCancel(cancelReason: Int, throwable: Throwable?) {}
    override fun shouldReRunOnThrowable(throwable: Throwable, runCount: Int, maxRunCount: Int): RetryConstraint? = null
}
