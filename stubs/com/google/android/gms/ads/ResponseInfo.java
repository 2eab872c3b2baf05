// Stand-in for com.google.android.gms.ads.ResponseInfo (Google Mobile Ads SDK): the stand-in ads come
// from no ad server, so none is made.
package com.google.android.gms.ads;

public final class ResponseInfo {
    private ResponseInfo() {
    }
}
