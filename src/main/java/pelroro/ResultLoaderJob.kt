/*
 * Loads a config string and backup ad ids in parallel, then routes them to the right follow-up.
 */
package pelroro

import android.content.Context
import com.syneno.saveAdBackupIds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

class ResultLoaderJob(
    private val onFinished: ExitOrSplashAction?,
    private val context: Context,
) {

    /**
     * coroutineScope waits for both children and cancels the other one if either fails.
     */
    suspend fun run() = coroutineScope {
        val jsonDeferred = async(Dispatchers.IO) { ConfigLoader(context).run() }
        val idsDeferred = async(Dispatchers.IO) { context.loadBackupAds() }

        val jsonString = jsonDeferred.await()
        val idsString = idsDeferred.await()

        // With no config string, the ids, if any, are saved with onFinished wrapped in
        // CallbackRunner. Otherwise onFinished runs directly.
        if (jsonString == null) {
            if (idsString != null) {
                saveAdBackupIds(idsString, false, CallbackRunner(0, onFinished))
            } else {
                onFinished?.invoke()
            }
            return@coroutineScope
        }

        // When a config string exists, the ids and onFinished go to PostResultTask inside this
        // callback.
        val callback = MultiActionFunction(3, idsString, onFinished)
        withContext(Dispatchers.IO) {
            PostResultTask(false, callback, jsonString).run()
        }
    }
}
