/*
 * Callback that hands a chosen font, as a string, to its implementer.
 */
package com.syneno.snapcial.backgroundremover.adapter

interface OnClickFonts {
     fun onFontClick(font:String)
}
