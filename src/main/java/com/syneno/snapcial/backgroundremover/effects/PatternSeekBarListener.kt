/*
 * Connects the hue slider to the pattern paint. Each progress change, whether made by the user or
 * by code, sets a hue filter from the progress value and requests a redraw on the next animation
 * frame. Starting and stopping a touch do nothing.
 */
package com.syneno.snapcial.backgroundremover.effects

import android.widget.SeekBar
import com.syneno.snapcial.backgroundremover.util.hueColorFilter

class PatternSeekBarListener(val activity: SpiralEffectEditorActivity) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        activity.collageView?.patternPaint?.colorFilter = hueColorFilter(progress.toFloat())
        activity.collageView?.postInvalidateOnAnimation()
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) = Unit

    override fun onStopTrackingTouch(seekBar: SeekBar?) = Unit
}
