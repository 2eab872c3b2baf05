// Stand-in for AppLovin MAX's com.applovin.mediation.MaxAdViewAdListener (no ad network here):
// the events a banner (MaxAdView) reports.
package com.applovin.mediation;

public interface MaxAdViewAdListener {
    void onAdLoaded(MaxAd ad);

    void onAdLoadFailed(String adUnitId, MaxError error);

    void onAdDisplayed(MaxAd ad);

    void onAdHidden(MaxAd ad);

    void onAdClicked(MaxAd ad);

    void onAdDisplayFailed(MaxAd ad, MaxError error);

    void onAdExpanded(MaxAd ad);

    void onAdCollapsed(MaxAd ad);
}
