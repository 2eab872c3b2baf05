// Stand-in for AppLovin MAX's com.applovin.mediation.ads.MaxAdView (no ad network here): a banner
// view that, once loadAd is called, shows the plain "Ad" placeholder and tells its listener the ad
// loaded; a tap reports a click.
package com.applovin.mediation.ads;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;

import standin.AdStandIns;

/**
 * Each load here succeeds with a local placeholder of zero revenue, unlike the real view: no
 * request is made and onAdLoadFailed never fires.
 */
public class MaxAdView extends FrameLayout {
    private final String adUnitId;
    private MaxAdViewAdListener listener;
    private boolean destroyed;

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    /**
     * Ignored here, unlike the real SDK.
     */
    public void setExtraParameter(String key, String value) {
    }

    public void loadAd() {
        AdStandIns.INSTANCE.getHandler().post(() -> {
            if (destroyed) return;
            MaxAd ad = new MaxAd() {
                @Override public MaxAdFormat getFormat() { return MaxAdFormat.BANNER; }
                @Override public String getAdUnitId() { return adUnitId; }
                @Override public String getNetworkName() { return "stand-in"; }
                @Override public String getPlacement() { return null; }
                @Override public double getRevenue() { return 0; }
            };
            removeAllViews();
            android.widget.TextView view = AdStandIns.INSTANCE.placeholder(getContext(), 18f);
            view.setOnClickListener(v -> {
                if (listener != null) listener.onAdClicked(ad);
            });
            addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (listener != null) {
                listener.onAdLoaded(ad);
                listener.onAdDisplayed(ad);
            }
        });
    }

    /**
     * No auto-refresh exists here.
     */
    public void startAutoRefresh() {
    }

    public void stopAutoRefresh() {
    }

    public void destroy() {
        destroyed = true;
        listener = null;
        removeAllViews();
    }
}
