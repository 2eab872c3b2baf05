package pelroro

import android.util.Log
import com.syneno.customTabOpen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class FetchAllDataCoroutine : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        try {

            customTabOpen
            // Runs to completion before the update check starts.
            withContext(Dispatchers.b) { sendInstallTrack() }

            customTabOpen
            val shouldContinue = withContext(Dispatchers.b, AppDataUpdateCoroutine(2, null)) as Boolean
            // The eleven tasks are started only when the update step returns true.
            if (shouldContinue) {
                // Each async starts at once in the caller's scope, so these run concurrently
                // rather than in order.
                val backgroundTaskLambda = scope.async { backgroundTaskLambda() }
                val startupCoroutine2 = scope.async { startupCoroutine2() }
                val delayedCoroutine = scope.async(block = DelayedCoroutine(2, null))
                val backgroundLaunchCoroutine = scope.async(block = BackgroundLaunchCoroutine(2, null))
                val suspendTask = scope.async(block = SuspendTask(2, null))
                val delayTask = scope.async(block = DelayTask(2, null))
                val backgroundWarmupCoroutine = scope.async(block = BackgroundWarmupCoroutine(2, null))
                val appConstantAction = scope.async { appConstantAction() }
                val appWarmupTask = scope.async(block = AppWarmupTask(2, null))
                val backgroundTaskCoroutine = scope.async { backgroundTask() }
                val appConstantsInitCoroutine = scope.async { appConstantsInit() }

                // Waits for all of them; the array order does not affect when each task starts.
                AwaitAllDeferred(
                    arrayOf<Deferred<*>>(
                        delayedCoroutine,
                        backgroundTaskLambda,
                        backgroundLaunchCoroutine,
                        startupCoroutine2,
                        suspendTask,
                        delayTask,
                        backgroundWarmupCoroutine,
                        appConstantAction,
                        appWarmupTask,
                        backgroundTaskCoroutine,
                        appConstantsInitCoroutine
                    )
                ).await()
            }

        } catch (e: Exception) {
            // Failures are logged and not propagated; the value returned here is Log.e's Int, not
            // Unit.
            return Log.e("FetchAllDataError", "Error fetching data: ${e.localizedMessage}")
        }
        return Unit
    }
}
