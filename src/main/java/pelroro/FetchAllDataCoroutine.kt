/*
 * Runs the startup data fetch. An install-tracking report runs first on the IO dispatcher, then
 * free users get an in-house ads store job. An app-data update step then decides whether ten fetch
 * and init tasks run. Those tasks are started with async in the caller's scope and awaited
 * together, and only then is customTabOpen posted 1. Any exception along the way is caught and
 * logged rather than rethrown.
 */
package pelroro

import android.util.Log
import com.syneno.collagelib.Utility
import com.syneno.customTabOpen
import com.syneno.jobs.CustomAdsStoreJob
import com.syneno.proversion.SnapcialPro
import com.syneno.snapcial.VApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

class FetchAllDataCoroutine : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        try {

            customTabOpen
            // Suspends until the report finishes, so the pro-version check below always comes
            // after it.
            withContext(Dispatchers.IO) { sendInstallTrack() }
            // As after InstallTrackJobs' report: a free user's in-house ads are fetched and stored.
            if (Utility.proVersion == SnapcialPro.SNAPCIAL_FREE) VApp.jobManager.addJobInBackground(CustomAdsStoreJob())

            customTabOpen
            val shouldContinue = withContext(Dispatchers.IO, AppDataUpdateCoroutine())
            // The ten tasks are started only when the update step returns true.
            if (shouldContinue) {
                val backgroundTaskLambda = scope.async { backgroundTaskLambda() }
                val fetchHomeBannersOnIo = scope.async { fetchHomeBannersOnIo() }
                val delayedCoroutine = scope.async { DelayedCoroutine()() }
                val backgroundLaunchCoroutine = scope.async { BackgroundLaunchCoroutine().launch() }
                val suspendTask = scope.async { SuspendTask().run() }
                val delayTask = scope.async { DelayTask().run() }
                val appConstantAction = scope.async { appConstantAction() }
                val appWarmupTask = scope.async { FilterListFetcher()() }
                val backgroundTaskCoroutine = scope.async { backgroundTask() }
                val appConstantsInitCoroutine = scope.async { appConstantsInit() }

                // awaitAll suspends until every task finishes and rethrows the first failure, so
                // customTabOpen is posted only when all ten succeed; a failure goes to the catch.
                awaitAll(
                    *arrayOf<Deferred<*>>(
                        delayedCoroutine,
                        backgroundTaskLambda,
                        backgroundLaunchCoroutine,
                        fetchHomeBannersOnIo,
                        suspendTask,
                        delayTask,
                        appConstantAction,
                        appWarmupTask,
                        backgroundTaskCoroutine,
                        appConstantsInitCoroutine
                    )
                )
                // Home shows what came (HomeActivity observes customTabOpen).
                customTabOpen.postValue(1)
            }

        } catch (e: Exception) {
            // Returns Log.e's Int result here instead of Unit, which is why the result type is
            // Any?.
            return Log.e("FetchAllDataError", "Error fetching data: ${e.localizedMessage}")
        }
        return Unit
    }
}
