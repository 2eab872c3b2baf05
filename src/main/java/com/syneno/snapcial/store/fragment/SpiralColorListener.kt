/*
 * Color listener whose two callbacks do nothing, so color and gradient picks are dropped.
 */
package com.syneno.snapcial.store.fragment

import com.syneno.snapcial.backgroundremover.adapter.ColorBackgroundListener
import com.syneno.snapcial.backgroundremover.adapter.GradiantColor

class SpiralColorListener() : ColorBackgroundListener {
    override fun onColorSelected(color: Int) {}
    override fun onGradientSelected(gradiantColor: GradiantColor) {}
}
