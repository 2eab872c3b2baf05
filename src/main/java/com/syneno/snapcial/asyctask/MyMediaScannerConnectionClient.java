package com.syneno.snapcial.asyctask;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Media scanner callbacks for connection and per-file scan completion.
 */
public class MyMediaScannerConnectionClient implements MediaScannerConnection.MediaScannerConnectionClient {

    @Override
    public void onMediaScannerConnected() {
        throw null;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        throw null;
    }
}
