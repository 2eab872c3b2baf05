/*
 * Continuation from WatchClickListener when no rewarded ad is ready, for instance after
 * DialogWatch's polling timed out: if the device is online, the pack is downloaded anyway.
 */
package com.syneno.snapcial;

import android.view.View;

import androidx.annotation.NonNull;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;


public final class NoRewardCallback implements Continuation<Boolean> {
    public final WatchClickListener watchClickListener;

    public NoRewardCallback(WatchClickListener watchClickListener) {
        this.watchClickListener = watchClickListener;
    }

    @Override
    public void resumeWith(@NonNull Object data) {
        // A non-Boolean result is ignored; UI work goes through runOnUiThread since the empty
        // context gives no dispatcher.
        if (data instanceof Boolean) {
            Runnable mNoRewardUiRunnable = () -> handleNoRewardResult(this, data);
            watchClickListener.screen.runOnUiThread(mNoRewardUiRunnable);
        }
    }

    @NonNull
    @Override
    public CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }

    /**
     * Runs DownloadTask with "T", so the lucky-person dialog follows the download; offline leaves
     * the screen unchanged.
     */
    public static void handleNoRewardResult(NoRewardCallback callback, Object data) {
        boolean available = (boolean) data;
        if (available) {
            WatchClickListener watchClickListener = callback.watchClickListener;
            watchClickListener.screen.btn_download.setVisibility(View.GONE);
            watchClickListener.screen.layout_progress_round.setVisibility(View.VISIBLE);
            watchClickListener.screen.new DownloadTask().execute("T");
        }
    }
}
