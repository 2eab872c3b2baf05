/*
 * Runs one view action chosen by an Int code when posted to a handler or view.
 */
package pelroro

import android.view.View
import android.view.inputmethod.InputMethodManager
import com.ironsource.v6

class ViewActionRunnable(
    private val action: Int,
    private val view: View
) :Runnable {
    override fun run() {
        when (action) {
            0 -> {
                view.requestFocus()
                // Posting defers FocusedViewRunnable to a later pass of the message queue, after
                // the focus request has been handled.
                view.post(FocusedViewRunnable(view))
            }
            1 -> {
                // Code 1 shows the soft keyboard, which takes effect only while the view holds
                // focus.
                val inputMethodManager = view.context.getSystemService("input_method") as InputMethodManager
                inputMethodManager.showSoftInput(view, 0)
            }
            2 -> {
                // Code 2 hides the view and frees its layout space; any other code passes the view
                // to v6.a.i.
                view.visibility = View.GONE
            }
            else -> v6.a.i(view)
        }
    }
}
