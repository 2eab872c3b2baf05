/*
 * Reacts to the outcome of a rewarded ad shown from WatchVideoClickListener, reusing that
 * listener's row views, shape id, title and Data list to start a DownloadShapeTask. The page type
 * comes from StoreActivtiy.materialType, which the click handler sets to the row's page before it
 * shows the ad.
 */
package com.syneno.snapcial.fragment;

import android.os.Bundle;
import android.widget.Toast;

import com.syneno.snapcial.activity.StoreActivtiy;
import com.syneno.snapcial.snapcialads.RewardedListener;
import com.syneno.snapcial.snapcialads.adscommon.IsOnlineKt;

import pelroro.BundleHelper;

public class RewardedAdCallback implements RewardedListener {

    public final WatchVideoClickListener clickListener;

    public RewardedAdCallback(WatchVideoClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * If the ad cannot be shown, the content is still unlocked when online, with lucky flag "T" so
     * the lucky dialog follows a successful save. Offline, a toast appears, but only while the
     * activity is alive.
     */
    @Override
    public void onFailedToShow() {
        if (IsOnlineKt.isOnline(clickListener.fragment.getActivity())) {
            clickListener.fragment.new DownloadShapeTask(clickListener.statusIcon,
                    clickListener.statusText, clickListener.contentLayout,
                    clickListener.progressLayout, clickListener.progressBar,
                    clickListener.percentText, clickListener.items)
                    .execute(new String[]{clickListener.shapeId, "T", clickListener.assetTitle, StoreActivtiy.materialType});
        } else if (clickListener.fragment.getActivity() != null && !clickListener.fragment.getActivity().isFinishing()) {
            Toast.makeText(clickListener.fragment.getActivity(), "No Internet connection found.\n Please try later...", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDismissed(boolean rewarded) {
        Bundle eventValue = BundleHelper.of("ads", "google_reward");
        clickListener.fragment.analytics.logEvent("FrameMenuScreen", eventValue);
        if (rewarded && IsOnlineKt.isOnline(clickListener.fragment.getActivity())) {
            clickListener.fragment.new DownloadShapeTask(clickListener.statusIcon,
                            clickListener.statusText, clickListener.contentLayout,
                            clickListener.progressLayout, clickListener.progressBar,
                            clickListener.percentText, clickListener.items)
                    .execute(new String[]{clickListener.shapeId, "F", clickListener.assetTitle, StoreActivtiy.materialType});
        }
    }
}
