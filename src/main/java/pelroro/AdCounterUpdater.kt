/*
 * Stores a counter entry for one ad unit and event through the widget's counter storage, and
 * suspends the caller until that work completes.
 */
package pelroro

import com.cleveradvertising.kotlin_ads_package.CleverAdsWidget
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.CounterStorage
import unnamed.StoreCounterString

class AdCounterUpdater(
    private val adsWidget: CleverAdsWidget,
    private val adUnitId: String,
    private val eventName: String
) {
    @Suppress("UNCHECKED_CAST")
    suspend fun update() {
        val storage: CounterStorage = CleverAdsWidget.a(adsWidget)
        // The storing work runs on the IO dispatcher
        withContext(
            Dispatchers.IO,
            StoreCounterString(storage, adUnitId, eventName, null) as suspend CoroutineScope.() -> Any?
        )
    }
}
