/*
 * Scales the single selected sticker on the template editor with a pinch gesture. onScaleBegin and
 * onScaleEnd set and clear the activity's isDoodleMode around the gesture. Each onScale event
 * reads the activity's selection maps and drag origin, and changes the chosen view's scale and
 * layout size in place.
 */
package com.syneno.snapcial.template

import android.view.ScaleGestureDetector
import android.view.View
import com.intuit.sdp.R

class CollageScaleListener(
    private val activity: TemplateEditorActivity
) : ScaleGestureDetector.SimpleOnScaleGestureListener() {

    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        activity.isDoodleMode = true
        return true
    }

    override fun onScale(detector: ScaleGestureDetector): Boolean {
        val currentTime = System.currentTimeMillis()
        // Throttle: an event arriving sooner than frameDelay ms after the last handled one is
        // dropped. It still returns true so the detector keeps tracking the gesture.
        if (currentTime - activity.lastActionTime < activity.frameDelay) return true
        activity.lastActionTime = currentTime

        // isDirty means an image sticker is selected, so its map is used; otherwise the text
        // selection map is used. Only the first entry marked true is scaled.
        val map =
            if (activity.isDirty) activity.stickerVisibility else activity.addedTextIds

        val visibleEntry = map.entries.firstOrNull { it.value == true }
        if (visibleEntry != null) {
            val targetId = visibleEntry.key
            val view = activity.findViewById<View?>(targetId) ?: return true
            val scaleFactor = detector.scaleFactor
            // Both axes are clamped to 0.3..5.0. For example, 4.8 × 1.1 = 5.28 becomes 5.0.
            val newScaleX = (view.scaleX * scaleFactor).coerceIn(0.3f, 5.0f)
            val newScaleY = (view.scaleY * scaleFactor).coerceIn(0.3f, 5.0f)
            view.scaleX = newScaleX
            view.scaleY = newScaleY

            // Size is the drag origin plus the whole part of the new scale, floored at 0. For
            // example, dragStartX 200 with scale 1.7 gives 201.
            val newWidth = kotlin.math.max(activity.dragStartX + newScaleX.toInt(), 0)
            val newHeight = kotlin.math.max(activity.dragStartY + newScaleY.toInt(), 0)
            if (newWidth >= activity.resources.getDimension(R.dimen._80sdp).toInt() &&
                newHeight >= activity.resources.getDimension(R.dimen._42sdp).toInt()
            ) {
                val layoutParams = view.layoutParams
                layoutParams.width = newWidth
                // A selected image sticker is kept square by reusing the width as its height.
                layoutParams.height = if (activity.isDirty) newWidth else newHeight
                view.layoutParams = layoutParams
            }
            view.invalidate()
        }
        return true
    }

    override fun onScaleEnd(detector: ScaleGestureDetector) {
        activity.isDoodleMode = false
    }
}
