/*
 * Builds a native ad view from a locally stored CustomAdvertisement. It inflates the custom layout
 * into this FrameLayout, fills the headline and body text, and tints the call-to-action
 * background. It then loads the banner and icon images from the app's files directory with Glide
 * and shows a blurred copy of the banner behind them. Because setAdsData is private, callers go
 * through the companion's applyAdsData. A listener set beforehand hears onAdLoaded as soon as the
 * image requests have been started, not when they finish.
 */
package com.syneno.snapcial.snapcialads

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.syneno.db.rooms.CustomAdvertisement
import com.syneno.snapcial.R
import com.syneno.snapcial.instance
import com.syneno.snapcial.databinding.SnapcialCustomLayoutBinding
import com.syneno.snapcial.snapcialads.adscommon.applyBlur
import com.syneno.snapcial.snapcialads.adslistener.AdsLoadingListener
import java.io.File
import pelroro.AdClickListener

class NativeAds(context: Context): FrameLayout(context){

    /**
     * Stays null until setOnNativeAdsListener runs or the field is assigned directly; while it is
     * null, setAdsData still binds the ad but reports nothing.
     */
    var adsLoadingListener: AdsLoadingListener?=null
    private fun setAdsData(advertisement: CustomAdvertisement) {
        // The layout is inflated without a parent and then attached through addView, so each call
        // appends another copy of the layout to this frame.
        val custom_layout = LayoutInflater.from(context).inflate(R.layout.snapcial_custom_layout, null, false)
        val binding = SnapcialCustomLayoutBinding.bind(custom_layout)
        addView(custom_layout)


        binding.adsHeadline.text= advertisement.addTitle
        binding.adsBody.text= advertisement.addDesc
        val drawable: Drawable? = ContextCompat.getDrawable(context, R.drawable.snapcial_network_btn_app)
        if (drawable != null) {
            // The stored color is compared with the literal text "null", and only that text
            // selects the fixed fallback; any other value goes to Color.parseColor, which throws
            // IllegalArgumentException if it cannot parse it, and MULTIPLY mode tints the
            // drawable's pixels by that color.
            drawable.setColorFilter(PorterDuffColorFilter(Color.parseColor(if(advertisement.color.equals("null"))"#444bb6" else advertisement.color), PorterDuff.Mode.MULTIPLY))
        }
        binding.adsCallToAction.background=drawable
        // Glide is bound to instance, not to this view's context; if instance is null, the safe
        // calls skip the whole chain and no banner loads. The file path is
        // filesDir/custom_ads/banner, and skipMemoryCache makes every load bypass the in-memory
        // cache.
        instance?.let { Glide.with(it) }?.load(
            context.filesDir
                .toString() + File.separator + "custom_ads" + File.separator + advertisement.banner
        )?.apply(RequestOptions().placeholder(R.drawable.ic_loading).priority(Priority.IMMEDIATE).diskCacheStrategy(
            DiskCacheStrategy.ALL).skipMemoryCache(true))
            ?.dontAnimate()
            ?.listener(object :RequestListener<Drawable>
            {
                // The ready drawable is cast to BitmapDrawable and blurred into adImageBlur;
                // checkNotNull throws IllegalStateException when applyBlur returns null, which the
                // catch absorbs.
                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    try {
                        val bitmap = (resource as BitmapDrawable).bitmap
                        binding.adImageBlur.setImageBitmap(
                            checkNotNull(applyBlur(
                                context, bitmap!!)))
                    }catch (e:IllegalStateException){
                        // no blurred bitmap: leave the blur view unchanged
                    }
                    // Returning false lets Glide go on and put the resource into adsImage itself.
                    return false
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false leaves the failure to Glide's normal handling of adsImage;
                    // the blur view is not touched.
                    return false
                }

            })
            ?.into(binding.adsImage)
        // The icon loads the same way from custom_ads/icon, without a listener or blur.
        instance?.let { Glide.with(it) }?.load(
            context.filesDir
                .toString() + File.separator + "custom_ads" + File.separator + advertisement.icon
        )?.apply(RequestOptions().placeholder(R.drawable.ic_loading).priority(Priority.IMMEDIATE).diskCacheStrategy(
            DiskCacheStrategy.ALL).skipMemoryCache(true))
            ?.dontAnimate()
            ?.into(binding.adsAppIcon)
        // Clicks on the call-to-action are handed to AdClickListener together with this
        // advertisement and the context.
        binding.adsCallToAction.setOnClickListener(AdClickListener(advertisement, context, 1))
        // Fires synchronously once the text, tint and click handler are bound, while the images
        // may still be loading.
        if (adsLoadingListener!=null){
            adsLoadingListener!!.onAdLoaded()
        }
    }
    companion object{
        const val INITIAL_VALUE: Int = 0
        /**
         * This is the public entry point, because setAdsData is private.
         */
        fun applyAdsData(ads: NativeAds, advertisement: CustomAdvertisement){
            ads.setAdsData(advertisement)
        }
    }

    /**
     * Must be called before applyAdsData for onAdLoaded to be heard.
     */
    fun setOnNativeAdsListener(adsLoadingListener: AdsLoadingListener){
        this.adsLoadingListener = adsLoadingListener
    }
}
