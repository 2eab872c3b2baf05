/*
 * Records a tapped color on the editor activity as its current text color, stored as a decimal
 * string.
 */
package com.syneno.snapcial.template

import com.syneno.snapcial.backgroundremover.adapter.OnClickFontsColor

class FontColorClickListener(val activity: TemplateEditorActivity) : OnClickFontsColor {
    override fun onColorClick(color: Int) {
        activity.currentTextColor = color.toString()
    }

}
