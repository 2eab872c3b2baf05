// Stand-in for com.google.android.gms.ads.LoadAdError (Google Mobile Ads SDK); the stand-in ads
// never fail to load, so only callers' overrides receive it.
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain, AdError cause, ResponseInfo responseInfo) {
        super(code, message, domain, cause);
    }
}
