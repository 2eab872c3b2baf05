// Stand-in for Huawei ML Kit's com.huawei.hms.mlsdk.common.MLFrame (no HMS Core here): an image to
// analyse.
package com.huawei.hms.mlsdk.common;

import android.graphics.Bitmap;

public class MLFrame {
    private final Bitmap bitmap;

    private MLFrame(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** @throws IllegalArgumentException for a null bitmap. */
    public static MLFrame fromBitmap(Bitmap bitmap) {
        if (bitmap == null) throw new IllegalArgumentException("bitmap can not be null");
        return new MLFrame(bitmap);
    }

    public Bitmap getPreviewBitmap() {
        return bitmap;
    }

    public Bitmap readBitmap() {
        return bitmap;
    }
}
