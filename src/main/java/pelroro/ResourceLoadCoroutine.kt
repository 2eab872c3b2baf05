package pelroro

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun Context.TryWithTwoArgsTwoInvoke(
    resource1: String,
    resource2: String,
    callback: DoodleProgressUpdater
) {

    // The updater is wrapped together with both resource names.
    val progressCallback = ProgressCallback(
        callback,
        resource1,
        resource2,
        0
    )
    // Suspends until downloadSource returns on Dispatchers.IO.
    withContext(
        Dispatchers.IO) {
        downloadSource(
            this@TryWithTwoArgsTwoInvoke, resource1, resource2, progressCallback
        )
    }
}
