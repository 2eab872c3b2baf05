// Stand-in for com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd (Google Mobile
// Ads SDK): load answers at once; show() puts up a full-screen "Ad" placeholder (AdStandIn) and, when
// it has run, pays the reward (one "reward") before reporting dismissal.
package com.google.android.gms.ads.rewardedinterstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdStandIn;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

public abstract class RewardedInterstitialAd {
    public RewardedInterstitialAd() {
    }

    public static void load(Context context, final String adUnitId, AdRequest adRequest,
                            final RewardedInterstitialAdLoadCallback loadCallback) {
        AdStandIn.post(() -> loadCallback.onAdLoaded(new StandIn(adUnitId)));
    }

    public abstract String getAdUnitId();

    public abstract FullScreenContentCallback getFullScreenContentCallback();

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract RewardItem getRewardItem();

    public abstract void show(Activity activity, OnUserEarnedRewardListener onUserEarnedRewardListener);

    private static final class StandIn extends RewardedInterstitialAd {
        private static final RewardItem REWARD = new RewardItem() {
            @Override
            public int getAmount() {
                return 1;
            }

            @Override
            public String getType() {
                return "reward";
            }
        };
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
        public RewardItem getRewardItem() {
            return REWARD;
        }

        @Override
        public void show(Activity activity, final OnUserEarnedRewardListener listener) {
            AdStandIn.showFullScreen(activity, holder, () -> {
                if (listener != null) listener.onUserEarnedReward(REWARD);
            });
        }
    }
}
