/*
 * Records a tapped color as the editor's current text color and also recolors the selected text
 * sticker, if there is one.
 */
package com.syneno.snapcial.template

import com.syneno.snapcial.backgroundremover.adapter.OnClickFontsColor
import com.syneno.snapcial.template.custom.TemplateTextSticker

class FontColorClickListenerMore(val activity: TemplateEditorActivity) : OnClickFontsColor {
    override fun onColorClick(color: Int) {
        activity.currentTextColor = color.toString()
        // The selected view is the first entry of addedTextIds, in iteration order, whose value is
        // true. If there is none, only the stored color changes.
        activity.addedTextIds.entries.find {
            it.value
        }?.key?.let {
           try {
               activity.findViewById<TemplateTextSticker>(it).applyColor(tempColor = color, color = color.toString())
            } catch (ex: ClassCastException){
                // the selected view is not a text sticker
            }
        }
    }
}
