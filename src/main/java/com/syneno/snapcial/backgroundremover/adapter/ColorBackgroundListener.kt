/*
 * Callback for a chosen solid color or gradient background.
 */
package com.syneno.snapcial.backgroundremover.adapter

interface ColorBackgroundListener{
    fun onColorSelected(color: Int)
    fun onGradientSelected(gradient: GradiantColor)
}
