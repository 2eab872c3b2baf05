// Stand-in for Facebook Audience Network's com.facebook.ads.Ad (no ad network here).
package com.facebook.ads;

public interface Ad {
    String getPlacementId();

    void loadAd();

    boolean isAdInvalidated();

    void destroy();
}
