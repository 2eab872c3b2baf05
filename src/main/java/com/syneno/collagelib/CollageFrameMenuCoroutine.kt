/*
 * Hides the frames panel and shows the new menu, unless a collage thumbnail is set and marked
 * premium.
 */
package com.syneno.collagelib

import android.view.View
import com.syneno.snapcial.databinding.ActivityCollageBinding

suspend fun CollageActivity.collageFrameMenuCoroutine(binding: ActivityCollageBinding) {
    binding.layoutFrames.visibility = View.GONE
    collageThumb?.takeIf { it.premium } ?: run {

        binding.layoutNewMenu.visibility = View.VISIBLE

    }
}
