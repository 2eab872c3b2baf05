/*
 * Callback that receives one color value when a color is chosen.
 */
package com.syneno.snapcial.backgroundremover.adapter

interface ColorListener{
    fun onColorSelected(color: Int)
}
