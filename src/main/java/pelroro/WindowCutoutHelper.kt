/*
 * Helper that lets a window's content extend into the display cutout along its short edges.
 */
package pelroro

import android.view.Window
import androidx.annotation.DoNotInline

open class WindowCutoutHelper : WindowLayoutHelper() {
    // 1 is LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES.
    @DoNotInline
    open fun setLayoutInDisplayCutoutMode(window: Window) {
        window.attributes.layoutInDisplayCutoutMode = 1
    }
}
