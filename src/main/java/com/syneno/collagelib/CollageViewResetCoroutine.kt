/*
 * Clears the view's shape (index -1, which collageShapeApplyCoroutine skips). Unless frames or a
 * fragment is showing, it also hides the option overlays and runs collageFrameMenuCoroutine.
 */
package com.syneno.collagelib

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

fun CollageActivity.collageViewResetCoroutine() {
    val view = collageView ?: return
    view.invalidate()
    view.shapeIndex = -1
    view.postInvalidate()

    binding?.let { binding ->
        if (binding.layoutFrames.visibility == View.VISIBLE) return
        if (binding.fragmentContainer.visibility == View.VISIBLE) return

        binding.layoutOptionMenuTransperant.visibility = View.GONE
        binding.inflateFrameFilter.visibility = View.GONE
        binding.layoutOptionTransperant.visibility = View.GONE
        // lifecycleScope cancels this launch when the activity is destroyed.
        lifecycleScope.launch {
            collageFrameMenuCoroutine(binding)
        }
    }
}
