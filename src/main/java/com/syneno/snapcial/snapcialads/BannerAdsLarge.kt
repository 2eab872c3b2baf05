/*
 * Shows one in-house ad as a large banner with an icon, headline, body, price field, star rating,
 * call-to-action button and sponsored label. setAdsData inflates the large layout and checks that
 * each of those seven views exists. It then fills in the ad, adds the layout as this view's child
 * and calls the listener set through setOnBannerAdsListener. The icon is read from custom_ads by
 * file name alone, so it has to sit at the top of that folder.
 */
package com.syneno.snapcial.snapcialads

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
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

class BannerAdsLarge : FrameLayout {
    private var loadingListener: AdsLoadingListener? = null

    companion object {
        const val defaultStyle = 0
    }

    constructor(context: Context) : super(context)


    /**
     * Each lookup sets id before it runs, so when one returns null the exception at the end names
     * the missing view. It sets views, so it has to run on the main thread.
     */
    private fun setAdsData(advertisement: CustomAdvertisement) {

        val view = LayoutInflater.from(this.context).inflate(R.layout.snapcila_banner_ads_large,
            null as ViewGroup?, false)
        var id = R.id.ad_app_icon
        val adAppIcon = ViewBindings.findChildViewById<ImageView>(view, id)
        if (adAppIcon != null) {
           id = R.id.ad_body
            val adBody = ViewBindings.findChildViewById<TextView>(view, id)
            if (adBody != null) {
                id = R.id.ad_headline
                val adHeadline = ViewBindings.findChildViewById<TextView>(view, id)
                if (adHeadline != null) {
                    id = R.id.ad_price
                    val adPrice = ViewBindings.findChildViewById<TextView>(view, id)
                    if (adPrice != null) {
                        id = R.id.ad_stars
                        val adStars = ViewBindings.findChildViewById<RatingBar>(view, id)
                        if (adStars != null) {
                            id = R.id.call_to_action
                            val callToAction = ViewBindings.findChildViewById<AppCompatButton>(view, id)
                            if (callToAction != null) {
                                // The cast throws ClassCastException if the layout's root is not a
                                // LinearLayout.
                                val layout = view as LinearLayout
                                id = R.id.sponsered
                                val sponserd = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                                if (sponserd != null) {
                                    // Only the headline, body and rating take values from the ad;
                                    // the price field and sponsored label keep what the layout
                                    // gives them.
                                    adHeadline.setText(advertisement.addTitle)
                                    adBody.setText(advertisement.addDesc)
                                    adStars.setRating(advertisement.rating.toFloat())
                                    val bg = ContextCompat.getDrawable(
                                        this.context,
                                        R.drawable.snapcial_banner_network_btn_app_large
                                    )
                                    // The same rule as in the small banner applies: "null" selects
                                    // the default color, any other string must be one
                                    // Color.parseColor accepts, and the tint multiplies the
                                    // drawable.
                                    bg?.setColorFilter(
                                            PorterDuffColorFilter(Color.parseColor(
                                                if (advertisement.color == "null") "#444bb6" else advertisement.color),
                                                PorterDuff.Mode.MULTIPLY))
                                    callToAction.background = bg

                                    val instnace = instance;
                                    if(null != instnace){
                                        // Only the part after the last '/' is used, so an icon of
                                        // "a/icon.png" is read from custom_ads/icon.png; BannerAds
                                        // keeps the whole relative path.
                                        Glide.with(instnace).load(instnace.filesDir.toString() + File.separator + CUSTOM_ADS_DIR_NAME + File.separator + advertisement.icon.substring(advertisement.icon.lastIndexOf('/') + 1)).apply(RequestOptions().placeholder(R.drawable.ic_loading).priority(Priority.IMMEDIATE).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true)).dontAnimate().into(adAppIcon)
                                        // Style 1 is passed here, whereas BannerAds passes
                                        // defaultStyle, which is 0.
                                        callToAction.setOnClickListener(AdClickListener(advertisement, instnace, 1))
                                    }

                                    addView(layout)
                                    // Without a listener the banner is still shown; only the
                                    // callback is skipped.
                                    if (this.loadingListener != null) {
                                        this.loadingListener!!.onAdLoaded()
                                    }

                                    return
                                }
                            }
                        }
                    }
                }
            }
        }

        throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id))
    }

    fun setOnBannerAdsListener(adsLoadingListener: AdsLoadingListener) {
        this.loadingListener = adsLoadingListener
    }

}
