/*
 * Continuation from UseButtonListener for packs that need no ad: it starts a plain download when
 * online and tells the user when not.
 */
package com.syneno.snapcial;

import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;


public final class NetworkCallback implements Continuation<Boolean> {

    public final UseButtonListener useButtonListener;

    public NetworkCallback(UseButtonListener useButtonListener) {
        this.useButtonListener = useButtonListener;
    }

    @Override
    public void resumeWith(@NonNull Object data) {
        // Only a Boolean result acts, and it is handled on the UI thread of the listener's screen
        // because the empty context carries no dispatcher.
        if (data instanceof Boolean) {
            Runnable mNetworkUiRunnable = () -> handleNetworkResult(this, data);
            useButtonListener.screen.runOnUiThread(mNetworkUiRunnable);
        }
    }

    @NonNull
    @Override
    public CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }

    /**
     * true hides the button, shows the ring and runs DownloadTask with "F"; false shows a short
     * toast and leaves the button as it was.
     */
    public static void handleNetworkResult(NetworkCallback callback, Object data) {
        boolean available = (boolean) data;
        UseButtonListener s = callback.useButtonListener;
        if (available) {
            s.screen.btn_download.setVisibility(View.GONE);
            s.screen.layout_progress_round.setVisibility(View.VISIBLE);
            s.screen.new DownloadTask().execute("F");
        } else {
            Toast.makeText(s.screen, "No Internet Connection Found...\n" +
                    " Please Try Later.", Toast.LENGTH_SHORT).show();
        }
    }
}
