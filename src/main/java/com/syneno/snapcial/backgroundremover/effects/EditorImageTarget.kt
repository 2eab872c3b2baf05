/*
 * Glide target for the editor's source image. A ready bitmap is stored as originalBitmap and then
 * the startup block runs. A cleared load starts SpiralEffectEditorLoader instead. Both run on the
 * activity's lifecycleScope, so they stop with the activity.
 */
package com.syneno.snapcial.backgroundremover.effects

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import kotlinx.coroutines.launch
import pelroro.SpiralEditorStartupLambda
import pelroro.SpiralEffectEditorLoader

class EditorImageTarget(val activity: SpiralEffectEditorActivity) : CustomTarget<Bitmap>() {
    override fun onLoadCleared(placeholder: Drawable?) {
        val thisActivity = activity
        thisActivity.lifecycleScope.launch { SpiralEffectEditorLoader(thisActivity).load() }
    }

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        val thisActivity = activity
        // Assigned before the launch, so the bitmap is in place when the startup block runs.
        thisActivity.originalBitmap = resource
        thisActivity.lifecycleScope.launch(block = SpiralEditorStartupLambda(thisActivity))
    }
}
