// Stand-in for com.google.android.gms.ads.BaseAdView (Google Mobile Ads SDK): a banner view that, on
// loadAd, fills itself with a plain "Ad" placeholder of its ad size and reports loaded and
// impression to its AdListener on the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public abstract class BaseAdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;

    protected BaseAdView(Context context) {
        super(context);
    }

    protected BaseAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        if (adSize == null || adUnitId == null) {
            throw new IllegalStateException("The ad size and ad unit ID must be set before loadAd is called.");
        }
        AdStandIn.post(() -> {
            removeAllViews();
            TextView placeholder = AdStandIn.placeholder(getContext(), 16);
            int w = adSize.getWidth() == AdSize.FULL_WIDTH ? ViewGroup.LayoutParams.MATCH_PARENT
                    : adSize.getWidthInPixels(getContext());
            addView(placeholder, new LayoutParams(w, adSize.getHeightInPixels(getContext())));
            AdListener l = adListener;
            if (l != null) {
                l.onAdLoaded();
                l.onAdImpression();
            }
        });
    }
}
