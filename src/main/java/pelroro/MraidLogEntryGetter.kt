/*
 * On each call, returns the log entry of the presenter's current advertisement, which may be null.
 */
package pelroro

import com.vungle.ads.internal.presenter.MRAIDPresenter
import com.vungle.ads.internal.util.LogEntry

class MraidLogEntryGetter(private val presenter: MRAIDPresenter) : () -> LogEntry? {
  override fun invoke(): LogEntry? {
    return presenter.advertisement.logEntry
  }
}
