/*
 * Wraps the caller's progress updater in a ProgressCallback for this doodle and source. It then
 * runs downloadSource on the IO dispatcher and suspends until it returns.
 */
package pelroro

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun Context.downloadDoodleSource(
    doodleId: String,
    sourceName: String,
    callback: DoodleProgressUpdater
) {

    val progressCallback = ProgressCallback(
        callback,
        doodleId,
        sourceName,
        0
    )
    // Suspends until downloadSource returns on Dispatchers.IO.
    withContext(
        Dispatchers.IO) {
        downloadSource(
            this@downloadDoodleSource, doodleId, sourceName, progressCallback
        )
    }
}
