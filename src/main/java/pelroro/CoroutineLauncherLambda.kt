package pelroro

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CoroutineLauncherLambda(
    private val context: Context,
    private val key: String,
    private val name: String,
    private val block: Function2<*, *, *>
) {
    suspend operator fun invoke() {
        val wrappedBlock = KeyedCallback(block, key, 0)
        // Suspends until FilterDownloader completes; the block is first wrapped with key and kind
        // 0.
        withContext(Dispatchers.b, FilterDownloader(context, key, name, wrappedBlock))
    }
}
