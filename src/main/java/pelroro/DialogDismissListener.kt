/*
 * Click listener that dismisses the given offline dialog and, for any action other than 0, also
 * ends the process.
 */
package pelroro

import android.view.View
import com.syneno.YouAreOfflineDialog
import kotlin.system.exitProcess

internal class DialogDismissListener(
    private val dialog: YouAreOfflineDialog,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(_v: View) {
        when (action) {
            0 -> {
                dialog.dismiss()
            }
            else -> {
                dialog.dismiss()
                exitProcess(0)
            }
        }
    }
}
