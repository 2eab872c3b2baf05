/*
 * Runs downloadFile for each input string, one at a time inside withContext, and returns true only
 * if every download reports true. strictMode is passed on as isBulkDownload. Each download gets
 * its own SwitchTaskFunction status callback, built from the same shared counter, total and
 * onResult.
 */
package pelroro

import android.content.Context
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ValidateStringsCoroutine(
    private val inputs: ArrayList<String>,
    private val appContext: Context,
    private val strictMode: Boolean,
    private val key: String,
    private val onResult: CallbackWrapper
) : suspend (CoroutineScope) -> Boolean {

    override suspend fun invoke(scope: CoroutineScope): Boolean {
        val total = inputs.size
        val completed = Ref.IntRef()
        // Any failure aborts the remaining downloads and reports false
        return try {
            // map runs in order, and each withContext suspends until its download ends before the
            // next input starts.
            val results = inputs.map { input ->
                withContext(
                    Dispatchers.b,
                    downloadFile(
                        appContext = appContext,
                        key = key,
                        imageUrl = input,
                        isBulkDownload = strictMode,
                        onFileDownloadStatus = SwitchTaskFunction(completed, onResult, total, 1)
                    )
                )
            }
            // An empty input list gives true, since all is true when there is nothing to check.
            results.all { it }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
}
