package pelroro

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fetches the first page of templates (all image counts) on IO and waits for it to finish.
 */
suspend fun appConstantsInit() {
    withContext(Dispatchers.IO) { fetchTemplateList(0, 0, "") }
}
