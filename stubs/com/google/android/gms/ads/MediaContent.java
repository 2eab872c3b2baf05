// Stand-in for com.google.android.gms.ads.MediaContent (Google Mobile Ads SDK): a native ad's media.
package com.google.android.gms.ads;

import android.graphics.drawable.Drawable;

public interface MediaContent {
    VideoController getVideoController();

    boolean hasVideoContent();

    float getAspectRatio();

    Drawable getMainImage();

    void setMainImage(Drawable image);
}
