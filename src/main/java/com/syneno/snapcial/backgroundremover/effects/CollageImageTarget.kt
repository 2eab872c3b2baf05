/*
 * Glide target for the collage load. A ready bitmap is stored as backgroundBitmap and
 * BackgroundEffectLoader then runs with the activity and binding. Clearing the load launches
 * EditorInitLambda instead.
 */
package com.syneno.snapcial.backgroundremover.effects

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.syneno.snapcial.databinding.ActivityBackgroundEffectsBinding
import kotlinx.coroutines.launch
import pelroro.BackgroundEffectLoader
import pelroro.EditorInitLambda

class CollageImageTarget(
    val activity: BackgroundEffectEditorActivity,
    val binding: ActivityBackgroundEffectsBinding
) : CustomTarget<Bitmap>() {
    override fun onLoadCleared(drawable: Drawable?) {
        // EditorInitLambda is passed as the coroutine block itself, so it runs with the launched
        // scope as its receiver.
        activity.lifecycleScope.launch(block = EditorInitLambda(activity))
    }

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        activity.backgroundBitmap = resource
        activity.lifecycleScope.launch {
            BackgroundEffectLoader(activity, binding).load()
        }
    }
}
