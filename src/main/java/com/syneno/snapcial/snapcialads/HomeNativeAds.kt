/*
 * Builds a native ad view from a stored advertisement. It inflates the ad layout, fills the
 * headline and description, loads the banner and icon images from files under filesDir/custom_ads
 * with Glide, and wires the call-to-action to AdClickListener. It then adds the layout as its
 * child and tells the loading listener. The banner load also feeds HomeAdsGlideListener, which
 * fills the blurred background. The listener must be set before the data is applied, since
 * onAdLoaded is called only at that point.
 */
package com.syneno.snapcial.snapcialads

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.syneno.db.rooms.CustomAdvertisement
import com.syneno.snapcial.R
import com.syneno.snapcial.VApp
import com.syneno.snapcial.databinding.CustomSnapcialNativeRectengle2Binding
import com.syneno.snapcial.instance
import com.syneno.snapcial.snapcialads.adslistener.AdsLoadingListener
import java.io.File
import pelroro.AdClickListener

class HomeNativeAds(context: Context) : FrameLayout(context) {
    var loadingListener: AdsLoadingListener? = null
    private fun setHomeAdsData(advertisement: CustomAdvertisement) {
        val homeNativeAdsBinding =
            CustomSnapcialNativeRectengle2Binding.bind(LayoutInflater.from(context)
                .inflate(R.layout.custom_snapcial_native_rectengle_2, null, false))
        homeNativeAdsBinding.homeadsHeadline.text = advertisement.addTitle
        homeNativeAdsBinding.homeadsBody.text = advertisement.addDesc
        val ctaButton = ContextCompat.getDrawable(context, R.drawable.snapcial_network_btn_app)
        if (ctaButton != null) {
            val color =
                if (advertisement.color == "null") "#444bb6" else advertisement.color
            ctaButton.colorFilter = PorterDuffColorFilter(Color.parseColor(color),
                PorterDuff.Mode.MULTIPLY)
        }
        // With no application instance both image loads are skipped and the image views keep their
        // initial content.
        val app: VApp? = instance
        if (app != null) {
            Glide.with(app)
                .load("${context.filesDir}${File.separator}custom_ads${File.separator}${advertisement.banner}")
                .apply(
                    RequestOptions()
                        .placeholder(R.drawable.ic_loading)
                        .priority(Priority.IMMEDIATE)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .skipMemoryCache(true)
                )
                .dontAnimate()
                .listener(HomeAdsGlideListener(homeNativeAdsBinding, this))
                .into(homeNativeAdsBinding.homeadsImage)

            Glide.with(app)
                .load("${context.filesDir}${File.separator}custom_ads${File.separator}${advertisement.icon}")
                .apply(
                    RequestOptions()
                        .placeholder(R.drawable.ic_loading)
                        .priority(Priority.IMMEDIATE)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .skipMemoryCache(true)
                )
                .dontAnimate()
                .into(homeNativeAdsBinding.homeadsAppIcon)
        }

        homeNativeAdsBinding.homeadsCallToAction.setOnClickListener(AdClickListener(advertisement, context, 0))
        // The child is added before onAdLoaded so the listener sees a filled view.
        addView(homeNativeAdsBinding.root)
        if (loadingListener != null)
            loadingListener!!.onAdLoaded()
    }

    fun setHomeOnNativeAdsListener(adsLoadingListener: AdsLoadingListener) {
        loadingListener = adsLoadingListener
    }

    companion object {
        const val ADS_TYPE = 0
    }
}
