package com.syneno.snapcial.template.custom

import android.content.Context
import android.widget.PopupWindow

/**
 * An invisible popup that follows the window's resizes, so that the soft keyboard's height can be
 * measured on API < 30 (OpenTextEditorFragment sets its content view, size and input modes).
 */
class KeyboardHeightProvider(context: Context) : PopupWindow(context) {

    interface KeyboardHeightListener {
        fun onKeyboardHeightChanged(height: Int)
    }
}
