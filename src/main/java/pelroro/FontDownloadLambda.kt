/*
 * Downloads a font on the IO dispatcher while streaming progress. It then reports the outcome
 * through the same two-argument callback.
 */
package pelroro

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FontDownloadLambda(
    private val context: Context,
    private val tag: String,
    private val source: String,
    private val callback: Function2<Any?, Any?, Any?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Progress updates arrive as (false, progress), so the first argument marks them as not
        // final.
        val wrapper: (Int) -> Unit = { progress -> callback(false, progress) }
        val done = withContext(Dispatchers.IO) { FontDownloader2(context, tag, source, wrapper).download() }
        // The final report is (true, 100) on success and (false, 0) on failure.
        callback(done, if (done) 100 else 0)
    }
}
