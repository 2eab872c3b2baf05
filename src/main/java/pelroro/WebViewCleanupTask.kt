package pelroro

import android.os.Build
import android.view.ViewGroup

import com.vungle.ads.internal.ui.view.MRAIDAdWidget

class WebViewCleanupTask(private val widget: MRAIDAdWidget) : Runnable {

    override fun run() {
        // A throw at any step skips the rest, including clearing widget.webView.
        try {
            // 1. Remove all child views from the widget
            widget.removeAllViews()

            // Read once into a local so every later step acts on the same instance.
            val web = widget.webView
            if (web != null) {

                // 2. Stop everything + clear callbacks
                web.webChromeClient = null
                web.stopLoading()
                web.clearHistory()

                // 3. Android 10+ only
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    WebViewHelper.releaseRenderer(web)
                }

                // 4. Load a blank page and drop child views
                web.loadUrl("about:blank")
                web.removeAllViews()

                // 5. Detach from its parent
                (web.parent as? ViewGroup)?.removeView(web)

                // 6. Destroy last
                web.destroy()
            }

            // 7. Clear the reference
            widget.webView = null

        } catch (_: Throwable) {
            // Cleanup errors are ignored
        }
    }
}
