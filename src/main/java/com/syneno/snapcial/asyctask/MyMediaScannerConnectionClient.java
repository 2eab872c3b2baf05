package com.syneno.snapcial.asyctask;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Media scanner callbacks for connection and per-file scan completion.
 */
public class MyMediaScannerConnectionClient implements MediaScannerConnection.MediaScannerConnectionClient {

    @Override
    public void onMediaScannerConnected() {
        // The scan is started through MediaScannerConnection.scanFile; nothing to do here.
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        // The saved picture is now in the media store; the caller was already told of the save.
    }
}
