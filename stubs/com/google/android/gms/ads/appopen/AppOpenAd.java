// Stand-in for com.google.android.gms.ads.appopen.AppOpenAd (Google Mobile Ads SDK): load answers at
// once with an ad whose show() puts up a full-screen "Ad" placeholder (AdStandIn).
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdStandIn;
import com.google.android.gms.ads.FullScreenContentCallback;

public abstract class AppOpenAd {
    public static final int APP_OPEN_AD_ORIENTATION_PORTRAIT = 1;
    public static final int APP_OPEN_AD_ORIENTATION_LANDSCAPE = 2;

    public AppOpenAd() {
    }

    public static void load(Context context, final String adUnitId, AdRequest adRequest,
                            final AppOpenAdLoadCallback loadCallback) {
        AdStandIn.post(() -> loadCallback.onAdLoaded(new StandIn(adUnitId)));
    }

    /** The older form that also names the orientation; the placeholder fits either. */
    public static void load(Context context, String adUnitId, AdRequest adRequest, int orientation,
                            AppOpenAdLoadCallback loadCallback) {
        load(context, adUnitId, adRequest, loadCallback);
    }

    public abstract String getAdUnitId();

    public abstract FullScreenContentCallback getFullScreenContentCallback();

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract void show(Activity activity);

    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }

    private static final class StandIn extends AppOpenAd {
        private final String adUnitId;
        private FullScreenContentCallback callback;
        private final AdStandIn.FullScreenHolder holder = new AdStandIn.FullScreenHolder() {
            @Override
            public FullScreenContentCallback getCallback() {
                return callback;
            }
        };

        StandIn(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        @Override
        public String getAdUnitId() {
            return adUnitId;
        }

        @Override
        public FullScreenContentCallback getFullScreenContentCallback() {
            return callback;
        }

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            this.callback = callback;
        }

        @Override
        public void show(Activity activity) {
            AdStandIn.showFullScreen(activity, holder, null);
        }
    }
}
