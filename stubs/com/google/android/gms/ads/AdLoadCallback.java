// Stand-in for com.google.android.gms.ads.AdLoadCallback (Google Mobile Ads SDK): load result of the
// full-screen formats.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdFailedToLoad(LoadAdError adError) {
    }

    public void onAdLoaded(AdT ad) {
    }
}
