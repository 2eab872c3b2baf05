/*
 * Turns taps and long presses on the collage into selections. A long press sets
 * collageView.longPress only when the shape under the finger is the one already in shapeIndex. A
 * single tap is forwarded to handleCollageTouch, and then every text item is hit-tested; the first
 * one whose mapped bounds contain the point is selected. Double taps and confirmed single taps are
 * consumed without any action.
 */
package com.syneno.collagelib.listener

import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.RectF
import android.view.GestureDetector
import android.view.MotionEvent

import com.syneno.canvastext.CanvasTextView
import com.syneno.collagelib.CollageActivity
import com.syneno.collagelib.extension.findShapeAt
import com.syneno.collagelib.extension.handleCollageTouch
import com.syneno.snapcial.R

// Simple gesture listener for tap and longpress events
class MyGestureListener(
    val collageView: CollageActivity.CollageView,
    val activity: CollageActivity
) : GestureDetector.SimpleOnGestureListener() {

    override fun onDoubleTap(e: MotionEvent): Boolean {
        return true
    }

    override fun onLongPress(e: MotionEvent) {
        super.onLongPress(e)
        if (activity.collageCount >= 1) {
            // Pressing a shape other than the current one leaves longPress unchanged.
            if (collageView.shapeIndex == collageView.findShapeAt(activity, e.x, e.y)) {
                collageView.longPress = true
            }
        }
    }

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        return true
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        // Only handle touch if not scaling or drawing
        if (!collageView.isScaling && activity.doodleView?.drawingEnabled == false) {
            activity.handleCollageTouch(e.x, e.y)
        }

        // The bitmap is decoded on the first tap only and then reused; it is passed twice to each
        // CanvasTextView built below.
        if (activity.previewBitmap2 == null) {
            activity.previewBitmap2 =
                BitmapFactory.decodeResource(
                    activity.resources,
                    R.drawable.ic_glass_shape,
                )
        }
        // Check if user tapped on a text element to select it
        for (idx in activity.textDataList.indices) {
            // Bounds come from a fresh CanvasTextView, and mapRect then moves them in place into
            // collage coordinates using the text's own matrix; rectText and textMatrix keep the
            // values of the last item checked.
            collageView.rectText = CanvasTextView(
                activity,
                activity.textDataList[idx],
                activity.previewBitmap2,
                activity.previewBitmap2
            ).textBounds
            val matrix = Matrix()
            matrix.set(
                activity.textDataList[idx].matrix
            )
            matrix.mapRect(collageView.rectText)
            collageView.textMatrix = matrix
            val rect = RectF(
                collageView.rectText.left,
                collageView.rectText.top,
                collageView.rectText.right,
                collageView.rectText.bottom
            )

            // The comparisons are strict, so a tap exactly on an edge misses; when texts overlap,
            // the earliest in textDataList wins.
            if (e.x > rect.left && e.x < rect.right &&
                e.y > rect.top && e.y < rect.bottom
            ) {
                // User selected this text element
                activity.selectTextAt(idx)
                activity.showText = false
                collageView.invalidate()
                break
            }
        }
        return true
    }
}
