/*
 * Holds a WebView error, its fatal flag and its message as a no-argument action, and passes them
 * to the presenter's handleWebViewException when invoked.
 */
package pelroro

import com.vungle.ads.MraidTemplateError
import com.vungle.ads.internal.presenter.MRAIDPresenter

class WebViewExceptionAction(
    private val presenter: MRAIDPresenter,
    private val error: MraidTemplateError,
    private val fatal: Boolean,
    private val message: String,

) : () -> Unit {
    override fun invoke() {

        presenter.handleWebViewException(error, fatal, message)
    }
}
