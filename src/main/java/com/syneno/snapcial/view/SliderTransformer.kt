package com.syneno.snapcial.view

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/**
 * Page transformer of the tag pagers: the centred page shows at full size, its neighbours (seen
 * through the pager's side padding) shrink and fade with their distance from the centre.
 */
class SliderTransformer : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        val distance = abs(position).coerceAtMost(1f)
        val scale = 1f - 0.15f * distance
        page.scaleX = scale
        page.scaleY = scale
        page.alpha = 1f - 0.4f * distance
    }
}
