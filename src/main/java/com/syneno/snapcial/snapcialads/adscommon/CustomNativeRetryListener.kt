/*
 * Glide request listener for drawable loads. Each callback's Boolean result tells Glide whether
 * the event was consumed. Returning false lets Glide pass the event on to the target as usual.
 */
package com.syneno.snapcial.snapcialads.adscommon

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class CustomNativeRetryListener : RequestListener<Drawable> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        return false
    }

    override fun onResourceReady(`object`: Drawable, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        try {
            (`object` as BitmapDrawable).bitmap
        } catch (e: IllegalStateException) {
            // If reading the bitmap throws IllegalStateException, the drawable is left to Glide to
            // deliver to the target.
            return false
        }
        throw NullPointerException()
    }
}
