/*
 * Glide listener that hides the given progress bar once the image is ready, leaving it visible on
 * failure. Both methods return false, so Glide still sets the result on its target.
 */
package com.syneno.snapcial.fragment

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ProgressBar
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class VideoAdProgressListener(private val progressBar: ProgressBar) : RequestListener<Drawable>
{
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean = false

    override fun onResourceReady(resource: Drawable?, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean
    {
        progressBar.visibility = View.GONE
        return false
    }
}
