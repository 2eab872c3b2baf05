/*
 * Shows one in-house ad as a small banner inside this FrameLayout. loadAds makes sure the ad's
 * icon is on disk under custom_ads. If the file is already there it binds at once; otherwise it
 * hands the download to AssertDownloading on a fresh thread pool, and the
 * BannerAdsAssertDownloading listener later calls setAdsData or reports failure. setAdsData
 * inflates the banner layout, fills it from the ad, adds it as a child and tells loadingListener
 * the ad loaded.
 */
package com.syneno.snapcial.snapcialads

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.syneno.db.rooms.CustomAdvertisement
import com.syneno.snapcial.R
import com.syneno.snapcial.instance
import com.syneno.snapcial.snapcialads.adslistener.AdsLoadingListener
import pelroro.AdClickListener
import java.io.File
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class BannerAds(context: Context) : FrameLayout(context) {
    companion object {
        /**
         * Style value this banner passes to AdClickListener; BannerAdsLarge passes 1 instead.
         */
        const val defaultStyle = 0
    }

    /**
     * Public so that BannerAdsAssertDownloading can report a failed download; while it is null,
     * the loaded and failed callbacks are skipped.
     */
    var loadingListener: AdsLoadingListener? = null


    /**
     * Looks up the six required child views in turn and keeps the id of the latest lookup in id,
     * so a missing view is named by the exception below. It sets views, so it has to run on the
     * main thread; it is reached directly from loadAds or from the download's onPostExecute.
     */
    internal fun setAdsData(bannerAdData: CustomAdvertisement) {
        val view: View = LayoutInflater.from(context).inflate(R.layout.snapcila_banner_ads, null, false)
        val layout = view as LinearLayout

        var id = R.id.layout_btn_ads_network
        val layoutBtnAdsNetwork = ViewBindings.findChildViewById<RelativeLayout>(view, id)
        if (layoutBtnAdsNetwork != null) {
            id = R.id.native_ad_call_to_action_ads_network
            val nativeAdCallToActionAdsNetwork = ViewBindings.findChildViewById<AppCompatButton>(view, id)
            if (nativeAdCallToActionAdsNetwork != null) {
                id = R.id.native_ad_social_context_ads_network
                val nativeAdSocialContextAdsNetwork = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                if (nativeAdSocialContextAdsNetwork != null) {
                    id = R.id.native_ad_title_ads_network
                    val nativeAdTitleAdsNetwork = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                    if (nativeAdTitleAdsNetwork != null) {
                        id = R.id.native_icon_view_ads_network
                        val nativeIconViewAdsNetwork = ViewBindings.findChildViewById<AppCompatImageView>(view, id)
                        if (nativeIconViewAdsNetwork != null) {
                            id = R.id.ratingbar_ads_network
                            val ratingbarAdsNetwork = ViewBindings.findChildViewById<AppCompatRatingBar>(view, id)
                            if (ratingbarAdsNetwork != null) {
                                nativeAdTitleAdsNetwork.text = bannerAdData.addTitle
                                nativeAdSocialContextAdsNetwork.text = bannerAdData.addDesc
                                ratingbarAdsNetwork.rating = bannerAdData.rating.toFloat()

                                val bg = ContextCompat.getDrawable(context, R.drawable.snapcial_banner_network_btn_app)
                                // The string "null" selects the default color. Any other value
                                // goes to Color.parseColor, which throws IllegalArgumentException
                                // when it cannot parse it. MULTIPLY tints the drawable with that
                                // color.
                                bg?.setColorFilter(PorterDuffColorFilter(Color.parseColor(if (bannerAdData.color == "null") "#444bb6" else bannerAdData.color), PorterDuff.Mode.MULTIPLY))
                                nativeAdCallToActionAdsNetwork.background = bg
                                val instnace = instance;
                                // With no instance, the icon and the click listener are skipped,
                                // yet the banner is still added and reported as loaded.
                                if(null != instnace){
                                    // The icon is read where loadAds downloads it: its whole
                                    // relative path under custom_ads.
                                    Glide.with(instnace).load(instnace.filesDir.toString() + File.separator + CUSTOM_ADS_DIR_NAME + File.separator + bannerAdData.icon)
                                        .apply(RequestOptions().placeholder(R.drawable.ic_loading).priority(Priority.IMMEDIATE).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true))
                                        .dontAnimate().into(nativeIconViewAdsNetwork)

                                    nativeAdCallToActionAdsNetwork.setOnClickListener(AdClickListener(bannerAdData, instnace, defaultStyle))
                                }

                                addView(layout)
                                if (loadingListener != null) {
                                    loadingListener!!.onAdLoaded()
                                }
                                return
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; id then holds that view's id.
        throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id))
    }

    fun loadAds(bannerAdData: CustomAdvertisement) {
        // A new pool on each call, with three fixed threads and room for 15 queued tasks;
        // BannerAdsAssertDownloading shuts it down once the download reports.
        val threadPool = ThreadPoolExecutor(3, 3, 0L, TimeUnit.MILLISECONDS, ArrayBlockingQueue(15))
        val paths = ArrayList<String>()
        val file = File(context.filesDir.toString() + File.separator + CUSTOM_ADS_DIR_NAME)
        if (!file.exists()) {
            file.mkdir()
        }
        // Only the icon is fetched; title, description, rating and color come from the ad object.
        paths.add(bannerAdData.icon)
        val assert = File(file, bannerAdData.icon)
        // Only existence is checked here, so an empty file is bound at once, whereas
        // AssertDownloading would fetch it again.
        if (assert.exists()) {
            setAdsData(bannerAdData)
        } else {
            val adsAssertDownloading = BannerAdsAssertDownloading(
                executor = threadPool,
                bannerAds = this,
                advertisement = bannerAdData
            )
            AssertDownloading(context, paths, adsAssertDownloading).executeOnExecutor(threadPool)
        }
    }

    fun setOnBannerAdsListener(adsLoadingListener: AdsLoadingListener) {
        loadingListener = adsLoadingListener;
    }
}
