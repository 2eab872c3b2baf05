package pelroro

import android.view.View
import com.syneno.games.FullScreenGameFragment
import com.syneno.openCustomTab

/** Click listener for [FullScreenGameFragment]: mode 0 closes it, any other mode opens its link. */
internal class FullScreenClickListener(
    private val fragment: FullScreenGameFragment, private val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                // The fragment is dismissed before the close listener runs; a null listener is
                // skipped.
                fragment.dismiss()
                fragment.callback?.invoke()
            }
            else -> {
                // requireContext throws if the fragment is not attached.
                openCustomTab(fragment.requireContext(), fragment.gameUrl)
            }
        }
    }
}
