/*
 * Continuation given to the online check after storage permission 101 is granted; a true result
 * starts a plain download.
 */
package com.syneno.snapcial;

import android.view.View;

import androidx.annotation.NonNull;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;


public final class DownloadStartCallback implements Continuation<Boolean> {

    public final DownloadData screen;

    public DownloadStartCallback(DownloadData screen) {
        this.screen = screen;
    }

    @Override
    public void resumeWith(@NonNull Object data) {
        // Any non-Boolean result, such as a failure, is ignored; the empty context gives no
        // dispatcher, so the UI work is posted with runOnUiThread.
        if (data instanceof Boolean) {
            Runnable gl = () -> handleDownloadResult(this, data);
            screen.runOnUiThread(gl);
        }
    }

    @NonNull
    @Override
    public CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }

    /**
     * Offline does nothing; online hides the button, shows the ring and runs DownloadTask with
     * "F", so no lucky dialog follows.
     */
    public static void handleDownloadResult(DownloadStartCallback callback, Object data) {
        boolean available = (boolean) data;
        if (available) {
            DownloadData s = callback.screen;
            s.btn_download.setVisibility(View.GONE);
            s.layout_progress_round.setVisibility(View.VISIBLE);
            s.new DownloadTask().execute("F");
        }
    }
}
