/*
 * Lets a no-argument callback report HeartbeatMissingError and close the ad through the
 * MRAIDPresenter.
 */
package pelroro

import com.vungle.ads.HeartbeatMissingError
import com.vungle.ads.internal.presenter.MRAIDPresenter

class HeartbeatErrorCallback(private val presenter: MRAIDPresenter) :
    Function0<Unit> {
    override fun invoke() {
        this.presenter.reportErrorAndCloseAd(HeartbeatMissingError())
    }
}
