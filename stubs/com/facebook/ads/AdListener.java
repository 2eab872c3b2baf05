// Stand-in for Facebook Audience Network's com.facebook.ads.AdListener and NativeAdListener
// (no ad network here).
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
