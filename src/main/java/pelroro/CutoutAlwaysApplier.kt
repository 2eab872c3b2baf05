/*
 * Sets the window's layout-in-display-cutout mode to ALWAYS, so content may extend into the cutout
 * area on every screen edge.
 */
package pelroro

import android.view.Window
import android.view.WindowManager

import androidx.annotation.DoNotInline

class CutoutAlwaysApplier : SystemBarStyleApplier() {

    @DoNotInline
    override fun setLayoutInDisplayCutoutMode(window: Window) {
        window.attributes.layoutInDisplayCutoutMode =
            WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
    }
}
