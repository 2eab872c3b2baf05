/*
 * Pager-level callback for a chosen color code or gradient preset.
 */
package com.syneno.snapcial.backgroundremover.adapter

interface ColorListenerPager {
    fun onColorSelected(colorCode: Int)
    fun onGradientSelected(gradiantColor: GradiantColor)
}
