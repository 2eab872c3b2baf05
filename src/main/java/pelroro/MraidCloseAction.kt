/*
 * Action that closes the MRAID presenter's ad widget when invoked.
 */
package pelroro

import com.vungle.ads.internal.presenter.MRAIDPresenter

class MraidCloseAction(val presenter: MRAIDPresenter) : () -> Unit {
    override fun invoke() {
        presenter.adWidget.close()
    }
}
