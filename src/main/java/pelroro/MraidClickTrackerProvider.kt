/*
 * Supplies, on each call, a new ClickCoordinateTracker built from the MRAID presenter's ad widget
 * context and its advertisement.
 */
package pelroro

import com.vungle.ads.internal.ClickCoordinateTracker
import com.vungle.ads.internal.presenter.MRAIDPresenter

class MraidClickTrackerProvider(
    private val presenter: MRAIDPresenter,
) : () -> ClickCoordinateTracker {

    override fun invoke() = ClickCoordinateTracker(
        presenter.adWidget.context,
        presenter.advertisement,
    )
}
