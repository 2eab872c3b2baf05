/*
 * Click listener that closes a dialog, with the behaviour chosen by an action code fixed at
 * construction. Codes 0 to 5 and 7 dismiss the dialog, and 6 cancels it. Any other code dismisses
 * the dialog and then ends the process.
 */
package pelroro

import android.app.Dialog
import android.os.Bundle
import android.view.View
import kotlin.system.exitProcess

class DialogDismissListener2(dialog: Dialog, action: Int) : View.OnClickListener {

    private val dialog: Dialog = dialog
    private val action: Int = action

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                dialog.dismiss()
            }

            1 -> {
                dialog.dismiss()

            }

            2 -> {
                dialog.dismiss()
            }

            3 -> {
                val bundle = Bundle()
                bundle.putString("rate", "later")
                dialog.dismiss()
            }

            4 -> dialog.dismiss()

            5 -> {
                dialog.dismiss()
            }


            // cancel() rather than dismiss(), so any OnCancelListener set on the dialog also runs.
            6 -> dialog.cancel()

            7 -> {
                dialog.dismiss()
            }

            else -> {
                // Closes the dialog and quits the app
                dialog.dismiss()
                exitProcess(0)
            }
        }
    }
}
