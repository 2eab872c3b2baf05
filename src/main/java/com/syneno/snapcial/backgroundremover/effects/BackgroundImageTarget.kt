/*
 * Glide target for the background-effect editor's bitmap load. A decoded bitmap becomes the
 * activity's backgroundBitmap and then loadEditor runs. A failed load hands the activity to
 * showLoadFailure.
 */
package com.syneno.snapcial.backgroundremover.effects

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import kotlinx.coroutines.launch
import pelroro.loadEditor
class BackgroundImageTarget(
    val activity: BackgroundEffectEditorActivity
) : CustomTarget<Bitmap>() {
    override fun onLoadCleared(drawable: Drawable?) {
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        BackgroundEffectEditorActivity.showLoadFailure(activity)
    }

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // Assigned first, so loadEditor works on the freshly decoded bitmap.
        activity.backgroundBitmap = resource
        // lifecycleScope ties this coroutine to the activity, so it is cancelled if the activity
        // is destroyed.
        activity.lifecycleScope.launch {
            activity.loadEditor()
        }
    }
}
