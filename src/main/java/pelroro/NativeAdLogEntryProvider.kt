/*
 * Supplies the log entry of the presenter's current advertisement, or null when there is none.
 */
package pelroro

import com.vungle.ads.internal.presenter.NativeAdPresenter
import com.vungle.ads.internal.util.LogEntry

class NativeAdLogEntryProvider(private val presenter: NativeAdPresenter): () -> LogEntry? {
    override fun invoke() = presenter.advertisement?.getLogEntry()
}
