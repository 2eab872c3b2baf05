// Stand-in only (not in the real Google Mobile Ads SDK): the native ad that the AdLoader stand-in
// hands out: headline "Ad", a solid-colour icon and media image, no video, rating, price or store;
// it reports its impression once, when a NativeAdView takes it.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdStandIn;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.VideoController;

import java.util.Collections;
import java.util.List;

public final class StandInNativeAd extends NativeAd {
    private final AdListener adListener;
    private final Image image = new Image() {
        @Override
        public Drawable getDrawable() {
            return new ColorDrawable(AdStandIn.AD_COLOR);
        }

        @Override
        public Uri getUri() {
            return Uri.EMPTY;
        }

        @Override
        public double getScale() {
            return 1.0;
        }
    };
    private final MediaContent mediaContent = new MediaContent() {
        private final VideoController videoController = new VideoController();
        private Drawable mainImage = image.getDrawable();

        @Override
        public VideoController getVideoController() {
            return videoController;
        }

        @Override
        public boolean hasVideoContent() {
            return false;
        }

        @Override
        public float getAspectRatio() {
            return 16f / 9f;
        }

        @Override
        public Drawable getMainImage() {
            return mainImage;
        }

        @Override
        public void setMainImage(Drawable drawable) {
            mainImage = drawable;
        }
    };
    private final Bundle extras = new Bundle();
    private boolean impressionRecorded;

    public StandInNativeAd(AdListener adListener) {
        this.adListener = adListener;
    }

    @Override
    public String getHeadline() {
        return "Ad";
    }

    @Override
    public String getBody() {
        return "Stand-in ad";
    }

    @Override
    public String getCallToAction() {
        return "Open";
    }

    @Override
    public Image getIcon() {
        return image;
    }

    @Override
    public List<Image> getImages() {
        return Collections.singletonList(image);
    }

    @Override
    public String getAdvertiser() {
        return "Ad";
    }

    @Override
    public Double getStarRating() {
        return null;
    }

    @Override
    public String getPrice() {
        return null;
    }

    @Override
    public String getStore() {
        return null;
    }

    @Override
    public MediaContent getMediaContent() {
        return mediaContent;
    }

    @Override
    public Bundle getExtras() {
        return extras;
    }

    @Override
    public AdChoicesInfo getAdChoicesInfo() {
        return null;
    }

    @Override
    void recordImpression() {
        if (impressionRecorded) return;
        impressionRecorded = true;
        if (adListener != null) AdStandIn.post(adListener::onAdImpression);
    }
}
