/*
 * Ends a loading state on the home screen: hides the loading view, re-enables the action view, and
 * resets pendingSlot to 0 when the photo selection fragment is current.
 */
package pelroro

import android.view.View
import com.syneno.snapcial.HomeActivity
import com.syneno.snapcial.fragment.HomePhotoSelectionFragment

class HomeFragmentResetCoroutine(private val activity: HomeActivity) {
    operator fun invoke() {
        activity.binding.loadingView.visibility = View.GONE
        activity.binding.actionView.isEnabled = true
        val fragment = activity.currentFragment
        if (fragment is HomePhotoSelectionFragment) {
            fragment.pendingSlot = 0
        }
    }
}
