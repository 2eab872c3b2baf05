// Stand-in for com.google.android.gms.ads.nativead.NativeAd (Google Mobile Ads SDK): the assets of a
// native ad. AdLoader hands out StandInNativeAd.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;

import com.google.android.gms.ads.MediaContent;

import java.util.List;

public abstract class NativeAd {
    public NativeAd() {
    }

    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract Image getIcon();

    public abstract List<Image> getImages();

    public abstract String getAdvertiser();

    public abstract Double getStarRating();

    public abstract String getPrice();

    public abstract String getStore();

    public abstract MediaContent getMediaContent();

    public abstract Bundle getExtras();

    public abstract AdChoicesInfo getAdChoicesInfo();

    /** The stand-in holds no native resources, so there is nothing to release. */
    public void destroy() {
    }

    /** Stand-in hook (not in the real SDK): NativeAdView tells its ad that it is on screen. */
    void recordImpression() {
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    public abstract static class Image {
        public Image() {
        }

        public abstract Drawable getDrawable();

        public abstract Uri getUri();

        public abstract double getScale();
    }

    public abstract static class AdChoicesInfo {
        public AdChoicesInfo() {
        }

        public abstract CharSequence getText();

        public abstract List<Image> getImages();
    }
}
