/*
 * Reacts to the rewarded-ad outcome for one frame pack, using the row views and pack data held by
 * its FramesWatchVideoClickListener. If the ad cannot be shown, it still downloads the pack when
 * online and passes "T", so a successful save shows the lucky dialog. If the ad is dismissed after
 * a reward, it downloads with "F". Both paths build a DownloadFramesTask as an inner instance of
 * the listener's fragment.
 */
package com.syneno.snapcial.fragment;

import android.os.Bundle;
import android.widget.Toast;

import com.syneno.snapcial.activity.StoreActivtiy;
import com.syneno.snapcial.snapcialads.RewardedListener;
import com.syneno.snapcial.snapcialads.adscommon.IsOnlineKt;

import pelroro.BundleHelper;

public class WatchVideoRewardListener implements RewardedListener {
    public final FramesWatchVideoClickListener clickListener;

    public WatchVideoRewardListener(FramesWatchVideoClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onFailedToShow() {
        if (IsOnlineKt.isOnline(clickListener.fragment.requireContext())) {
            FramesFragment.DownloadFramesTask downloadTask = clickListener.fragment.new DownloadFramesTask(
                    clickListener.iconView, clickListener.statusText, clickListener.useLayout, clickListener.progressLayout,
                    clickListener.progressBar, clickListener.percentText, clickListener.frameImages);
            // The material type comes from StoreActivtiy's static field, not from the click
            // listener.
            downloadTask.execute(new String[]{clickListener.frameId, "T", clickListener.assetName, StoreActivtiy.materialType});
        } else if (clickListener.fragment.getActivity() != null && !clickListener.fragment.getActivity().isFinishing()) {
            // Offline, no download starts and the toast appears only while the activity is alive.
            Toast.makeText(clickListener.fragment.getActivity(), "No Internet connection found.\n Please try later...", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDismissed(boolean rewarded) {
        // Logged on every dismissal, rewarded or not.
        Bundle dataBundle = BundleHelper.of("ads", "google_reward");
        clickListener.fragment.mFirebaseAnalytics.logEvent("FrameMenuScreen", dataBundle);
        // A dismissal without reward, or while offline, leaves the row unchanged.
        if (rewarded && IsOnlineKt.isOnline(clickListener.fragment.requireContext())) {
            FramesFragment.DownloadFramesTask downloadTask = clickListener.fragment.new DownloadFramesTask(
                    clickListener.iconView, clickListener.statusText, clickListener.useLayout, clickListener.progressLayout,
                    clickListener.progressBar, clickListener.percentText, clickListener.frameImages);
            downloadTask.execute(new String[]{clickListener.frameId, "F", clickListener.assetName, StoreActivtiy.materialType});
        }
    }
}
