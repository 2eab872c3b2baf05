/*
 * Click listener that dismisses its dialog; DownloadData's watch-video dialog attaches it to the
 * close layout.
 */
package com.syneno.snapcial;

import android.app.Dialog;
import android.view.View;

public final class CloseDialogListener implements View.OnClickListener {

    public final Dialog dialog;

    public CloseDialogListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
