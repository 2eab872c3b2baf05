/*
 * Continuation used when a rewarded ad fails to show: if the device is online the pack is
 * downloaded anyway.
 */
package com.syneno.snapcial;

import android.view.View;

import androidx.annotation.NonNull;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;


public final class RewardStartCallback implements Continuation<Boolean> {
    public final RewardAdListener rewardListener;

    public RewardStartCallback(RewardAdListener rewardListener) {
        this.rewardListener = rewardListener;
    }

    @Override
    public void resumeWith(@NonNull Object data) {
        // Ignores non-Boolean results and reaches the screen through RewardAdListener and
        // WatchClickListener, posting there with runOnUiThread because the empty context has no
        // dispatcher.
        if (data instanceof Boolean) {
            Runnable rewardUiRunnable = () -> handleRewardResult(this, data);
            rewardListener.watchClickListener.screen.runOnUiThread(rewardUiRunnable);
        }
    }

    @NonNull
    @Override
    public CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }

    /**
     * true runs DownloadTask with "T", so DialogLuckyPerson follows the download; false does
     * nothing.
     */
    public static void handleRewardResult(RewardStartCallback callback, Object data) {
        boolean available = (boolean) data;
        if (available) {
            RewardAdListener rewardListener = callback.rewardListener;
            WatchClickListener watchClickListener = rewardListener.watchClickListener;
            watchClickListener.screen.btn_download.setVisibility(View.GONE);
            watchClickListener.screen.layout_progress_round.setVisibility(View.VISIBLE);
            watchClickListener.screen.new DownloadTask().execute("T");
        }
    }
}
