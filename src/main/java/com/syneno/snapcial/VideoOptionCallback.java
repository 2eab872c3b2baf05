/*
 * Continuation from mLoadingDataFromServer for ad-gated packs, revealing the button and its video
 * icon only when online.
 */
package com.syneno.snapcial;

import android.view.View;

import androidx.annotation.NonNull;


import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class VideoOptionCallback implements Continuation<Boolean> {

    public final DownloadData screen;

    public VideoOptionCallback(DownloadData screen) {
        this.screen = screen;
    }

    @Override

    public void resumeWith(@NonNull Object data) {
        // Non-Boolean results are ignored; views are touched on the UI thread because the empty
        // context has no dispatcher.
        if (data instanceof Boolean) {
            Runnable VideoOptionCallback = () -> handleOnlineResult(this, data);
            screen.runOnUiThread(VideoOptionCallback);
        }
    }

    @NonNull
    @Override
    public CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }

    /**
     * false changes nothing, so the button keeps whatever visibility it had.
     */
    public static void handleOnlineResult(VideoOptionCallback callback, Object data) {
        boolean available = (boolean) data;
        if (available) {
            DownloadData s = callback.screen;
            s.btn_download.setVisibility(View.VISIBLE);
            s.vdo_option.setVisibility(View.VISIBLE);
        }
    }
}
