/*
 * Stores a tapped font name, unchanged, as the editor activity's current font name.
 */
package com.syneno.snapcial.template

import com.syneno.snapcial.backgroundremover.adapter.OnClickFonts

class FontNameClickListener(val activity: TemplateEditorActivity) : OnClickFonts{
    override fun onFontClick(fonts: String) {
        activity.currentFontName = fonts
    }
}
