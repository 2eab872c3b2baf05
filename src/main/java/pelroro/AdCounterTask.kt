/*
 * Runs two operations one after the other on the IO dispatcher, each given
 * CleverAdsWidget.a(widget): SaveTimestamp with impressionKey, then RemoveCounterKey with
 * clickKey.
 */
package pelroro

import com.cleveradvertising.kotlin_ads_package.CleverAdsWidget
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.RemoveCounterKey
import unnamed.SaveTimestamp

class AdCounterTask(
    private val widget: CleverAdsWidget,
    private val impressionKey: String,
    private val clickKey: String
) {
    suspend fun execute() {
        withContext(Dispatchers.IO) {
            SaveTimestamp(CleverAdsWidget.a(widget), impressionKey).execute()
        }

        // This block starts only after the first one has returned, so the two operations never
        // overlap.
        withContext(Dispatchers.IO) {
            RemoveCounterKey(CleverAdsWidget.a(widget), clickKey).execute()
        }
    }
}
