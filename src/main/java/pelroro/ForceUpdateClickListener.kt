/*
 * Handles clicks on the forced-update fragment by kind. Kind 0 dismisses it, opens the app's store
 * listing in a new task and finishes the host activity. Any other kind passes 0 to the fragment's
 * callback, if one is set, and then dismisses.
 */
package pelroro

import android.content.Intent
import android.net.Uri
import android.view.View

import com.syneno.snapcial.fragment.AppForcefullyUpdateFragment

class ForceUpdateClickListener(private val fragment: AppForcefullyUpdateFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when(kind) {
            0 -> {
                fragment.dismiss()
                try {
                    fragment.startActivity(Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=com.syneno.snapcial")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                } catch (e: Exception) {
                }
                // This runs even when the store listing could not be opened, because the empty
                // catch swallows that failure.
                fragment.requireActivity().finish()
            }
            else -> {
                fragment.callback?.invoke(0)
                fragment.dismiss()
            }
        }
    }
}
