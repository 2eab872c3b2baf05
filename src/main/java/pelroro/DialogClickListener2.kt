/*
 * Reacts to the two buttons of the purchase-timeout dialog. Action 0 only dismisses the dialog.
 * Any other action builds a mailto intent that puts one recipient in both To and CC, adds a fixed
 * subject, and then dismisses the dialog.
 */
package pelroro

import android.content.Intent
import android.net.Uri
import android.view.View

import com.syneno.snapcial.fragment.PurchaseTimeOutDialog

// Closes the dialog, or first offers to mail support about the payment timeout.
class DialogClickListener2(val dialog: PurchaseTimeOutDialog, val action: Int) :
    View.OnClickListener {
  override fun onClick(view: View) {
    when (this.action) {
      0 -> dialog.dismiss()
      else -> {
        val intent = Intent("android.intent.action.SENDTO")
        val recipients = arrayOf("contact@mail.example")
        intent.setData(Uri.parse("mailto:"))
        intent.putExtra("android.intent.extra.EMAIL", recipients)
        intent.putExtra("android.intent.extra.CC", recipients)
        intent.putExtra(
            "android.intent.extra.SUBJECT",
            "ver : 252\n Payment Timeout",
        )
        val context = dialog.context
        if (context != null) {
          val packageManager = context.packageManager
          // The chooser opens only when the dialog has a context and some installed app resolves
          // the mailto intent; otherwise nothing is launched.
          if (packageManager != null && intent.resolveActivity(packageManager) != null) {
            dialog.startActivity(Intent.createChooser(intent, "Send mail"))
          }
        }
        // This dismiss runs whether or not a mail app was found, so the dialog always closes.
        dialog.dismiss()
      }
    }
  }
}
