/*
 * Click handler for the upgrade dialog: it dismisses the dialog, then sends "purchase" to the
 * dialog's callback for kind 0 and "watermark" for any other kind.
 */
package pelroro

import android.view.View
import com.syneno.snapcial.fragment.UpgradeToProDialog

class UpgradeDialogClickListener(
    private val dialog: UpgradeToProDialog,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {

            0 -> {

                // The dismiss allows state loss, so it does not throw if the dialog's state has
                // already been saved.
                dialog.dismissAllowingStateLoss()

                dialog.callback?.invoke(
                    "purchase"
                )

            }

            else -> {

                dialog.dismissAllowingStateLoss()

                dialog.callback?.invoke(
                    "watermark"
                )

            }

        }
    }

}
