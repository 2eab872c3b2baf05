package pelroro

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun backgroundTaskLambda(): Any? {
    // Runs a VersionCheckTask on Dispatchers.b and returns whatever it yields.
    return withContext(Dispatchers.b, VersionCheckTask(2, null))
}
