/*
 * Dismisses the dialog on click, then either finishes only the home activity (mode 0) or ends the
 * whole app.
 */
package pelroro

import android.app.Dialog
import android.view.View
import com.syneno.snapcial.HomeActivity
import kotlin.system.exitProcess

class DialogExitClickListener(val dialog:Dialog, val activity:HomeActivity, val mode:Int):
    View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                dialog.dismiss()
                activity.finish()
            }
            else -> {
                dialog.dismiss()
                activity.finishAffinity()
                exitProcess(0)
            }
        }

    }
}
