/*
 * Handles Facebook Audience Network native ad callbacks for the main activity. A failure resets
 * the activity's analytics bundle and reports to the AdsLoad loader, and a click logs a
 * "MenuScreen" event tagged "facebook_native". A successful load inflates the ad layout into the
 * activity's grid container, attaches AdChoices, fills the text fields and registers the clickable
 * views. Loads are acted on only for the exact ad object held in activity.facebookNativeAd.
 */
package com.syneno.snapcial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdOptionsView
import com.facebook.ads.MediaView
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdLayout
import com.facebook.ads.NativeAdListener
import com.syneno.snapcial.snapcialads.adscommon.defaultNativeAd
import com.syneno.snapcial.snapcialads.adslistener.AdsLoad
import java.util.ArrayList

/**
 * Listener for the home screen's Facebook native ad; inflates the loaded ad into the grid container.
 */
class FacebookNativeAdListener(private val activity: MainActivity, private val adsLoader: AdsLoad) :
    NativeAdListener {

    override fun onMediaDownloaded(nativeAd: Ad) {
    }

    override fun onError(nativeAd: Ad, adError: AdError) {
        // Native ad failed to load
        activity.params = Bundle()
        // The loader decides what happens after a failure; this listener does no retry itself.
        adsLoader.onAdFailed()
        adError.errorMessage
    }

    // Native ad click listener
    override fun onAdClicked(nativeAd: Ad) {
        // Native ad clicked
        activity.params = Bundle()
        activity.params.putString("ads", "facebook_native")
        // firebaseAnalytics must already be initialised, or the !! throws on the click.
        activity.firebaseAnalytics!!.logEvent("MenuScreen", activity.params)
    }

    override fun onLoggingImpression(nativeAd: Ad) {
    }

    override fun onAdLoaded(ad: Ad) {
        // Ignore callbacks for an ad other than the current one, or one that is no longer valid
        val currentAd = activity.facebookNativeAd
        // The check uses identity (!==), not equality. If the activity has replaced
        // facebookNativeAd with a newer request, a late callback from the older ad returns here,
        // as does a callback for an invalidated ad.
        if (currentAd == null || currentAd !== ad || currentAd.isAdInvalidated) {
            return
        }
        // Inflate Native Ad into Container
        val nativeAd = ad as NativeAd
        // The binding exposes gridContainer as nullable, and the !! throws if the current layout
        // lacks it.
        val gridContainer = activity.binding.gridContainer!!
        val nativeAdLayout = NativeAdLayout(activity)

        val nativeAd1 = defaultNativeAd
        // Clears any earlier view registration so the ad is bound only to the view built below.
        nativeAd.unregisterView()

        // Passing the parent with attachToRoot false gives the inflated view the parent's layout
        // params, and it is then added explicitly on the next line.
        val adView =
            LayoutInflater.from(activity).inflate(R.layout.ads_native_facebook_home, nativeAdLayout, false) as LinearLayout
        nativeAdLayout.addView(adView)
        // The new ad layout is appended, and the container's existing children are left in place.
        gridContainer.addView(nativeAdLayout)

        val adChoicesLayout = adView.findViewById<LinearLayout>(R.id.ad_choices_container)
        // If the AdChoices view or its container is null, the NullPointerException is caught and
        // the ad is shown without AdChoices.
        try {
            val adOptionsView = AdOptionsView(activity, nativeAd, nativeAdLayout)
            adChoicesLayout.removeAllViews()
            adChoicesLayout.addView(adOptionsView, 0)
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }

        val nativeAdIcon = adView.findViewById<MediaView>(R.id.native_ad_icon)
        val nativeAdTitle = adView.findViewById<TextView>(R.id.native_ad_title)
        val nativeAdMedia = adView.findViewById<MediaView>(R.id.native_ad_media)
        val nativeAdBody = adView.findViewById<TextView>(R.id.native_ad_body)
        val sponsoredLabel = adView.findViewById<TextView>(R.id.native_ad_sponsored_label)
        val nativeAdCallToAction =
            adView.findViewById<Button>(R.id.native_ad_call_to_action)

        nativeAdTitle.text = nativeAd.advertiserName
        nativeAdBody.text = nativeAd.adBodyText
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // an ad has no call to action.
        nativeAdCallToAction.visibility =
            if (nativeAd.hasCallToAction()) View.VISIBLE else View.INVISIBLE
        nativeAdCallToAction.text = nativeAd.adCallToAction
        sponsoredLabel.text = nativeAd.sponsoredTranslation


        // Only the title and the call-to-action button are clickable; the body text and sponsored
        // label are not.
        val clickableViews = ArrayList<View>()
        clickableViews.add(nativeAdTitle)
        clickableViews.add(nativeAdCallToAction)

        // The media and icon views are passed separately so the SDK renders into them; adView is
        // the view tracked for impressions and clicks.
        nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews)
    }

}
