/*
 * Drives one frame of the collage zoom animation at a time and posts itself again until the
 * animation count reaches its limit. Each run reads and writes timing and counter fields on the
 * shared CollageView, rescales its sizeMatrix, then repaints only the current layout's first
 * shape.
 */
package com.syneno.snapcial.backgroundremover.effects

import android.graphics.RectF

class CollageViewAnimator : Runnable {
    lateinit var collageView: DripEffectEditorActivity.CollageView

    override fun run() {
        val now: Long = System.nanoTime()
        val duration: Float = (now - collageView.startTime) / 1000000.0f
        // Elapsed milliseconds since the last frame, divided by animationDurationLimit and clamped
        // to at least 1, is how many steps to skip; for example, 50 ms with a limit of 16 gives 3.
        var diff: Int = duration.toInt() / collageView.animationDurationLimit

        if (diff <= 0) {
            diff = 1
        }

        var animateNext = true

        if (collageView.animationCount == 0) {
            collageView.animationCount += 1
        } else {
            collageView.animationCount += diff
        }
        // Past the midpoint the count is mirrored so the zoom runs back down
        var time: Int = collageView.animationCount
        if (time >= collageView.midpointCount) {
            time = collageView.totalCount - time
        }
        // The zoom radius is twice the mirrored count plus baseRadius, so a count of 15 with
        // baseRadius 100 gives 130.
        collageView.applyZoomMatrix(collageView.sizeMatrix, Math.round((time * 2).toFloat()) + collageView.baseRadius)

        if (collageView.animationCount >= collageView.animationLimit) {
            animateNext = false
            collageView.animate = false
        }

        if (animateNext) {
            collageView.postDelayed(this, collageView.frameDuration)
        } else {
            // Once the animation stops, the saved matrix is restored so the view returns to its
            // unzoomed size.
            collageView.sizeMatrix.set(collageView.sizeMatrixSaved)
        }

        val region: RectF = collageView.shapeLayoutList[collageView.currentCollageIndex].shapes[0].bounds
        region.roundOut(collageView.rectAnim!!)
        collageView.invalidate(collageView.rectAnim)
        // Resetting startTime means the next frame measures its step count from this frame rather
        // than from the animation start.
        collageView.startTime = System.nanoTime()
    }
}
