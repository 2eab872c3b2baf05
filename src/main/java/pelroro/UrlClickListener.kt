/*
 * On a click, opens the url in a custom tab. The clicked view and kind do not change the call.
 */
package pelroro

import android.content.Context
import android.view.View
import com.syneno.openCustomTab

class UrlClickListener(
    private val context: Context,
    private val url: String,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> openCustomTab(context, url)
            else -> openCustomTab(context, url)
        }
    }
}
