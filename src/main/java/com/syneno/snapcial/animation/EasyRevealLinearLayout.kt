package com.syneno.snapcial.animation

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import android.widget.LinearLayout

import com.wastickers.animation.RevealLayout

/**
 * LinearLayout that clips its drawing to the path of a [ClipPathProvider].
 *
 */
open class EasyRevealLinearLayout @JvmOverloads constructor(context: Context? = null, attrs: AttributeSet? = null) : LinearLayout(context, attrs),
    RevealLayout {

    // User customization methods

    /**
     * Duration of the api will be drawn with the specified duration
     */
    override var revealAnimationDuration: Long = 0
    /**
     * Duration of the api will hide the animation is performed with the specified duration
     */
    override var hideAnimationDuration: Long = 0

    /**
     * Provides the class that will cut the view (circle or star pattern, for example)
     *
     */
    override lateinit var clipPathProvider: ClipPathProvider
    /**
     * Default clip path provider of this layout.
     *
     */
    lateinit var _clipPathProvider: ClipPathProvider
    /**
     * Define which of the percentages of your color will display the items
     *{@link ClipPathProvider#createPath(View, float)}
     */
    override var currentRevealPercent = 0f
        set(value) {
            // Equal values are skipped, so there is no path rebuild, redraw or listener call. The
            // first differing value needs clipPathProvider set, or the lateinit access throws.
            if (value != field) {
                field = value
                clipPath = clipPathProvider.createPath(this, value)
                invalidate()
                if (this.onUpdateListener != null) {
                    onUpdateListener!!.onUpdate()
                }
            }
        }

    override var onUpdateListener: RevealLayout.OnUpdateListener? = null

    private var clipPath: Path? = null

    /**
     * The clip is undone in finally so it never reaches later drawing, even if super.draw throws.
     * While clipPath is null the children draw unclipped.
     */
    final override fun draw(canvas: Canvas) {
        try {
            canvas.save()
            if (clipPath != null) canvas.clipPath(clipPath!!, clipPathProvider.regionOp)
            super.draw(canvas)
        } finally {
            canvas.restore()
        }
    }
}
