package pelroro

import android.content.DialogInterface

class DismissDialogListener(val variant: Int) :
    DialogInterface.OnClickListener {
    // Every variant only dismisses the dialog.
    override fun onClick(dialog: DialogInterface, which: Int) {
        // Which is ignored, so any button press just closes the dialog.
        dialog.dismiss()
    }
}
