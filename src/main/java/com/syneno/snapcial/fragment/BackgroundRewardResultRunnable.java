/*
 * Runs after a rewarded ad is dismissed. When the user earned the reward, it starts a DownloadTask
 * on the row views and pack data held by the watch-video click listener; otherwise it does
 * nothing.
 */
package com.syneno.snapcial.fragment;

import com.syneno.snapcial.activity.StoreActivtiy;

public class BackgroundRewardResultRunnable implements Runnable {
    public final BackgroundWatchVideoRewardedCallback rewardedCallback;
    public final boolean rewarded;

    public BackgroundRewardResultRunnable(BackgroundWatchVideoRewardedCallback rewardedCallback, boolean rewarded) {
        this.rewardedCallback = rewardedCallback;
        this.rewarded = rewarded;
    }

    @Override // java.lang.Runnable
    public void run() {
        if (this.rewarded) {
            // Mode "F" means no lucky-person dialog follows. The type is read from the static
            // StoreActivtiy.materialType when this runs.
            this.rewardedCallback.watchVideoListener.fragment.new DownloadTask(this.rewardedCallback.watchVideoListener.iconView,
                        this.rewardedCallback.watchVideoListener.statusText, this.rewardedCallback.watchVideoListener.doneLayout,
                        this.rewardedCallback.watchVideoListener.loadingLayout, this.rewardedCallback.watchVideoListener.progressBar,
                        this.rewardedCallback.watchVideoListener.percentText, this.rewardedCallback.watchVideoListener.images)
                        .execute(this.rewardedCallback.watchVideoListener.assetId, "F", this.rewardedCallback.watchVideoListener.assetName, StoreActivtiy.materialType);
        }
    }
}
