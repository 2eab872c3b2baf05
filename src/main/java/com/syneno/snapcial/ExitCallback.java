/*
 * Continuation behind DownloadData.checkOnlineForExit: online starts a plain download, offline
 * closes the screen.
 */
package com.syneno.snapcial;

import android.view.View;

import androidx.annotation.NonNull;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;


public final class ExitCallback implements Continuation<Boolean> {

    public final DownloadData screen;

    public ExitCallback(DownloadData screen) {
        this.screen = screen;
    }

    @Override

    public void resumeWith(@NonNull Object data) {
        // Non-Boolean results are ignored; the UI work is posted to the main thread because the
        // empty context has no dispatcher.
        if (data instanceof Boolean) {
            Runnable exitUiRunnable = () -> handleExitResult(this, data);
            screen.runOnUiThread(exitUiRunnable);
        }
    }

    @NonNull
    @Override
    public CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }

    /**
     * true hides the button, shows the ring and runs DownloadTask with "F"; false calls finish on
     * the screen.
     */
    public static void handleExitResult(ExitCallback callback, Object data) {
        boolean available = (boolean) data;
        DownloadData s = callback.screen;
        if (available) {
            s.btn_download.setVisibility(View.GONE);
            s.layout_progress_round.setVisibility(View.VISIBLE);
            s.new DownloadTask().execute("F");
        } else {
            s.finish();
        }
    }
}
