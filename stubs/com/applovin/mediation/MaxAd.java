// Stand-in for AppLovin MAX's com.applovin.mediation.MaxAd (no ad network here).
package com.applovin.mediation;

public interface MaxAd {
    MaxAdFormat getFormat();

    String getAdUnitId();

    String getNetworkName();

    String getPlacement();

    double getRevenue();
}
