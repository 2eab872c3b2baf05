/*
 * Click handler of the watch button in DialogWatch.
 */
package com.syneno.snapcial;

import android.app.Dialog;
import android.view.View;

import com.syneno.snapcial.snapcialads.adscommon.IsOnlineKt;

public final class WatchClickListener implements View.OnClickListener {

    public final DownloadData screen;
    public final Dialog dialog;

    public WatchClickListener(DownloadData screen, Dialog dialog) {
        this.screen = screen;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed first; a ready ad is shown with RewardAdListener, otherwise
        // NoRewardCallback downloads the pack if the device is online.
        dialog.dismiss();

        if (VAppKtKt.getInstance().isRewardedAdReady()) {

            VAppKtKt.getInstance().showRewardedAd(new RewardAdListener(this), screen);

        } else {
            IsOnlineKt.checkOnline(new NoRewardCallback(this));
        }
    }
}
