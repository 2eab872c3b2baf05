package com.syneno.snapcial.adapter

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.syneno.snapcial.storyview.Momentz

class MenuStoryPreviewOnBindViewHolder2OnNextCalled1(private val momentz: Momentz) :
    RequestListener<Drawable> {

    override fun onLoadFailed(
        e: GlideException?,
        model: Any,
        target: com.bumptech.glide.request.target.Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        // Returning false leaves failure handling to Glide. The story is resumed here so it
        // does not stay paused after a failed load.
        momentz.resume()
        return false
    }

    override fun onResourceReady(
        resource: Drawable?,
        model: Any,
        target: com.bumptech.glide.request.target.Target<Drawable>,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        // Resumes the story that onNextCalled paused, now that the image has loaded.
        momentz.resume()
        return false
    }
}
