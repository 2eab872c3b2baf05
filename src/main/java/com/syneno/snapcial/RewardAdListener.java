/*
 * Rewarded-ad callbacks used by WatchClickListener: a failure to show falls back to an online
 * check with a "T" download, and a dismissal logs analytics and may start an "F" download.
 */
package com.syneno.snapcial;

import android.os.Bundle;
import android.view.View;

import com.syneno.snapcial.snapcialads.RewardedListener;
import com.syneno.snapcial.snapcialads.adscommon.IsOnlineKt;

import pelroro.BundleHelper;

public final class RewardAdListener implements RewardedListener {

    public final WatchClickListener watchClickListener;

    public RewardAdListener(WatchClickListener watchClickListener) {
        this.watchClickListener = watchClickListener;
    }

    @Override
    public void onFailedToShow() {
        IsOnlineKt.checkOnline(new RewardStartCallback(this));
    }

    /**
     * Logs "ads" = "google_reward" on every dismissal; when available is true it starts
     * DownloadTask directly, without runOnUiThread, so this must be called on the main thread, as
     * AsyncTask.execute requires.
     */
    @Override
    public void onDismissed(boolean available) {
        Bundle bundle = BundleHelper.of("ads", "google_reward");
        DownloadData.getFirebaseAnalytics(watchClickListener.screen).logEvent("DownloadScreen", bundle);

        if (available) {
            DownloadData s = watchClickListener.screen;
            s.btn_download.setVisibility(View.GONE);
            s.layout_progress_round.setVisibility(View.VISIBLE);
            s.new DownloadTask().execute("F");
        }
    }
}
