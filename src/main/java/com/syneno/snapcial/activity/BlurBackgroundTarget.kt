/*
 * Glide target that sets each loaded bitmap as the view's background, wrapped in a BitmapDrawable
 * built with the activity's resources.
 */
package com.syneno.snapcial.activity

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class BlurBackgroundTarget(private val view: View, private val activity: SplashActivity) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        view.background = BitmapDrawable(activity.resources, resource)
    }
    /**
     * Clearing the load leaves the current background in place.
     */
    override fun onLoadCleared(placeholder: Drawable?) {}
}
