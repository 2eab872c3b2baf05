/*
 * Click handler of DownloadData's main button, choosing by txt_test and by the pack's ad gating.
 */
package com.syneno.snapcial;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.syneno.snapcial.snapcialads.adscommon.IsOnlineKt;

public final class UseButtonListener implements View.OnClickListener {

    public final DownloadData screen;

    public UseButtonListener(DownloadData screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        DownloadData s = screen;
        // "USE" returns FromPage and cat_id with RESULT_OK and closes the screen; otherwise
        // ad-gated packs open DialogWatch with the tab thumbnail, and the rest wait for an online
        // check in NetworkCallback.
        if (s.txt_test.getText().equals("USE")) {

            Intent intent = new Intent();
            intent.putExtra("FromPage", s.From);
            intent.putExtra("cat_id", DownloadData.getContentId(s));
            s.setResult(Activity.RESULT_OK, intent);
            s.finish();

        } else {
            if (DownloadData.isDownloadType(s)) {
                s.DialogWatch(DownloadData.getTabThumbnail(s));
            } else {

                IsOnlineKt.checkOnline(new NetworkCallback(this));

            }
        }
    }
}
