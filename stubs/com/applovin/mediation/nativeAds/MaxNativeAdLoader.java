// Stand-in for AppLovin MAX's com.applovin.mediation.nativeAds.MaxNativeAdLoader (no ad network
// here): a load answers at once with a placeholder native ad, rendered into the given view (or a
// new template view).
package com.applovin.mediation.nativeAds;

import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;

import java.util.HashSet;
import java.util.Set;

import standin.AdStandIns;

public class MaxNativeAdLoader {
    private final String adUnitId;
    private final Context context;
    private final Set<MaxAd> liveAds = new HashSet<>();
    private MaxNativeAdListener listener;
    private String placement;
    private boolean destroyed;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
        this.context = context;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void setPlacement(String placement) {
        this.placement = placement;
    }

    public String getPlacement() {
        return placement;
    }

    public void loadAd() {
        loadAd(null);
    }

    /** Tells the listener (read when the answer comes) of a loaded ad, rendered into adView. */
    public void loadAd(MaxNativeAdView adView) {
        AdStandIns.INSTANCE.getHandler().post(() -> {
            if (destroyed) return;
            MaxNativeAdView view = adView != null ? adView : new MaxNativeAdView("medium_template_1", context);
            MaxAd ad = new PlaceholderAd(adUnitId, placement);
            liveAds.add(ad);
            view.fill(() -> {
                if (listener != null) listener.onNativeAdClicked(ad);
            });
            if (listener != null) listener.onNativeAdLoaded(view, ad);
        });
    }

    public boolean render(MaxNativeAdView adView, MaxAd ad) {
        if (adView == null || !liveAds.contains(ad)) return false;
        adView.fill(() -> {
            if (listener != null) listener.onNativeAdClicked(ad);
        });
        return true;
    }

    public void destroy(MaxAd ad) {
        liveAds.remove(ad);
    }

    public void destroy() {
        destroyed = true;
        liveAds.clear();
        listener = null;
    }

    private static final class PlaceholderAd implements MaxAd {
        private final String adUnitId;
        private final String placement;

        PlaceholderAd(String adUnitId, String placement) {
            this.adUnitId = adUnitId;
            this.placement = placement;
        }

        @Override
        public MaxAdFormat getFormat() {
            return MaxAdFormat.NATIVE;
        }

        @Override
        public String getAdUnitId() {
            return adUnitId;
        }

        @Override
        public String getNetworkName() {
            return "stand-in";
        }

        @Override
        public String getPlacement() {
            return placement;
        }

        @Override
        public double getRevenue() {
            return 0;
        }
    }
}
