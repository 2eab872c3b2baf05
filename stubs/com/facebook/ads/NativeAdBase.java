// Stand-in for Facebook Audience Network's com.facebook.ads.NativeAdBase (no ad network here): a
// load answers at once with a placeholder ad whose texts say it is an ad; registering views shows
// the "Ad" placeholder in the media views and reports clicks on the clickable views.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

import standin.AdStandIns;

public abstract class NativeAdBase implements Ad {
    private final Context context;
    private final String placementId;
    private NativeAdListener listener;
    private boolean loaded;
    private boolean destroyed;
    private View registeredView;

    public NativeAdBase(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    public NativeAdLoadConfigBuilder buildLoadAdConfig() {
        return new NativeAdLoadConfigBuilder();
    }

    @Override
    public void loadAd() {
        loadAd(buildLoadAdConfig().build());
    }

    /**
     * Unless the ad is destroyed first, a load here succeeds on the next main-thread turn without
     * any request, unlike Audience Network, which fetches an ad and may call onError.
     */
    public void loadAd(NativeLoadAdConfig config) {
        listener = config.listener;
        AdStandIns.INSTANCE.getHandler().post(() -> {
            if (destroyed) return;
            loaded = true;
            if (listener != null) {
                listener.onAdLoaded(this);
                listener.onMediaDownloaded(this);
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    @Override
    public boolean isAdInvalidated() {
        return destroyed;
    }

    @Override
    public void destroy() {
        destroyed = true;
        loaded = false;
        unregisterView();
    }

    /**
     * While loaded, the ad texts here are fixed strings, not content from an advertiser.
     */
    public String getAdvertiserName() {
        return loaded ? "Ad" : null;
    }

    public String getAdHeadline() {
        return loaded ? "Ad" : null;
    }

    public String getAdBodyText() {
        return loaded ? "Placeholder ad" : null;
    }

    public String getAdSocialContext() {
        return loaded ? "" : null;
    }

    public boolean hasCallToAction() {
        return loaded;
    }

    public String getAdCallToAction() {
        return loaded ? "Open" : null;
    }

    public String getSponsoredTranslation() {
        return "Sponsored";
    }

    Context getContext() {
        return context;
    }

    /** Shows the placeholder in the media views; clicks on the clickable views count as ad clicks. */
    protected void register(View view, MediaView mediaView, MediaView iconView, List<View> clickableViews) {
        registeredView = view;
        if (mediaView != null) mediaView.showPlaceholder();
        if (iconView != null) iconView.showPlaceholder();
        List<View> clickables = clickableViews != null ? clickableViews : java.util.Collections.singletonList(view);
        for (View v : clickables) {
            v.setOnClickListener(c -> {
                if (listener != null) listener.onAdClicked(this);
            });
        }
        // An impression is reported right after each registration, whether or not the view is on
        // screen, unlike Audience Network.
        if (listener != null) {
            final NativeAdListener l = listener;
            AdStandIns.INSTANCE.getHandler().post(() -> l.onLoggingImpression(this));
        }
    }

    public void unregisterView() {
        registeredView = null;
    }

    public static class NativeLoadAdConfig {
        final NativeAdListener listener;

        NativeLoadAdConfig(NativeAdListener listener) {
            this.listener = listener;
        }
    }

    public static class NativeAdLoadConfigBuilder {
        private NativeAdListener listener;

        public NativeAdLoadConfigBuilder withAdListener(NativeAdListener listener) {
            this.listener = listener;
            return this;
        }

        public NativeLoadAdConfig build() {
            return new NativeLoadAdConfig(listener);
        }
    }
}
