package com.syneno.snapcial.template

import com.syneno.snapcial.backgroundremover.adapter.OnClickFonts
import com.syneno.snapcial.template.custom.TemplateTextSticker

class FontNameClickListenerMore(val activity: TemplateEditorActivity) : OnClickFonts {
    override fun onFontClick(fonts: String) {
        // The list holds file names under the assets' fonts/ folder (as the editor's first font).
        activity.currentFontName = "fonts/$fonts"
        // The first entry whose value is true gives the view id to restyle; with none, only the
        // font name is stored.
        activity.addedTextIds.entries.find {
            it.value
        }?.key?.let {
            try {
                (activity.findViewById<TemplateTextSticker>(it)).setTypeface(activity.currentFontName)
            } catch (ex: ClassCastException){
                // the selected view is not a text sticker
            }
        }
    }
}
