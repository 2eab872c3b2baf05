/*
 * Applies each animated Int from a ValueAnimator to a view's height or width on every animation
 * frame.
 */
package pelroro

import android.animation.ValueAnimator
import android.view.View

// Mode 0 and 2 animate the height through new layout params, mode 1 resizes in place, any other mode animates the width.
class ViewSizeAnimatorListener(
    private val mode: Int,
    private val view: View
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        when (this.mode) {
            0 -> {
                // animatedValue is cast to Int, so the animator must be built with ofInt; a Float
                // animator would throw ClassCastException here.
                val newSize = valueAnimator.animatedValue as Int
                val layoutParams = view.layoutParams
                layoutParams.height = newSize
                // Assigning layoutParams back makes the view request a new layout; invalidate also
                // schedules a redraw.
                view.layoutParams = layoutParams
                view.invalidate()
            }
            1 -> {
                val newSize = valueAnimator.animatedValue as Int
                // Changing the existing params in place does not notify the view, so requestLayout
                // is called directly.
                view.layoutParams.height = newSize;
                view.requestLayout()
            }
            2 -> {
                val newSize = valueAnimator.animatedValue as Int
                val layoutParams = view.layoutParams;
                layoutParams.height = newSize;
                // Same as mode 0 but without the extra invalidate, relying on the layout pass
                // alone.
                view.layoutParams = layoutParams
            }
            else -> {
                val newSize = valueAnimator.animatedValue as Int
                val layoutParams = view.layoutParams
                // Width uses the same reassignment, so the view lays out again with its new width.
                layoutParams.width = newSize
                view.layoutParams = layoutParams
            }
        }
    }
}
