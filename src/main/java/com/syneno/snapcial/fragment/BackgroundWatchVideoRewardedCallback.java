/*
 * Receives the rewarded-ad outcome for a background pack and reaches the fragment and row views
 * through the click listener it was built with. A failed show still downloads the pack, marked for
 * the lucky-person dialog. A dismissal logs analytics and hands the reward flag to a runnable on
 * the UI thread.
 */
package com.syneno.snapcial.fragment;

import android.os.Bundle;
import android.widget.Toast;

import com.syneno.snapcial.activity.StoreActivtiy;
import com.syneno.snapcial.snapcialads.RewardedListener;
import com.syneno.snapcial.snapcialads.adscommon.IsOnlineKt;

import pelroro.BundleHelper;

public class BackgroundWatchVideoRewardedCallback implements RewardedListener {
    public final BackgroundWatchVideoClickListener watchVideoListener;

    public BackgroundWatchVideoRewardedCallback(BackgroundWatchVideoClickListener watchVideoClickListener) {
        this.watchVideoListener = watchVideoClickListener;
    }

    @Override // com.syneno.snapcial.snapcialads.RewardedListener
    public void onFailedToShow() {
        // If the ad cannot be shown, the download still proceeds while online, in mode "T", so a
        // successful save is followed by the lucky-person dialog.
        if (IsOnlineKt.isOnline(this.watchVideoListener.fragment.getActivity())) {
            this.watchVideoListener.fragment.new DownloadTask(this.watchVideoListener.iconView, this.watchVideoListener.statusText
                        , this.watchVideoListener.doneLayout, this.watchVideoListener.loadingLayout, this.watchVideoListener.progressBar,
                        this.watchVideoListener.percentText, this.watchVideoListener.images).execute(this.watchVideoListener.assetId, "T", this.watchVideoListener.assetName, StoreActivtiy.materialType);
        } else if (this.watchVideoListener.fragment.getActivity() != null && !this.watchVideoListener.fragment.getActivity().isFinishing()) {
            Toast.makeText(this.watchVideoListener.fragment.getActivity(), "No Internet connection found.\n Please try later...", Toast.LENGTH_SHORT).show();
        }
    }

    @Override // com.syneno.snapcial.snapcialads.RewardedListener
    public void onDismissed(boolean rewarded) {
        // Logged under the event name "FrameMenuScreen" with the pair ads = google_reward, whether
        // or not the user was rewarded.
        Bundle bundle = BundleHelper.of("ads", "google_reward");
        this.watchVideoListener.fragment.analytics.logEvent("FrameMenuScreen", bundle);
        // Posts to the UI thread because DownloadTask touches views, and skips the post when the
        // host activity is gone or finishing.
        if (this.watchVideoListener.fragment.getActivity() != null && !this.watchVideoListener.fragment.getActivity().isFinishing()) {
            this.watchVideoListener.fragment.getActivity().runOnUiThread(new  BackgroundRewardResultRunnable(this, rewarded));
        }
    }

}
