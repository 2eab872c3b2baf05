/*
 * Animator listener that shows a short toast, using the activity as context, when its animation
 * ends.
 */
package com.syneno.collagelib

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.widget.Toast

internal class ScrollAnimationListener(
    private val activity: CollageActivity
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        Toast.makeText(activity, "Scroll Animation End", Toast.LENGTH_SHORT).show()
    }
}
