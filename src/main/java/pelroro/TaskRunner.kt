package pelroro

import android.Manifest
import android.app.Activity
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteOpenHelper
import android.os.Build
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.SavedStateHandleSupport
import androidx.lifecycle.ViewModelStoreOwner
import androidx.room.SharedSQLiteStatement
import androidx.room.coroutines.AndroidSQLiteDriverConnectionPool
import androidx.savedstate.Recreator
import androidx.savedstate.SavedStateRegistryOwner
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper
import androidx.sqlite.driver.AndroidSQLiteConnection
import androidx.work.impl.Schedulers
import androidx.work.impl.WorkContinuationImpl
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.background.systemjob.JobSchedulerExtKt
import androidx.work.impl.background.systemjob.SystemJobScheduler
import androidx.work.impl.utils.EnqueueRunnable
import androidx.work.impl.utils.EnqueueUtilsKt
import com.syneno.SpiralRoot
import com.syneno.imagesavelib.MyPhotos
import com.syneno.snapcial.HomeActivity
import com.syneno.snapcial.activity.HomeFragment
import com.syneno.snapcial.activity.LanguageActivity
import com.syneno.snapcial.activity.PrivacyPolicyActivity
import com.syneno.snapcial.activity.TermOfUseActivity
import com.syneno.snapcial.fragment.HomeTagFragment
import com.syneno.snapcial.textmodule.OpenTextEditorFragment
import java.io.File
import java.util.concurrent.Callable
import kotlin.time.AbstractLongTimeSource
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptorImpl
import kotlinx.serialization.descriptors.SerialDescriptorsKt
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptorKt

// Runs one of several small deferred actions on [owner], selected by [id].
class TaskRunner(
    private val owner: Any,
    private val id: Int
) : Function0<Any?> {

    /**
     * Any id outside 0 to 19 falls through to the last branch, which expects owner to be a
     * WorkManagerImpl.
     */
    override fun invoke(): Any? = when (id) {
        0 -> {
            // Only checks the type and throws ClassCastException on a mismatch; the result is
            // always 0L.
            owner as AbstractLongTimeSource

            0L
        }

        1 -> {
            val pool = owner as AndroidSQLiteDriverConnectionPool
            val connection = pool.a.open(pool.b) as AndroidSQLiteConnection

            androidx.room.coroutines.b(connection)
        }

        3 -> (owner as Array<*>).iterator()
        4 -> {
            val frameworkSQLiteOpenHelper = owner as FrameworkSQLiteOpenHelper

            val sQLiteOpenHelper: SQLiteOpenHelper =
                if (frameworkSQLiteOpenHelper.b == null || !frameworkSQLiteOpenHelper.d) {
                    DatabaseLogger(
                        frameworkSQLiteOpenHelper.a,
                        frameworkSQLiteOpenHelper.b,
                        DatabaseConfig(23),
                        frameworkSQLiteOpenHelper.c,
                        frameworkSQLiteOpenHelper.e
                    )
                } else {
                    val noBackupPath =
                        File(
                            frameworkSQLiteOpenHelper.a.noBackupFilesDir,
                            frameworkSQLiteOpenHelper.b
                        ).absolutePath
                    DatabaseLogger(
                        frameworkSQLiteOpenHelper.a,
                        noBackupPath,
                        DatabaseConfig(23),
                        frameworkSQLiteOpenHelper.c,
                        frameworkSQLiteOpenHelper.e
                    )
                }
            // The write-ahead flag is applied before the helper is returned to the caller.
            sQLiteOpenHelper.setWriteAheadLoggingEnabled(frameworkSQLiteOpenHelper.g)
            sQLiteOpenHelper
        }

        5 -> {
            val baseFragment = owner as HomeTagFragment

            val bundle = Bundle()
            val args = baseFragment.arguments

            val tagTitle = args?.getString("tag")
            // Only the "tag" argument is forwarded, and it is null when the fragment has no
            // arguments.
            bundle.putString("tag", tagTitle)

            (baseFragment.activity as HomeActivity)
                .openFragment(HomeFragment.DISCOVER, bundle)
            Unit
        }

        6 -> {
            val locale = owner as LanguageActivity

            // CLEAR_TOP removes anything above an existing HomeActivity; finish() then drops this
            // screen as well.
            locale.startActivity(
                Intent(locale, HomeActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            )

            locale.finish()
        }

        7 -> {
            val unlock = owner as MyPhotos

            // The "back" extra lets the caller tell a back-out apart from other cancelled results.
            unlock.setResult(
                Activity.RESULT_CANCELED,
                Intent().putExtra("back", true)
            )
            unlock.finish()
        }

        8 -> {
            val fetcher = owner as OpenTextEditorFragment

            // A fragment without context throws here, because null is cast to a non-null type.
            fetcher.context?.getSystemService(
                Context.INPUT_METHOD_SERVICE
            ) as InputMethodManager
        }

        9 -> {
            val baseSerializer = owner as PolymorphicSerializer<*>

            val descriptor = SerialDescriptorsKt.c(
                "kotlinx.serialization.Polymorphic",
                PolymorphicKind.OPEN.a,
                arrayOf<SerialDescriptor>(),
                SwitchedFunction(baseSerializer, 17)
            )
            ContextBoundDescriptor(descriptor, baseSerializer.a)
        }

        10 -> {
            val adapter = owner as PrivacyPolicyActivity
            adapter.finish()
        }


        11 -> {
            val runnable = owner as Runnable
            // Runs inline on the calling thread.
            runnable.run()
        }

        12 -> {
            val callable = owner as Callable<*>
            callable.call()
        }

        13 -> {
            val viewModel = owner as ViewModelStoreOwner

            SavedStateHandleSupport.c(viewModel)
        }

        14 -> {
            val recreator = owner as SavedStateRegistryOwner
            recreator.lifecycle.a(Recreator(recreator))
        }

        15 -> {
            val keys = owner as SerialDescriptorImpl
            PluginGeneratedSerialDescriptorKt.a(
                keys, keys.k
            )
        }

        16 -> {
            val action = owner as SharedSQLiteStatement
            action.b()
        }

        17 -> {
            val activity = owner as SpiralRoot

            val names = arrayOf(
                Manifest.permission.POST_NOTIFICATIONS
            )

            // 11111 is the request code that comes back with the permission result.
            activity.requestPermissions(names, 11111)
        }

        18 -> {
            val activity = owner as TermOfUseActivity
            activity.finish()
        }

        19 -> {
            val request = owner as WorkContinuationImpl

            // The cycle check runs before any other work, so a cyclic continuation throws without
            // enqueueing anything.
            if (WorkContinuationImpl.a(
                    request,
                    HashSet()
                )
            ) {
                throw IllegalStateException("WorkContinuation has cycles ($request)")
            }


            val info = request.a
            val manager = info.d
            val platform = info.c
            // g() runs in finally, so it always follows c(), even if enqueueing throws; s() is
            // reached only on success.
            manager.c()
            var consume = false
            try {
                EnqueueUtilsKt.a(
                    manager,
                    platform,
                    request
                )
                consume = EnqueueRunnable.a(request)

                manager.s()
            } finally {
                manager.g()
            }
            // Scheduling happens only after g() has run, and only when EnqueueRunnable reports
            // true.
            if (consume) {
                Schedulers.b(
                    platform,
                    info.d,
                    info.f
                )
            }
            Unit
        }

        else -> {
            val manager = owner as WorkManagerImpl

            val b2 = Build.VERSION.SDK_INT
            val context = manager.b
            // From API 34 on, cancelAll() is called on the JobSchedulerExtKt.b scheduler before
            // the per-job cancels.
            if (b2 >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                JobSchedulerExtKt.b(context).cancelAll()
            }

            // May be null; "jobscheduler" is the JOB_SCHEDULER_SERVICE name.
            val systemService =
                context.getSystemService("jobscheduler") as JobScheduler?

            val jobInfos = SystemJobScheduler.e(
                context,
                systemService
            )

            if (jobInfos != null) {
                if (jobInfos.isNotEmpty()) {
                    // This cast throws if a List other than ArrayList is returned.
                    for (jobInfo in jobInfos as ArrayList<JobInfo>) {
                        SystemJobScheduler.c(
                            systemService,
                            jobInfo.id
                        )
                    }
                }
            }



            val workDatabase =
                manager.d


            workDatabase.z().l()

            // Work is scheduled again only after the pending jobs have been cancelled and l() has
            // run.
            Schedulers.b(
                manager.c,
                workDatabase, manager.f
            )
            Unit
        }
    }
}
