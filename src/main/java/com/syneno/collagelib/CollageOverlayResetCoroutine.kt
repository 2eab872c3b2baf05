/*
 * When recyclerView12 is visible, a pending crop flag is cleared or the edit menus are hidden.
 * Nothing happens without a collage view, a binding, or that list showing.
 */
package com.syneno.collagelib

import android.view.View
import com.syneno.collagelib.extension.hideEditMenus

fun CollageActivity.collageOverlayResetCoroutine() {
    if (collageView == null) return
    binding?.let { binding ->

        if (binding.recyclerView12.visibility == View.VISIBLE) {
            if (isCropped) {
                isCropped = false
            } else {
                hideEditMenus()
            }

            // After an image load the main menus return and the flag is cleared; otherwise
            // frameLayout5 stops taking clicks.
            if (isImageLoaded) {
                this.binding?.layoutFrames?.visibility = View.GONE
                this.binding?.appBarLayout?.visibility = View.VISIBLE
                this.binding?.layoutNewMenu?.visibility = View.VISIBLE
                isImageLoaded = false
            } else {
                this.binding?.frameLayout5?.isClickable = false
            }
        }
    }
}
