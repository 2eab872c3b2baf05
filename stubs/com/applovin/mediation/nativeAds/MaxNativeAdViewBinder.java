// Stand-in for AppLovin MAX's com.applovin.mediation.nativeAds.MaxNativeAdViewBinder (no ad
// network here): which layout a native ad fills, and the ids of its parts.
package com.applovin.mediation.nativeAds;

import android.view.View;

/**
 * The ids for the icon image and the star rating are stored, but no view here reads them, so those
 * parts are never filled, unlike in the real SDK.
 */
public class MaxNativeAdViewBinder {
    final int layoutResourceId;
    final View mainView;
    final int titleTextViewId;
    final int bodyTextViewId;
    final int advertiserTextViewId;
    final int iconImageViewId;
    final int iconContentViewId;
    final int mediaContentViewGroupId;
    final int optionsContentViewGroupId;
    final int starRatingContentViewGroupId;
    final int callToActionButtonId;

    private MaxNativeAdViewBinder(Builder b) {
        layoutResourceId = b.layoutResourceId;
        mainView = b.mainView;
        titleTextViewId = b.titleTextViewId;
        bodyTextViewId = b.bodyTextViewId;
        advertiserTextViewId = b.advertiserTextViewId;
        iconImageViewId = b.iconImageViewId;
        iconContentViewId = b.iconContentViewId;
        mediaContentViewGroupId = b.mediaContentViewGroupId;
        optionsContentViewGroupId = b.optionsContentViewGroupId;
        starRatingContentViewGroupId = b.starRatingContentViewGroupId;
        callToActionButtonId = b.callToActionButtonId;
    }

    public static class Builder {
        private final int layoutResourceId;
        private final View mainView;
        private int titleTextViewId = -1;
        private int bodyTextViewId = -1;
        private int advertiserTextViewId = -1;
        private int iconImageViewId = -1;
        private int iconContentViewId = -1;
        private int mediaContentViewGroupId = -1;
        private int optionsContentViewGroupId = -1;
        private int starRatingContentViewGroupId = -1;
        private int callToActionButtonId = -1;

        public Builder(int layoutResourceId) {
            this.layoutResourceId = layoutResourceId;
            this.mainView = null;
        }

        public Builder(View mainView) {
            this.layoutResourceId = -1;
            this.mainView = mainView;
        }

        public Builder setTitleTextViewId(int id) {
            titleTextViewId = id;
            return this;
        }

        public Builder setBodyTextViewId(int id) {
            bodyTextViewId = id;
            return this;
        }

        public Builder setAdvertiserTextViewId(int id) {
            advertiserTextViewId = id;
            return this;
        }

        public Builder setIconImageViewId(int id) {
            iconImageViewId = id;
            return this;
        }

        public Builder setIconContentViewId(int id) {
            iconContentViewId = id;
            return this;
        }

        public Builder setMediaContentViewGroupId(int id) {
            mediaContentViewGroupId = id;
            return this;
        }

        public Builder setOptionsContentViewGroupId(int id) {
            optionsContentViewGroupId = id;
            return this;
        }

        public Builder setStarRatingContentViewGroupId(int id) {
            starRatingContentViewGroupId = id;
            return this;
        }

        public Builder setCallToActionButtonId(int id) {
            callToActionButtonId = id;
            return this;
        }

        public MaxNativeAdViewBinder build() {
            return new MaxNativeAdViewBinder(this);
        }
    }
}
