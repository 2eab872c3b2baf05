package com.syneno.home_screen_old

import com.birbit.android.jobqueue.Job
import com.birbit.android.jobqueue.Params
import com.syneno.jobs.BackgroundsJobs
import com.syneno.jobs.FramesJobs
import com.syneno.jobs.GlassShapeJobs
import com.syneno.jobs.GlassStickersJobs
import com.syneno.jobs.Priority
import com.syneno.jobs.StickersJobs
import com.syneno.snapcial.VApp

class HomeDataJobs : Job(Params(Priority.DEFAULT_PRIORITY).apply {
    a(); b = true
}) {

    // Queues the five content jobs, each with an empty page tag. BackgroundsJobs then queues
    // FramesJobs itself only for the "page" tag, so none comes from it here.
    override fun d() {
        VApp.jobManager().a(BackgroundsJobs(""))
        VApp.jobManager().a(FramesJobs(true, ""))
        VApp.jobManager().a(StickersJobs(""))
        VApp.jobManager().a(GlassShapeJobs(true, ""))
        VApp.jobManager().a(GlassStickersJobs(true, ""))
    }

    override fun b() {}
    override fun c() {}
    override fun e(throwable: Throwable) {}
}
