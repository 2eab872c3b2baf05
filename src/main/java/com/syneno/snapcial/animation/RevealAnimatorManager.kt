/*
 * Wraps one private ValueAnimator, created with no values, duration or listeners.
 */
package com.syneno.snapcial.animation

import android.animation.ValueAnimator

class RevealAnimatorManager {
    private var animator: ValueAnimator =ValueAnimator()
}
