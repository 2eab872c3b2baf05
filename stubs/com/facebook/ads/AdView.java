// Stand-in for Facebook Audience Network's com.facebook.ads.AdView (no ad network here): a banner
// that, once loaded, shows the plain "Ad" placeholder at its size's height and tells its listener
// the ad loaded; a tap reports a click.
package com.facebook.ads;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import standin.AdStandIns;

/**
 * Each load here succeeds with a local placeholder and onError is never called, unlike the real
 * banner, which requests an ad from the network.
 */
public class AdView extends FrameLayout implements Ad {
    private final String placementId;
    private final AdSize adSize;
    private AdListener listener;
    private boolean destroyed;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        this.adSize = adSize;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    public AdViewLoadConfigBuilder buildLoadAdConfig() {
        return new AdViewLoadConfigBuilder();
    }

    @Override
    public void loadAd() {
        loadAd(buildLoadAdConfig().build());
    }

    public void loadAd(AdViewLoadConfig config) {
        listener = config.listener;
        AdStandIns.INSTANCE.getHandler().post(() -> {
            if (destroyed) return;
            removeAllViews();
            TextView view = AdStandIns.INSTANCE.placeholder(getContext(), 18f);
            view.setOnClickListener(v -> {
                if (listener != null) listener.onAdClicked(this);
            });
            int height = Math.round(adSize.getHeight() * getResources().getDisplayMetrics().density);
            addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            if (listener != null) {
                listener.onAdLoaded(this);
                listener.onLoggingImpression(this);
            }
        });
    }

    @Override
    public boolean isAdInvalidated() {
        return destroyed;
    }

    @Override
    public void destroy() {
        destroyed = true;
        listener = null;
        removeAllViews();
    }

    public static class AdViewLoadConfig {
        final AdListener listener;

        AdViewLoadConfig(AdListener listener) {
            this.listener = listener;
        }
    }

    /**
     * Only withAdListener exists here; the real builder also offers options such as withBid.
     */
    public static class AdViewLoadConfigBuilder {
        private AdListener listener;

        public AdViewLoadConfigBuilder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public AdViewLoadConfig build() {
            return new AdViewLoadConfig(listener);
        }
    }
}
