// Stand-in for TuSDK's org.lasque.tusdk.core.TuSdkResult (no TuSDK here): what an editor screen
// hands back, chiefly the edited image.
package org.lasque.tusdk.core;

import android.graphics.Bitmap;

import java.io.File;

public class TuSdkResult {
    public Bitmap image;
    public File imageFile;

    public TuSdkResult() {
    }

    public TuSdkResult(Bitmap image) {
        this.image = image;
    }
}
