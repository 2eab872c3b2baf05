package pelroro

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Define the background task as a suspending function
suspend fun backgroundTask() {
    // Runs on the IO dispatcher, then resumes in the caller's context.
    withContext(Dispatchers.IO) {
    }
}
