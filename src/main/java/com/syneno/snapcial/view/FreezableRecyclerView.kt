/*
 * Keeps mostly horizontal drags inside this list by asking its parent not to intercept them, while
 * vertical drags stay free for the parent; its own scrolling is unchanged.
 */
package com.syneno.snapcial.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class FreezableRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : RecyclerView(context, attrs, 0) {

    var downX: Float = 0f
    var downY: Float = 0f

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = e.x
                downY = e.y
                parent.requestDisallowInterceptTouchEvent(false)
            }

            MotionEvent.ACTION_MOVE -> {
                // Compares travel since the down event: dx 30 and dy 10 keep the gesture here, and
                // a tie goes to the parent.
                if (abs(e.x - downX) > abs(e.y - downY)) {
                    parent.requestDisallowInterceptTouchEvent(true)
                } else {
                    parent.requestDisallowInterceptTouchEvent(false)
                }
            }
        }
        return super.onInterceptTouchEvent(e)
    }
}
