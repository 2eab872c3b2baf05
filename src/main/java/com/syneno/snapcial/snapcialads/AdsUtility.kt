package com.syneno.snapcial.snapcialads

import android.content.Context
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import com.syneno.snapcial.R

/**
 * Ad views the screens hand to the ad networks' loaders.
 */
class AdsUtility {

    /** The AppLovin MAX native ad view (applovin_native_custom_ad_view) a MaxNativeAdLoader renders into. */
    fun createNativeAdView(context: Context?): MaxNativeAdView {
        val binder = MaxNativeAdViewBinder.Builder(R.layout.applovin_native_custom_ad_view)
            .setTitleTextViewId(R.id.title_text_view)
            .setBodyTextViewId(R.id.body_text_view)
            .setAdvertiserTextViewId(R.id.advertiser_text_view)
            .setIconImageViewId(R.id.icon_image_view)
            .setMediaContentViewGroupId(R.id.media_view_container)
            .setOptionsContentViewGroupId(R.id.options_view)
            .setCallToActionButtonId(R.id.cta_button)
            .build()
        return MaxNativeAdView(binder, context)
    }
}
