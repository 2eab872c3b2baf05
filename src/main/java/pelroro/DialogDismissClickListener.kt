/*
 * Click handler that closes the notification dialog; kind 0 first runs its optional onDismiss
 * callback, and any other kind only dismisses.
 */
package pelroro

import android.view.View
import com.syneno.snapcial.notification.PostNotificationsDialog

class DialogDismissClickListener(
    private val dialog: PostNotificationsDialog,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> dialog.run { onDismiss?.invoke(); dismiss() }
            else -> dialog.dismiss()
        }
    }
}
