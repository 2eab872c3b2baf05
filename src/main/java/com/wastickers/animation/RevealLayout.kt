package com.wastickers.animation

import com.syneno.snapcial.animation.ClipPathProvider

/**
 * A layout that shows its content through a clip path that grows from 0 to 100 percent
 * (attributes R.styleable.RevealLayout: clipPathProvider, hideAnimationDuration,
 * revealAnimationDuration).
 */
interface RevealLayout {
    var revealAnimationDuration: Long
    var hideAnimationDuration: Long
    var clipPathProvider: ClipPathProvider
    var currentRevealPercent: Float
    var onUpdateListener: OnUpdateListener?

    /** Told each time currentRevealPercent changes. */
    interface OnUpdateListener {
        fun onUpdate()
    }
}
