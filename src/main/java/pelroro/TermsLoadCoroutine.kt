/*
 * Fetches the terms-of-use HTML on the IO dispatcher, hides the loading animation whether or not
 * the fetch succeeded, and shows the web view with that HTML only when the result is non-empty.
 */
package pelroro

import android.view.View
import com.syneno.snapcial.activity.TermOfUseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun termsLoadCoroutine(activity: TermOfUseActivity) {
    val result: String = withContext(Dispatchers.IO) {
        TermsOfUseFetcher.fetch()
    }
    if (result != "") {
        (activity.binding?.animationView)?.setVisibility(View.GONE)
        activity.binding?.webView?.let {
            it.setVisibility(View.VISIBLE)
            it.loadDataWithBaseURL(null, result, "text/html", "UTF-8", null)
        }
    } else {
        (activity.binding?.animationView)?.setVisibility(View.GONE)
    }
}
