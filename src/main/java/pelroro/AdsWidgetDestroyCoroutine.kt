/*
 * Coroutine body that settles an ads widget's fate: it runs CheckCounterExpired on a separate
 * dispatcher with values taken from the widget, then either calls CleverAdsWidget.b or destroys
 * the widget.
 */
package pelroro

import com.cleveradvertising.kotlin_ads_package.CleverAdsWidget
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.CheckCounterExpired

class AdsWidgetDestroyCoroutine(
    private val widget: CleverAdsWidget
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val counter = CleverAdsWidget.a(widget)
        // withContext suspends until the check returns, so the branch below runs only after the
        // result is known.
        val expired = withContext(Dispatchers.b, CheckCounterExpired(counter, widget.c))

        // Only an explicit false keeps the widget; null or true destroys it
        if (expired == false) {
            CleverAdsWidget.b(widget, widget.c)
        } else {
            widget.destroy()
        }
    }
}
