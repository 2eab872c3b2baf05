/*
 * Callback that hands a chosen color, as an Int, to its implementer.
 */
package com.syneno.snapcial.backgroundremover.adapter

interface OnClickFontsColor {
     fun onColorClick(color:Int)
}
