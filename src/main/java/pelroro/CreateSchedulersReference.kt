/*
 * Builds two schedulers: a SystemJobScheduler over the work database and configuration, and a
 * GreedyScheduler given the trackers, the processor and a WorkLauncherImpl that shares the
 * processor and task executor. Before the list is built it calls PackageManagerHelper.a with
 * SystemJobService and true, then Logger.a. The workDatabase reaches only the system scheduler,
 * and the trackers only the greedy one.
 */
package pelroro

import android.content.Context
import androidx.work.Configuration
import androidx.work.Logger
import androidx.work.impl.Processor
import androidx.work.impl.Scheduler
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkLauncherImpl
import androidx.work.impl.background.greedy.GreedyScheduler
import androidx.work.impl.background.systemjob.SystemJobScheduler
import androidx.work.impl.background.systemjob.SystemJobService
import androidx.work.impl.constraints.trackers.Trackers
import androidx.work.impl.utils.PackageManagerHelper
import androidx.work.impl.utils.taskexecutor.TaskExecutor

// Function reference to WorkManager's createSchedulers
object CreateSchedulersReference :
    (Context, Configuration, TaskExecutor, WorkDatabase, Trackers, Processor) -> List<Scheduler> {

    override fun invoke(
        context: Context,
        configuration: Configuration,
        taskExecutor: TaskExecutor,
        workDatabase: WorkDatabase,
        trackers: Trackers,
        processor: Processor
    ): List<Scheduler> {
        val scheduler: Scheduler = SystemJobScheduler(context, workDatabase, configuration)
        PackageManagerHelper.a(context, SystemJobService::class.java, true)
        Logger.a()
        // The order is fixed: the system job scheduler is at index 0 and the greedy scheduler at
        // index 1.
        return listOf(
            scheduler,
            GreedyScheduler(
                context,
                configuration,
                trackers,
                processor,
                WorkLauncherImpl(
                    processor,
                    taskExecutor
                ),
                taskExecutor
            ),
        )
    }
}
