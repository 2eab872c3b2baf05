package pelroro

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun backgroundTaskLambda(): Any? {
    // Runs a VersionCheckTask on Dispatchers.IO and returns whatever it yields.
    return withContext(Dispatchers.IO) { VersionCheckTask().execute() }
}
