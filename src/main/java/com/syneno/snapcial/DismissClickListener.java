/*
 * Click listener that dismisses its dialog; DownloadData's lucky-person dialog attaches it to the
 * close button.
 */
package com.syneno.snapcial;

import android.app.Dialog;
import android.view.View;

public final class DismissClickListener implements View.OnClickListener {

    public final Dialog dialog;

    public DismissClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
