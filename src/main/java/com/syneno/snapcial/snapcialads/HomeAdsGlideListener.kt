/*
 * Watches the Glide load of the native ad's banner and, once it is ready, puts a blurred bitmap
 * copy of it into the background image view.
 */
package com.syneno.snapcial.snapcialads

import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.syneno.snapcial.databinding.CustomSnapcialNativeRectengle2Binding
import com.syneno.snapcial.snapcialads.adscommon.applyBlur

internal class HomeAdsGlideListener(
    private val binding : CustomSnapcialNativeRectengle2Binding,
    private val ads : HomeNativeAds
) : RequestListener<Drawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        // False lets Glide go on to report the failure to the target as usual.
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        try {
            // Any drawable, an animated one too, is drawn into a bitmap.
            val bitmap = resource.toBitmap()
            // checkNotNull turns a null blur result into IllegalStateException, which is caught
            // below so the banner still shows without a blur.
            binding.homeadImageBlur.setImageBitmap(checkNotNull(applyBlur(ads.context, bitmap)))

        }catch (e : IllegalStateException){
            return false
        }
        // False in both paths lets Glide still set the original drawable into the banner view.
        return false
    }
}
