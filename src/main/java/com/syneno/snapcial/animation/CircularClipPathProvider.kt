/*
 * Builds a circular clip centred on the view's top-left corner, with a radius that grows with
 * percent and reaches the farthest corner at 100. The radius is percent/100 times the largest
 * corner distance from (0,0). For a 300×400 view that distance is 500, so 50 gives a radius of
 * 250.
 */
package com.syneno.snapcial.animation

import android.graphics.Path
import android.view.View
import kotlin.math.max
import kotlin.math.sqrt

class CircularClipPathProvider : ClipPathProvider() {
    override fun createPath(view: View, percent: Float): Path {
        // Rewinding reuses the inherited path, so every call returns that same object.
        path.rewind()
        path.addCircle(
            0f, 0f,
            percent / 100 * max(
                distanceFromOrigin(0f, 0f),
                max(
                    distanceFromOrigin(0f, view.height.toFloat()),
                    max(
                        distanceFromOrigin(view.width.toFloat(), 0f),
                        distanceFromOrigin(view.width.toFloat(), view.height.toFloat())
                    )
                )
            ),
            Path.Direction.CW
        )
        return path
    }

    companion object {
        @JvmStatic
        fun distanceFromOrigin(x: Float, y: Float): Float {
            val _x: Float = 0f - x
            val _y: Float = 0f - y
            return sqrt((_x * _x + _y * _y).toDouble()).toFloat()
        }
    }
}
