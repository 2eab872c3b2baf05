/*
 * Continuation given to the online check after storage permission 102 is granted; when online it
 * starts a download flagged "T".
 */
package com.syneno.snapcial;

import android.view.View;

import androidx.annotation.NonNull;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;


public final class LuckyCallback implements Continuation<Boolean> {

    public final DownloadData screen;

    public LuckyCallback(DownloadData screen) {
        this.screen = screen;
    }

    @Override
    public void resumeWith(@NonNull Object data) {
        // Non-Boolean results are dropped; the work is posted with runOnUiThread since the empty
        // context has no dispatcher.
        if (data instanceof Boolean) {
            Runnable showResult = () -> handleLuckyResult(this, data);
            screen.runOnUiThread(showResult);
        }
    }

    @NonNull
    @Override
    public CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }

    /**
     * The "T" flag makes DownloadTask show DialogLuckyPerson once it finishes; offline does
     * nothing.
     */
    public static void handleLuckyResult(LuckyCallback callback, Object data) {
        boolean available = (boolean) data;
        if (available) {
            DownloadData s = callback.screen;
            s.btn_download.setVisibility(View.GONE);
            s.layout_progress_round.setVisibility(View.VISIBLE);
            s.new DownloadTask().execute("T");
        }
    }
}
