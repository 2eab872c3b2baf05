package pelroro

import android.app.Activity
import android.view.View

/**
 * Kind 1 (the exit button of the exit ad) closes the app; other kinds only take the click, so it
 * does not reach the views below.
 */
class ExitClickListener(private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            1 -> (view.context as? Activity)?.finishAffinity()
        }
    }
}
