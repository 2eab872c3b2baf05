package pelroro

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class CoroutineLauncherLambda(
    private val context: Context,
    private val key: String,
    private val name: String,
    private val block: Function2<*, *, *>
) {
    suspend operator fun invoke() {
        // Each progress value reaches the (done, progress) block on the main thread; 100 is done.
        @Suppress("UNCHECKED_CAST")
        val wrappedBlock: (Int) -> Unit = { progress ->
            CoroutineScope(Dispatchers.Main).launch { (block as (Boolean, Int) -> Unit)(progress == 100, progress) }
        }
        // Suspends until FilterDownloader completes.
        withContext(Dispatchers.IO) { FilterDownloader(context, key, name, wrappedBlock).download() }
    }
}
