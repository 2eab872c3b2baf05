/*
 * Decides for each move event whether the RecyclerView or its parent handles a horizontal drag,
 * and never consumes events itself. If the list cannot scroll horizontally in either direction,
 * the listener removes itself and lets the parent take moves. Otherwise the parent is kept from
 * intercepting only while a mostly sideways drag points in a direction the list can still scroll.
 */
package com.syneno.snapcial.backgroundremover.effects

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class SpiralTouchListener : RecyclerView.OnItemTouchListener {
    override fun onInterceptTouchEvent(recyclerView: RecyclerView, motionEvent: MotionEvent): Boolean {
        val parent = recyclerView.parent
        val motionEventAction = motionEvent.action
        val scrollLeft = recyclerView.canScrollHorizontally(-1)
        val scrollRight = recyclerView.canScrollHorizontally(1)
        if (!scrollRight && !scrollLeft) {
            // 2 is MotionEvent.ACTION_MOVE.
            if (motionEventAction == 2) {
                parent.requestDisallowInterceptTouchEvent(false)
            }
            recyclerView.removeOnItemTouchListener(this)
            return false
        }
        if (motionEventAction == 2) {
            var X_movement = true
            // Without historical samples the direction is unknown, so the list keeps the gesture.
            if (motionEvent.historySize > 0) {
                X_movement = false
                val X_last = motionEvent.x
                val Y_last = motionEvent.y
                val X_first = motionEvent.getHistoricalX(0)
                val Y_first = motionEvent.getHistoricalY(0)
                // Direction is measured from the oldest historical sample in this event to the
                // current point.
                val dx = X_last - X_first
                val dy = Y_last - Y_first
                if (abs(dx) > abs(dy)) {
                    // For example, dx = 30 and dy = 5 with room to scroll back toward the start
                    // keeps the drag in the list, while dx = -30 when the list cannot scroll
                    // further right hands the drag to the parent.
                    if (!(!scrollLeft || dx <= 0.0f)) X_movement = true
                    if (!(!scrollRight || dx >= 0.0f)) X_movement = true
                }
            }
            parent.requestDisallowInterceptTouchEvent(X_movement)
        }
        return false
    }

    override fun onTouchEvent(recyclerView: RecyclerView, motionEvent: MotionEvent) {}
    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
}
