/*
 * Implements Callable so one class can carry several unrelated background jobs, each picked by the
 * integer arity and fed the two untyped operands first and second. Each branch casts the operands
 * to the types it expects, so a caller must pair the arity with matching arguments or call fails
 * with ClassCastException. Branches 0 and 2 write configuration data under a lock, 3 and 4 produce
 * Lottie composition results, 1 and 5 forward to library helpers, and any other arity applies a
 * WorkManager worker resolution and returns whether the work was rescheduled.
 */
package pelroro

import android.content.Context
import android.content.Intent
import androidx.work.ListenableWorker
import androidx.work.Logger
import androidx.work.WorkInfo
import androidx.work.impl.WorkerWrapper
import androidx.work.impl.`WorkerWrapper$Resolution$Failed`
import androidx.work.impl.`WorkerWrapper$Resolution$Finished`
import androidx.work.impl.`WorkerWrapper$Resolution$ResetWorkerStatus`
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory
import com.google.firebase.messaging.FcmBroadcastProcessor
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.internal.ConfigCacheClient
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.vungle.ads.internal.executor.VungleThreadPoolExecutor
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.util.concurrent.Callable

/**
 * Runs one of several tasks, chosen by [arity], on the two given operands.
 */
class TaskDispatcher2(val arity: Int, val first: Any?, val second: Any?) : Callable<Any?> {

    /**
     * Builds the stream case as arity 4 with second set to null, so call passes the stream and
     * null to LottieCompositionFactory.c.
     */
    constructor(stream: ByteArrayInputStream) : this(4, stream, null)

    override fun call(): Any? = when (arity) {
        0 -> {
            val client = first as ConfigCacheClient
            val configContainer = second as ConfigContainer
            val storageClient = client.b
            // Writers that synchronize on the same storageClient cannot interleave their output to
            // the file.
            synchronized(storageClient) {
                // Mode 0 is Context.MODE_PRIVATE, so any existing file content is replaced rather
                // than appended to.
                val stream = storageClient.a.openFileOutput(storageClient.b, 0)
                // The finally block closes the stream even when write throws, and that exception
                // still reaches the caller of call.
                try {
                    stream.write(configContainer.a.toString().toByteArray(Charsets.UTF_8))
                } finally {
                    stream.close()
                }
            }
            // This branch runs only for its side effect, so call returns null.
            null
        }
        1 -> FcmBroadcastProcessor.b(first as Context, second as Intent)
        2 -> {
            val fb = first as FirebaseRemoteConfig
            val rcSettings = second as FirebaseRemoteConfigSettings
            val prefsClient = fb.h
            // Both keys are written in one edit while holding the lock on prefsClient.b.
            synchronized(prefsClient.b) {
                prefsClient.a.edit()
                    .putLong("fetch_timeout_in_seconds", rcSettings.a)
                    .putLong("minimum_fetch_interval_in_seconds", rcSettings.b)
                    .commit()
            }
            null
        }
        3 -> {
            val lv = first as LottieAnimationView
            val uni = second as String
            // When lv.j is true the third argument is the name with an asset_ prefix, e.g.
            // intro.json gives asset_intro.json; otherwise null is passed.
            if(lv.j) {
                LottieCompositionFactory.b(lv.context, uni, "asset_$uni")
            } else LottieCompositionFactory.b(lv.context, uni, null)
        }
        4 -> LottieCompositionFactory.c(
            first as InputStream, second as String?
        )
        // Both casts fail if the callable and the Kotlin function are passed in the wrong order.
        5 -> VungleThreadPoolExecutor.Companion.a(first as Callable<*>, second as () -> Unit)
        else -> {
            // first must be a WorkResolution and second the WorkerWrapper it belongs to;
            // isRescheduled becomes the Boolean result and stays false unless a branch below sets
            // it.
            val rs = first as WorkResolution
            var isRescheduled = false
            val workerWrapper = second as WorkerWrapper
            if (rs is `WorkerWrapper$Resolution$Finished`) {
                val finishedResult = rs.a
                val workDatabase = workerWrapper.j

                val id = workerWrapper.c
                val currentState = workDatabase.h(id)
                workerWrapper.i.y().a(id)

                // When currentState is null none of the handling below runs and false is returned.
                if (currentState != null) {
                    // Only a RUNNING worker has its result applied; other states go to the check
                    // further down.
                    if (currentState == WorkInfo.State.RUNNING) {
                        when (finishedResult) {
                            is ListenableWorker.Result.Success -> {
                                Logger.a()
                                val inputMerger = workerWrapper.a
                                // If inputMerger.e() is true, c() runs instead of passing
                                // SUCCEEDED and the output data for id.
                                if (inputMerger.e()) {
                                    workerWrapper.c()
                                } else {
                                    workDatabase.s(WorkInfo.State.SUCCEEDED, id)
                                    val outputData = finishedResult.a
                                    workDatabase.u(id, outputData)

                                    val currentTimeMillis =
                                        System.currentTimeMillis()
                                    val dependencyDao = workerWrapper.k
                                    // Each id2 from dependencyDao.b(id) that is BLOCKED and passes
                                    // dependencyDao.c(id2) gets ENQUEUED passed to s and the
                                    // single timestamp read before the loop passed to t.
                                    for (id2 in dependencyDao.b(
                                        id
                                    )) {
                                        if (workDatabase.h(id2) === WorkInfo.State.BLOCKED &&
                                            dependencyDao.c(id2)
                                        ) {
                                            Logger.a()
                                            workDatabase.s(WorkInfo.State.ENQUEUED, id2)
                                            workDatabase.t(
                                                currentTimeMillis,
                                                id2
                                            )
                                        }
                                    }
                                }
                            }
                            is ListenableWorker.Result.Retry -> {
                                // Retry does not finish the work: b(-256) is called and the method
                                // returns true.
                                Logger.a()
                                workerWrapper.b(-256)
                                isRescheduled = true
                            }
                            else -> {
                                Logger.a()
                                val inputMerger = workerWrapper.a
                                if (inputMerger.e()) {
                                    workerWrapper.c()
                                } else {
                                    // Any other result, including Failure, goes to d unless
                                    // inputMerger.e() is true; a null result is replaced by a new
                                    // Failure.
                                    workerWrapper.d(finishedResult ?: ListenableWorker.Result.Failure())
                                }
                            }
                        }
                    } else if (!currentState.a()) {
                        workerWrapper.b(-512)
                        isRescheduled = true
                    }
                }
            } else if (rs is `WorkerWrapper$Resolution$Failed`) {
                // A Failed resolution hands its own a value straight to d and returns false.
                workerWrapper.d(rs.a)
            } else if (rs is `WorkerWrapper$Resolution$ResetWorkerStatus`) {
                val stopReason = rs.a
                val workDatabase = workerWrapper.j
                val id = workerWrapper.c
                val innerState = workDatabase.h(id)
                // A null state, or one where a() is true, is only logged; anything else gets
                // ENQUEUED, the stop reason and -1L written for id, and the result is true.
                if (innerState == null || innerState.a()) {
                    Logger.a()
                } else {
                    Logger.a()
                    workDatabase.s(WorkInfo.State.ENQUEUED, id)
                    workDatabase.w(stopReason, id)
                    workDatabase.c(-1L, id)
                    isRescheduled = true
                }
            } else {
                // Any WorkResolution outside these three cases ends here with
                // NoWhenBranchMatchedException.
                throw NoWhenBranchMatchedException()
            }
            // true covers Retry, a non-running state passed to b(-512), and a reset; every other
            // path returns false.
            isRescheduled
        }
    }
}
