/*
 * Click handler for AppOpenGameFragment. Type 0 dismisses the fragment and then calls its optional
 * callback. Any other type opens gameUrl in a custom tab, and requireContext throws if the
 * fragment is not attached.
 */
package pelroro

import android.view.View
import com.syneno.games.AppOpenGameFragment
import com.syneno.openCustomTab

class GameFragmentClickListener(val fragment: AppOpenGameFragment, val type: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                fragment.dismiss()
                fragment.callback?.invoke()
            }
            else -> {
                val context = fragment.requireContext()
                openCustomTab(context, fragment.gameUrl)
            }
        }
    }
}
