// Stand-in for com.google.android.gms.ads.AdRequest (Google Mobile Ads SDK): carries nothing the
// stand-in ads need; built by its Builder.
package com.google.android.gms.ads;

public class AdRequest {
    protected AdRequest(Builder builder) {
    }

    public static class Builder {
        public Builder() {
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
