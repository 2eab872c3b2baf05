/*
 * Handles the outcome of a rewarded video for one sticker pack, reusing the row views and pack
 * data held by the StickerWatchVideoClickListener that showed the ad, and starts the pack's
 * DownloadStickerTask when the outcome allows it.
 */
package com.syneno.snapcial.fragment;

import android.os.Bundle;
import android.widget.Toast;

import com.syneno.snapcial.activity.StoreActivtiy;
import com.syneno.snapcial.snapcialads.RewardedListener;
import com.syneno.snapcial.snapcialads.adscommon.IsOnlineKt;

import pelroro.BundleHelper;

public class RewardCallback implements RewardedListener {
    public final StickerWatchVideoClickListener listener;

    public RewardCallback(StickerWatchVideoClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFailedToShow() {
        if (IsOnlineKt.isOnline(listener.fragment.requireContext())) {
            listener.fragment.new DownloadStickerTask(listener.iconView, listener.statusText, listener.useLayout, listener.progressLayout, listener.progressBar, listener.percentText, listener.dataList).execute(new String[]{listener.stickerId, "T", listener.assetName, StoreActivtiy.materialType});
        } else if (listener.fragment.getActivity() != null && !listener.fragment.getActivity().isFinishing()) {
            Toast.makeText(listener.fragment.getActivity(), "No Internet connection found.\n Please try later...", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDismissed(boolean watched) {
        // The event is logged on every dismissal, watched or not.
        Bundle bundle = BundleHelper.of("ads", "google_reward");
        listener.fragment.analytics.logEvent("FrameMenuScreen", bundle);
        // The pack downloads only when the video was watched and the device is online; otherwise
        // the row stays as it was, with no message.
        if (watched && IsOnlineKt.isOnline(listener.fragment.requireContext())) {
            listener.fragment.new DownloadStickerTask(listener.iconView, listener.statusText, listener.useLayout, listener.progressLayout, listener.progressBar, listener.percentText, listener.dataList).execute(new String[]{listener.stickerId, "F", listener.assetName, StoreActivtiy.materialType});
        }
    }
}
